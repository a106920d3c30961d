/*
 * Wraps a tag name and parses it through the version string parsers.
 */
package io.rennonor.maven.plugin.ci.model

data class GitTag(val name: String)

fun GitTag.toFinalVersion() = this.name.toFinalVersion()

fun GitTag.toCandidateVersion() = this.name.toCandidateVersion()
