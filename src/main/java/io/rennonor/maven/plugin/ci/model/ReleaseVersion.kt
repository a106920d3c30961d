/*
 * Models final release versions major.minor.patch. The patch number is used only to build the
 * name. Each step after a release bumps the minor number and resets the patch to zero.
 */
package io.rennonor.maven.plugin.ci.model

import arrow.core.Try

class ReleaseVersion(private val major: String, private val minor: Int = 0, patch: Int = 0) : FinalVersion("$major.$minor.$patch") {
    constructor(major: Int = 0, minor: Int = 0, patch: Int = 0) : this(major.toString(), minor, patch)

    /**
     * 1.2.3 becomes 1.3.0.
     */
    override val nextRelease get() = Try { ReleaseVersion(this.major, this.minor + 1) }

    override val nextSnapshot get() = Try { SnapshotVersion(this.major, this.minor + 1) }

    override val nextMajor get() = Try { SnapshotVersion(this.major.toInt() + 1) }

    /**
     * 1.2.3 gives the first candidate 1.3.0-RC0.
     */
    override val firstCandidate get() = Try { CandidateVersion(this.major, this.minor + 1) }
}

fun String.isReleaseVersion() = Regex("""\w+\.\d+\.\d+""").matches(this)

/**
 * This does not check the pattern. The first three dot-separated parts are used, and any extra
 * parts are ignored.
 */
fun String.toReleaseVersion() = Try {
    val (major, minor, patch) = this.split(".")

    ReleaseVersion(major, minor.toInt(), patch.toInt())
}
