/*
 * Maven goal "rc" cuts a release candidate. It takes the candidate from the candidate property, or
 * derives it from the project version's first candidate through VersionService. The snapshot comes
 * from the snapshot property or the candidate's next snapshot, and ReleaseService receives both.
 */
package io.rennonor.maven.plugin.ci.mojo

import arrow.core.Try
import io.rennonor.maven.plugin.ci.model.toCandidateVersion
import io.rennonor.maven.plugin.ci.model.toSnapshotVersion
import io.rennonor.maven.plugin.ci.model.toVersion
import io.rennonor.maven.plugin.ci.service.ReleaseService
import io.rennonor.maven.plugin.ci.service.VersionService
import io.rennonor.maven.plugin.ci.shell.GitShellImpl
import io.rennonor.maven.plugin.ci.shell.MavenShellImpl
import org.apache.maven.plugins.annotations.Mojo
import org.apache.maven.plugins.annotations.Parameter

@Mojo(name = "rc", inheritByDefault = false, aggregator = true)
class CandidateMojo : CiMojo() {

    @Parameter(property = "candidate", required = false, readonly = true)
    var candidate: String? = null

    @Parameter(property = "snapshot", required = false, readonly = true)
    var snapshot: String? = null

    override fun execute() {
        val mavenService = MavenShellImpl(mavenProject, mavenSession, pluginManager)
        val gitService = GitShellImpl(gitDir)
        val releaseService = ReleaseService(mavenService, gitService, log)
        val tagService = VersionService(gitService, log)

        // Elvis falls back only on null, so a candidate property that fails to parse yields a
        // failed Try instead of the derived version.
        val candidateVersion = candidate?.toCandidateVersion() ?: projectVersion
            .toVersion()
            .flatMap { it.firstCandidate }
            .flatMap { Try.just(tagService.getNextCandidate(it)) }

        val snapshotVersion = snapshot?.toSnapshotVersion() ?: candidateVersion.flatMap { it.nextSnapshot }

        // Release runs only when both versions succeeded; any failure is rethrown and fails the
        // build.
        candidateVersion.flatMap { cv ->
            snapshotVersion.map { sv ->
                releaseService.release(cv, sv)
            }
        }.fold({ throw it }, {})

    }
}
