/*
 * Picks the next candidate version from git tags. Tags that parse as candidates with the same
 * release target as the given version are compared with it. The highest of them, or the given
 * version if none is higher, is advanced to its next candidate.
 */
package io.rennonor.maven.plugin.ci.service

import arrow.core.Try
import io.rennonor.maven.plugin.ci.model.CandidateVersion
import io.rennonor.maven.plugin.ci.model.toCandidateVersion
import io.rennonor.maven.plugin.ci.shell.GitShell
import org.apache.maven.plugin.logging.Log

class VersionService(private val gitShell: GitShell, private val logger: Log) {
    fun getNextCandidate(initial: CandidateVersion): CandidateVersion {
        val start = gitShell.listTags().map { it.toCandidateVersion().apply { logger.debug("Found candidate version $it") } }
                .filter { it.isSuccess() }
                .map { when(it) {
                    is Try.Failure -> throw IllegalStateException()
                    is Try.Success -> it.value
                } }
                .filter { it.hasSameReleaseTarget(initial) }
                .foldRight(initial) { a, b -> if (a < b) b else a }.nextCandidate
        // A failed next-candidate step is rethrown as its exception.
        return when(start) {
            is Try.Failure -> throw start.exception
            is Try.Success -> start.value
        }
    }
}
