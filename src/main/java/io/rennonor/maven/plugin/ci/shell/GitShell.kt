/*
 * Declares the git operations the plugin needs: version tagging and committing, branch creation,
 * listing tags and branches, and detecting uncommitted work.
 */
package io.rennonor.maven.plugin.ci.shell

import io.rennonor.maven.plugin.ci.model.GitBranch
import io.rennonor.maven.plugin.ci.model.GitTag
import io.rennonor.maven.plugin.ci.model.Version

interface GitShell {

    fun tag(version: Version, message: String = version.toString())
    /**
     * Both defaults derive the message from the version's string form.
     */
    fun commitAll(version: Version, message: String = "Set version to $version")
    fun createBranch(branch: GitBranch)
    fun listTags(): List<GitTag>
    fun listBranches(): List<GitBranch>
    fun uncommitedChanges(): Boolean
}
