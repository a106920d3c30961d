/*
 * Models release-candidate versions of the form major.minor.patch-RCn, for example 1.2.0-RC3. It
 * parses them from strings and derives the related release, snapshot and next candidate versions.
 * Each derived value is wrapped in Try, so a failed conversion comes back as a failure rather than
 * being thrown.
 */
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
        // The result is the difference in candidate numbers, so RC5 against RC2 gives 3.
        return this.candidate - other.candidate
    }

    /**
     * This keeps the same numbers and drops the RC suffix, so 1.2.0-RC3 becomes 1.2.0.
     */
    override val nextRelease get() = Try { ReleaseVersion(this.major, this.minor, this.patch) }

    override val nextSnapshot get() = Try { SnapshotVersion(this.major, this.minor, this.patch) }

    /**
     * The major part can be any word, so toInt can throw here; Try then holds the failure.
     * 1.2.0-RC3 gives a snapshot with major 2.
     */
    override val nextMajor get() = Try { SnapshotVersion(this.major.toInt() + 1) }

    override val firstCandidate get() = Try { CandidateVersion(this.major, this.minor, this.patch) }

    /**
     * Only the candidate number goes up: 1.2.0-RC3 becomes 1.2.0-RC4.
     */
    val nextCandidate get() = Try { CandidateVersion(this.major, this.minor, this.patch, this.candidate + 1) }
}

/**
 * The whole string must match. Letters are allowed in the major part.
 */
fun String.isCandidateVersion() = Regex("""\w+\.\d+\.\d+-RC\d+""").matches(this)

fun String.toCandidateVersion() = Try {
    // "1.2.0-RC3" splits into 1, 2, 0 and 3. Fewer than four parts, or a non-number, makes the Try
    // a failure.
    val (major, minor, patch, candidate) = this.split(".", "-RC")

    CandidateVersion(major, minor.toInt(), patch.toInt(), candidate.toInt())
}
