@file:JvmName("VersionKt")

package io.rennonor.maven.plugin.ci.model

import arrow.core.Try
import io.rennonor.maven.plugin.ci.exception.UnknownVersion

fun String.toVersion(): Try<Version> {
    return when {
        this.isReleaseVersion() -> this.toReleaseVersion()
        this.isSnapshotVersion() -> this.toSnapshotVersion()
        this.isCandidateVersion() -> this.toCandidateVersion()
        else -> Try.raiseError(UnknownVersion(this))
    }
}
