/*
 * Shared base for the plugin's goals, holding the Maven project, session, plugin manager, project
 * version and Git directory that Maven injects before execute runs.
 */
package io.rennonor.maven.plugin.ci.mojo

import org.apache.maven.execution.MavenSession
import org.apache.maven.plugin.AbstractMojo
import org.apache.maven.plugin.BuildPluginManager
import org.apache.maven.plugins.annotations.Component
import org.apache.maven.plugins.annotations.Parameter
import org.apache.maven.project.MavenProject
import java.io.File

abstract class CiMojo : AbstractMojo() {

    @Parameter(defaultValue = "\${project}", readonly = true)
    lateinit var mavenProject: MavenProject

    @Parameter(defaultValue = "\${session}", readonly = true)
    lateinit var mavenSession: MavenSession

    @Component
    lateinit var pluginManager: BuildPluginManager

    @Parameter(defaultValue = "\${project.version}", readonly = true)
    lateinit var projectVersion: String

    /**
     * Defaults to the .git folder under the project base directory and can be overridden with the
     * gitDir property.
     */
    @Parameter(property = "gitDir", defaultValue = "\${project.basedir}/.git/", readonly = true)
    lateinit var gitDir: File

}
