/*
 * Models a major.minor.patch-SNAPSHOT version and derives related versions from it. The release
 * and first candidate keep all three numbers, while the next major increments major and resets the
 * rest.
 */
package io.rennonor.maven.plugin.ci.model

import arrow.core.Try

class SnapshotVersion(val major: String, private val minor: Int = 0, private val patch: Int = 0) :
    Version("$major.$minor.$patch-SNAPSHOT") {

    constructor(major: Int = 0, minor: Int = 0, patch: Int = 0) : this("$major", minor, patch)

    override val nextRelease: Try<ReleaseVersion>
        get() = Try.just(
            ReleaseVersion(major, minor, patch)
        )
    override val nextMajor: Try<SnapshotVersion>
        get() = Try { major.toInt() }.map { next ->
            SnapshotVersion(next + 1, 0, 0)
        }

    override val firstCandidate: Try<CandidateVersion>
        get() = Try.just(
            CandidateVersion(major, minor, patch)
        )

}

fun SnapshotVersion.toMajorBranch(prefix: String, suffix: String): GitBranch {
    return GitBranch("$prefix/$major$suffix")
}

fun String.isSnapshotVersion(): Boolean {
    return "\\w+\\.\\d+\\.\\d+-SNAPSHOT?".toRegex().matches(this)
}

fun String.toSnapshotVersion(): Try<SnapshotVersion> {
    return Try {
        // "1.2.3-SNAPSHOT" splits into ["1","2","3"]; a missing or non-numeric part throws inside
        // Try and becomes a failure.
        val list = this.substringBefore("-SNAPSHOT").split(".")
        SnapshotVersion(list[0], list[1].toInt(), list[2].toInt())
    }

}
