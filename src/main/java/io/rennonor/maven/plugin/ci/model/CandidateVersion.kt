package io.rennonor.maven.plugin.ci.model

import arrow.core.Try
import io.rennonor.maven.plugin.ci.exception.Incomparable

class CandidateVersion(private val major: String, private val minor: Int = 0, private val patch: Int = 0, private val candidate: Int = 0) : FinalVersion("$major.$minor.$patch-RC$candidate"), Comparable<CandidateVersion> {
    constructor(major: Int = 0, minor: Int = 0, patch: Int = 0, candidate: Int = 0)
            : this(major.toString(), minor, patch, candidate)

    // Only candidates of the same release target can be ordered
    override fun compareTo(other: CandidateVersion): Int {
        if (!this.hasSameReleaseTarget(other)) {
            throw Incomparable(this, other)
        }
        return this.candidate - other.candidate
    }

    override fun getNextRelease() = Try { ReleaseVersion(this.major, this.minor, this.patch) }

    override fun getNextSnapshot() = Try { SnapshotVersion(this.major, this.minor, this.patch) }

    override fun getNextMajor() = Try { SnapshotVersion(this.major.toInt() + 1) }

    override fun getFirstCandidate() = Try { CandidateVersion(this.major, this.minor, this.patch) }

    fun getNextCandidate() = Try { CandidateVersion(this.major, this.minor, this.patch, this.candidate + 1) }
}
