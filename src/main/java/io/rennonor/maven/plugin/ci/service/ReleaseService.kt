/*
 * Performs a release in the repository. It refuses when an existing tag parses to the same final
 * version. Otherwise it sets and commits the final version, tags it, then sets and commits the
 * next snapshot, so the tag follows the release commit and the snapshot commit comes last.
 */
package io.rennonor.maven.plugin.ci.service

import arrow.core.Try
import io.rennonor.maven.plugin.ci.exception.VersionAlreadyExists
import io.rennonor.maven.plugin.ci.model.FinalVersion
import io.rennonor.maven.plugin.ci.model.SnapshotVersion
import io.rennonor.maven.plugin.ci.model.toFinalVersion
import io.rennonor.maven.plugin.ci.shell.GitShell
import io.rennonor.maven.plugin.ci.shell.MavenShell
import org.apache.maven.plugin.logging.Log

class ReleaseService(private val mavenShell: MavenShell, private val gitShell: GitShell, private val logger: Log) {
    fun release(finalVersion: FinalVersion, nextSnapshot: SnapshotVersion) {
        // The check runs before any change, so a duplicate release leaves both the project and the
        // repository untouched.
        if(tagExistsAlready(finalVersion)) {
            val exists = VersionAlreadyExists(finalVersion)
            logger.debug(exists)
            throw exists
        }

        setRelease(finalVersion)
        tagRelease(finalVersion)
        setSnapshot(nextSnapshot)
    }

    private fun tagExistsAlready(version: FinalVersion): Boolean {
        // Tags that don't parse as final versions become null and never match; the lazy sequence
        // stops at the first equal version.
        return gitShell.listTags()
                .asSequence()
                .map {
                    val t = it.toFinalVersion()
                    logger.debug("Parse $it as final version: $t")
                    t
                }
                .map {
                    when(it) {
                        is Try.Failure -> null
                        is Try.Success -> it.value
                    } }
                .contains(version)
    }

    private fun setRelease(finalVersion: FinalVersion) {
        logger.info("Start release: $finalVersion")
        mavenShell.setVersion(finalVersion)
        gitShell.commitAll(finalVersion)
    }

    private fun tagRelease(finalVersion: FinalVersion) {
        logger.info("Tag release: $finalVersion")
        gitShell.tag(finalVersion)
    }

    private fun setSnapshot(snapshot: SnapshotVersion) {
        logger.info("Set to next: $snapshot")
        mavenShell.setVersion(snapshot)
        gitShell.commitAll(snapshot)
    }

}
