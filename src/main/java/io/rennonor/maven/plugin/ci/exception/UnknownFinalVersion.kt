/*
 * Exception raised when a string parses as neither a release nor a candidate version.
 */
package io.rennonor.maven.plugin.ci.exception

class UnknownFinalVersion(version: String) : RuntimeException("The value \"$version\" does not match the regex for a non snapshot version")
