package io.rennonor.maven.plugin.ci.model

fun GitTag.toFinalVersion() = this.name.toFinalVersion()

fun GitTag.toCandidateVersion() = this.name.toCandidateVersion()
