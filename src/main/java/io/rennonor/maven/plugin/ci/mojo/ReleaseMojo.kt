/*
 * Runs a release from Maven. It works out the final release version and the next snapshot version,
 * then passes both to ReleaseService, which uses shell wrappers around Maven and git. Each version
 * comes from its property when that is set and is derived otherwise. Any parse or derivation
 * failure is thrown before the release starts.
 */
package io.rennonor.maven.plugin.ci.mojo

import arrow.core.Try
import io.rennonor.maven.plugin.ci.model.toFinalVersion
import io.rennonor.maven.plugin.ci.model.toSnapshotVersion
import io.rennonor.maven.plugin.ci.model.toVersion
import io.rennonor.maven.plugin.ci.service.ReleaseService
import io.rennonor.maven.plugin.ci.shell.GitShellImpl
import io.rennonor.maven.plugin.ci.shell.MavenShellImpl
import org.apache.maven.plugins.annotations.Mojo
import org.apache.maven.plugins.annotations.Parameter

/**
 * aggregator = true makes Maven run this goal once for the whole reactor instead of once per
 * module.
 */
@Mojo(name = "release", aggregator = true, inheritByDefault = false)
class ReleaseMojo : CiMojo() {

    @Parameter(property = "release", required = false, readonly = true)
    var release: String? = null

    @Parameter(property = "snapshot", required = false, readonly = true)
    var snapshot: String? = null

    override fun execute() {
        val mavenService = MavenShellImpl(mavenProject, mavenSession, pluginManager)
        val gitService = GitShellImpl(gitDir)

        val service = ReleaseService(mavenService, gitService, log)

        // An explicit release must parse as a final version; without one, the project version is
        // parsed and advanced to its next release.
        val releaseVersion = release?.toFinalVersion() ?: projectVersion.toVersion().flatMap { it.nextRelease }
        val snapshotVersion = snapshot?.toSnapshotVersion() ?: releaseVersion.flatMap { it.nextSnapshot }

        when(releaseVersion) {
            is Try.Failure -> throw releaseVersion.exception
            is Try.Success -> {
                when (snapshotVersion) {
                    is Try.Failure -> throw snapshotVersion.exception
                    is Try.Success -> service.release(releaseVersion.value, snapshotVersion.value)
                }
            }
        }
    }
}
