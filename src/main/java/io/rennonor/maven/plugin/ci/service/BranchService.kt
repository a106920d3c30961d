/*
 * Creates git branches for new work. A major branch gets the Maven version set and committed on
 * it. Feature and bugfix branches are named from an issue id and an optional description, as
 * prefix/id or prefix/id-description, with each whitespace character replaced by an underscore.
 */
package io.rennonor.maven.plugin.ci.service

import io.rennonor.maven.plugin.ci.model.GitBranch
import io.rennonor.maven.plugin.ci.model.SnapshotVersion
import io.rennonor.maven.plugin.ci.model.toMajorBranch
import io.rennonor.maven.plugin.ci.shell.GitShell
import io.rennonor.maven.plugin.ci.shell.MavenShell
import org.apache.maven.plugin.logging.Log

class BranchService(private val mavenShell: MavenShell, private val gitShell: GitShell, private val logger: Log) {
    fun newMajor(version: SnapshotVersion) {
        logger.info("Create new master major branch and set version to $version")
        gitShell.createBranch(version.toMajorBranch("master", ""))
        mavenShell.setVersion(version)
        gitShell.commitAll(version)
    }

    /**
     * For example, id "AB 12" with description "fix login" gives feature/AB_12-fix_login; a blank
     * or whitespace-only description is dropped, giving feature/AB_12.
     */
    fun newFeatureBranch(id: String, description: String ="", prefix: String="feature") {
        logger.info("Create new $prefix branch with $id and $description")
        if(description.isBlank()) {
            gitShell.createBranch(GitBranch("$prefix/${id.removeWhiteSpace()}"))
        } else {
            gitShell.createBranch(GitBranch("$prefix/${id.removeWhiteSpace()}-${description.removeWhiteSpace()}"))
        }
    }

    fun newBugBranch(id: String, desc:String = "", prefix: String="bugfix") {
        logger.info("Create new $prefix branch with $id and $desc")
        if(desc.isBlank()) {
            gitShell.createBranch(GitBranch("$prefix/${id.removeWhiteSpace()}"))
        } else {
            gitShell.createBranch(GitBranch("$prefix/${id.removeWhiteSpace()}-${desc.removeWhiteSpace()}"))
        }
    }
}

/**
 * Each whitespace character is replaced on its own, so two spaces become two underscores.
 */
private fun String.removeWhiteSpace(): String = this.replace(Regex("\\s"),"_")
