package io.rennonor.maven.plugin.ci.model

import arrow.core.Try

abstract class FinalVersion(name: String) : Version(name) {
    abstract val nextSnapshot: Try<SnapshotVersion>
}
