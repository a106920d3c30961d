package io.rennonor.maven.plugin.ci.shell

const val VERSIONS_PLUGIN_VERSION = "2.7"
