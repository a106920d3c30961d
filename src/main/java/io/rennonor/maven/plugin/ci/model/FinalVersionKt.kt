package io.rennonor.maven.plugin.ci.model

import arrow.core.Try
import io.rennonor.maven.plugin.ci.exception.UnknownFinalVersion

fun String.toFinalVersion() = when {
    this.isReleaseVersion() -> this.toReleaseVersion()
    this.isCandidateVersion() -> this.toCandidateVersion()
    else -> Try.raiseError(UnknownFinalVersion(this))
}
