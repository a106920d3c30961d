/*
 * Exception thrown when two candidate versions cannot be ordered, typically by
 * CandidateVersion.compareTo.
 */
package io.rennonor.maven.plugin.ci.exception

import io.rennonor.maven.plugin.ci.model.CandidateVersion

class Incomparable(version_1: CandidateVersion, version_2: CandidateVersion) : RuntimeException("$version_1 and $version_2 have different target release version and so there are incomparable.")
