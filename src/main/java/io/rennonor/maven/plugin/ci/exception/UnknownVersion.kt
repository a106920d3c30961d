/*
 * Exception raised when a string does not match the general version pattern.
 */
package io.rennonor.maven.plugin.ci.exception

class UnknownVersion(version: String) : RuntimeException("The value \"$version\" does not match the regex for a version")
