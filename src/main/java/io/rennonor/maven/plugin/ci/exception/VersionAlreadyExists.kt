/*
 * Exception raised when a tag for the given final version already exists.
 */
package io.rennonor.maven.plugin.ci.exception

import io.rennonor.maven.plugin.ci.model.FinalVersion

class VersionAlreadyExists(version: FinalVersion) : RuntimeException("Tag for \"$version\" already exists")
