/*
 * Implements GitShell with JGit on a repository opened once, at construction, from the given git
 * directory. Each method builds JGit commands and calls them, and createBranch and commitAll each
 * run two commands in a fixed order.
 */
package io.rennonor.maven.plugin.ci.shell

import io.rennonor.maven.plugin.ci.model.GitBranch
import io.rennonor.maven.plugin.ci.model.GitTag
import io.rennonor.maven.plugin.ci.model.Version

import java.io.File

import org.eclipse.jgit.api.Git
import org.eclipse.jgit.lib.RepositoryBuilder

class GitShellImpl(gitDir: File) : GitShell {

    private val git: Git

    init {

        val rb = RepositoryBuilder()
        rb.gitDir = gitDir
        val repository = rb.build()
        // Rejects a gitDir without an object database before any command can run.
        if (!repository.objectDatabase.exists()) {
            throw RuntimeException("No git found")
        }

        git = Git(repository)
    }

    override fun listTags(): List<GitTag> {

        // Tag refs come back with full names, so refs/tags/1.2.0 is trimmed to 1.2.0 before
        // wrapping.
        return git.tagList().call()
                .asSequence()
                .map { it.name }
                .map { it.removePrefix("refs/tags/") }
                .map { GitTag(it) }
                .toList()
    }

    override fun listBranches(): List<GitBranch> {
        // Unlike tags, branch names keep their full ref form, such as refs/heads/main.
        return git.branchList().call()
                .asSequence()
                .map { GitBranch(it.name) }.toList()
    }

    override fun tag(version: Version, message: String) {
        // Creates an annotated tag named by the version's string form.
        git.tag().setName(version.toString()).setAnnotated(true).setMessage(message).call()
    }

    override fun commitAll(version: Version, message: String) {
        // Stages new and modified files under the work tree root so the next commit includes them.
        git.add().addFilepattern(".").call()
        git.commit().setMessage(message).call()
    }

    override fun createBranch(branch: GitBranch) {
        git.branchCreate().setName(branch.name).call()
        // The branch is created from the current HEAD first, then checked out.
        git.checkout().setName(branch.name).call()
    }

    override fun uncommitedChanges(): Boolean {
        val status = git.status().call()

        // Counts changed, added, removed, missing, modified or conflicting paths; untracked files
        // alone give false.
        return status.uncommittedChanges.size > 0
    }

}
