/*
 * Base for the version kinds, which are equal when their name text matches. Parsing tries the
 * release, snapshot and candidate patterns in that order and fails with UnknownVersion when none
 * match.
 */
package io.rennonor.maven.plugin.ci.model

import arrow.core.Try
import io.rennonor.maven.plugin.ci.exception.UnknownVersion

abstract class Version(private val name: String) {

    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        return (other is Version && name == other.name)
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    abstract val nextRelease: Try<ReleaseVersion>
    abstract val nextMajor: Try<SnapshotVersion>
    abstract val firstCandidate: Try<CandidateVersion>

    fun hasSameReleaseTarget(other: Version): Boolean {
        // Compares only the text before the first dash, so any two names that agree up to their
        // first dash count as one release target.
        return this.name.substringBefore("-") == other.name.substringBefore("-")
    }
}

fun String.toVersion(): Try<Version> {
    return when {
        this.isReleaseVersion() -> this.toReleaseVersion()
        this.isSnapshotVersion() -> this.toSnapshotVersion()
        this.isCandidateVersion() -> this.toCandidateVersion()
        else -> Try.raiseError(UnknownVersion(this))
    }
}
