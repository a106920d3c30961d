/*
 * Gives the common base for release and candidate versions. It also turns a string into the
 * matching one of them, or into a failed Try.
 */
package io.rennonor.maven.plugin.ci.model

import arrow.core.Try
import io.rennonor.maven.plugin.ci.exception.UnknownFinalVersion

abstract class FinalVersion(name: String) : Version(name) {
    abstract val nextSnapshot: Try<SnapshotVersion>
}

/**
 * The release pattern must match the whole string, so "1.2.0-RC3" fails it and goes on to the
 * candidate check.
 */
fun String.toFinalVersion() = when {
    this.isReleaseVersion() -> this.toReleaseVersion()
    this.isCandidateVersion() -> this.toCandidateVersion()
    else -> Try.raiseError(UnknownFinalVersion(this))
}
