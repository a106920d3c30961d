/*
 * Exception raised when a given Git branch already exists.
 */
package io.rennonor.maven.plugin.ci.exception

import io.rennonor.maven.plugin.ci.model.GitBranch

class BranchAlreadyExists(branch: GitBranch) : RuntimeException("Branch $branch already exists")
