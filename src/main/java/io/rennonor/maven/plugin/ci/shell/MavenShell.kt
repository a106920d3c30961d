/*
 * Abstracts setting the project version and pins the versions plugin release.
 */
package io.rennonor.maven.plugin.ci.shell

import io.rennonor.maven.plugin.ci.model.Version

interface MavenShell {
    fun setVersion(version: Version)
}

const val VERSIONS_PLUGIN_VERSION = "2.7"
