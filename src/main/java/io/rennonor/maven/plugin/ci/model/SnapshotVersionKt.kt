@file:JvmName("SnapshotVersionKt")

package io.rennonor.maven.plugin.ci.model

import arrow.core.Try

fun SnapshotVersion.toMajorBranch(prefix: String, suffix: String): GitBranch {
    return GitBranch("$prefix/$major$suffix")
}

fun String.isSnapshotVersion(): Boolean {
    return "\\w+\\.\\d+\\.\\d+-SNAPSHOT?".toRegex().matches(this)
}

fun String.toSnapshotVersion(): Try<SnapshotVersion> {
    return Try {
        val list = this.substringBefore("-SNAPSHOT").split(".")
        SnapshotVersion(list[0], list[1].toInt(), list[2].toInt())
    }

}
