/*
 * Sets the project version by running the versions-maven-plugin set goal in-process through
 * mojo-executor, using the project, session and plugin manager given at construction. The new
 * version is then copied into the loaded project model.
 */
package io.rennonor.maven.plugin.ci.shell

import io.rennonor.maven.plugin.ci.model.Version

import org.apache.maven.execution.MavenSession
import org.apache.maven.plugin.BuildPluginManager
import org.apache.maven.project.MavenProject
import org.twdata.maven.mojoexecutor.MojoExecutor.*

class MavenShellImpl(
        private val mavenProject: MavenProject,
        private val mavenSession: MavenSession,
        private val pluginManager: BuildPluginManager) : MavenShell {

    override fun setVersion(version: Version) {
        // No backup poms are written, and processAllModules is passed as an element with no value.
        executeMojo(
            plugin(
                groupId("org.codehaus.mojo"),
                artifactId("versions-maven-plugin"),
                version(VERSIONS_PLUGIN_VERSION)
            ),
            goal("set"),
            configuration(
                element(name("newVersion"), version.toString()),
                element(name("generateBackupPoms"), "false"),
                element(name("processAllModules"))
            ),
            executionEnvironment(mavenProject, mavenSession, pluginManager)
        )
        // The goal edits pom files; updating the loaded model lets later steps in this session see
        // the new version.
        mavenProject.version = version.toString()
    }
}
