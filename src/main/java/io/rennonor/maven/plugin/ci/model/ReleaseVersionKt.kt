package io.rennonor.maven.plugin.ci.model

import arrow.core.Try

fun String.isReleaseVersion() = Regex("""\w+\.\d+\.\d+""").matches(this)

fun String.toReleaseVersion() = Try {
    val (major, minor, patch) = this.split(".")

    ReleaseVersion(major, minor.toInt(), patch.toInt())
}
