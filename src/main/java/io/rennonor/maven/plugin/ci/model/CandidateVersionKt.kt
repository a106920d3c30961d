package io.rennonor.maven.plugin.ci.model

import arrow.core.Try

fun String.isCandidateVersion() = Regex("""\w+\.\d+\.\d+-RC\d+""").matches(this)

fun String.toCandidateVersion() = Try {
    val (major, minor, patch, candidate) = this.split(".", "-RC")

    CandidateVersion(major, minor.toInt(), patch.toInt(), candidate.toInt())
}
