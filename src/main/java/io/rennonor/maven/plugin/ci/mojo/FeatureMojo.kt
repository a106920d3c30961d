/*
 * Maven goal "feature": execute builds Maven and Git shells from state inherited from CiMojo and
 * hands them, with the log, to a BranchService that opens a feature branch.
 */
package io.rennonor.maven.plugin.ci.mojo

import io.rennonor.maven.plugin.ci.service.BranchService
import io.rennonor.maven.plugin.ci.shell.GitShellImpl
import io.rennonor.maven.plugin.ci.shell.MavenShellImpl
import org.apache.maven.plugins.annotations.Mojo
import org.apache.maven.plugins.annotations.Parameter

@Mojo(name = "feature", inheritByDefault = false, aggregator = true)
class FeatureMojo : CiMojo() {

    /**
     * Maven refuses to run the goal without id, so this lateinit field is set before execute runs.
     */
    @Parameter(property = "id", required = true, readonly = true)
    lateinit var id: String

    @Parameter(property = "description", required = false, readonly = true)
    var description: String = ""

    override fun execute() {
        val mavenService = MavenShellImpl(mavenProject, mavenSession, pluginManager)
        val gitService = GitShellImpl(gitDir)

        val service = BranchService(mavenService, gitService, log)
        service.newFeatureBranch(id, description)
    }
}
