/*
 * Exception raised when a branch blocks using its name as a prefix; it defaults to master.
 */
package io.rennonor.maven.plugin.ci.exception

import io.rennonor.maven.plugin.ci.model.GitBranch

class BranchWithPrefixExists(branch: GitBranch = GitBranch("master")) : RuntimeException("Branch $branch exists, so it is impossible to create branches with this value as prefix")
