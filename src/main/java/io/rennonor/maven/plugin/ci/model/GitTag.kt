package io.rennonor.maven.plugin.ci.model

data class GitTag(val name: String)
