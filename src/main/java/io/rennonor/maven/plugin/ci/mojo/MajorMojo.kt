/*
 * Maven goal "major" parses the project version, computes its next major snapshot and passes it to
 * BranchService.newMajor, rethrowing any failure to stop the build.
 */
package io.rennonor.maven.plugin.ci.mojo

import io.rennonor.maven.plugin.ci.model.toVersion
import io.rennonor.maven.plugin.ci.service.BranchService
import io.rennonor.maven.plugin.ci.shell.GitShellImpl
import io.rennonor.maven.plugin.ci.shell.MavenShellImpl
import org.apache.maven.plugins.annotations.Mojo

@Mojo(name = "major", inheritByDefault = false, aggregator = true)
class MajorMojo : CiMojo() {

    override fun execute() {

        val mavenService = MavenShellImpl(mavenProject, mavenSession, pluginManager)
        val gitService = GitShellImpl(gitDir)

        val service = BranchService(mavenService, gitService, log)
        // A parse failure or failed nextMajor skips newMajor and is thrown in fold.
        projectVersion.
            toVersion()
            .flatMap { it.nextMajor }
            .map { service.newMajor(it) }
            .fold({ throw it }, {})
    }
}
