/*
 * Checks against a real temporary Git repository that VersionService takes the next candidate
 * number from existing tags.
 */
package io.rennonor.maven.plugin.ci.service

import io.rennonor.maven.plugin.ci.model.CandidateVersion
import io.rennonor.maven.plugin.ci.shell.GitShellImpl
import org.apache.maven.plugin.logging.SystemStreamLog
import org.eclipse.jgit.api.Git
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class VersionServiceTest {

    @Test
    fun `the next candidate follows the highest tag of the same release target`(@TempDir dir: File) {
        // Tags need a commit to point at, and use closes the repository before the service reads
        // it.
        Git.init().setDirectory(dir).call().use { git ->
            git.commit().setMessage("init").call()
            listOf("1.2.0-RC1", "1.2.0-RC3", "1.2.0", "1.3.0-RC5", "other").forEach { git.tag().setName(it).call() }
        }
        val service = VersionService(GitShellImpl(File(dir, ".git")), SystemStreamLog())

        // Only RC1 and RC3 share target 1.2.0, so RC3 plus one gives RC4; with no 1.4.0 candidate
        // tag, numbering begins at RC1.
        assertEquals("1.2.0-RC4", service.getNextCandidate(CandidateVersion(1, 2, 0)).toString())
        assertEquals("1.4.0-RC1", service.getNextCandidate(CandidateVersion(1, 4, 0)).toString())
    }
}
