/*
 * Wraps a branch name, with value equality and a printable form.
 */
package io.rennonor.maven.plugin.ci.model

data class GitBranch(val name: String)
