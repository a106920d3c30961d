/*
 * Unit checks of the version model: parsing strings into release, snapshot or candidate versions,
 * the versions each kind steps to, and candidates comparing only within one release target.
 * Results carry a failure side and a success side, and fold rethrows the failure so an unexpected
 * error fails the test.
 */
package io.rennonor.maven.plugin.ci.model

import io.rennonor.maven.plugin.ci.exception.Incomparable
import io.rennonor.maven.plugin.ci.exception.UnknownFinalVersion
import io.rennonor.maven.plugin.ci.exception.UnknownVersion
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VersionTest {

    @Test
    fun `parses each kind of version and refuses an unknown one`() {
        assertTrue("1.2.0".toVersion().fold({ throw it }, { it }) is ReleaseVersion)
        assertTrue("1.2.0-SNAPSHOT".toVersion().fold({ throw it }, { it }) is SnapshotVersion)
        assertTrue("1.2.0-RC3".toVersion().fold({ throw it }, { it }) is CandidateVersion)
        assertTrue("1.2.0-RC3".toFinalVersion().fold({ throw it }, { it }) is CandidateVersion)
        // Here fold keeps the failure and maps success to null, so "1.2" must be refused with
        // UnknownVersion, and toFinalVersion must refuse a snapshot.
        assertTrue("1.2".toVersion().fold({ it }, { null }) is UnknownVersion)
        assertTrue("1.2.0-SNAPSHOT".toFinalVersion().fold({ it }, { null }) is UnknownFinalVersion)
    }

    @Test
    fun `a release leads to the next minor`() {
        // From 1.2.3 the next release bumps the minor and zeroes the patch, nextMajor yields a
        // snapshot, and candidates start at RC0.
        val release = ReleaseVersion(1, 2, 3)
        assertEquals("1.3.0", release.nextRelease.fold({ throw it }, { it.toString() }))
        assertEquals("1.3.0-SNAPSHOT", release.nextSnapshot.fold({ throw it }, { it.toString() }))
        assertEquals("2.0.0-SNAPSHOT", release.nextMajor.fold({ throw it }, { it.toString() }))
        assertEquals("1.3.0-RC0", release.firstCandidate.fold({ throw it }, { it.toString() }))
    }

    @Test
    fun `a snapshot is released as it is and its major opens a master branch`() {
        val snapshot = SnapshotVersion(1, 3, 1)
        // Unlike a release, snapshot 1.3.1 keeps its numbers when it is released.
        assertEquals("1.3.1", snapshot.nextRelease.fold({ throw it }, { it.toString() }))
        assertEquals("1.3.1-RC0", snapshot.firstCandidate.fold({ throw it }, { it.toString() }))
        val major = snapshot.nextMajor.fold({ throw it }, { it })
        assertEquals("2.0.0-SNAPSHOT", major.toString())
        // The major branch is the prefix, a slash and the major number, so "master" with 2 gives
        // master/2.
        assertEquals(GitBranch("master/2"), major.toMajorBranch("master", ""))
    }

    @Test
    fun `a candidate goes back to its snapshot`() {
        val candidate = CandidateVersion(1, 2, 0, 2)
        assertEquals("1.2.0", candidate.nextRelease.fold({ throw it }, { it.toString() }))
        assertEquals("1.2.0-SNAPSHOT", candidate.nextSnapshot.fold({ throw it }, { it.toString() }))
        assertEquals("1.2.0-RC3", candidate.nextCandidate.fold({ throw it }, { it.toString() }))
        assertEquals("2.0.0-SNAPSHOT", candidate.nextMajor.fold({ throw it }, { it.toString() }))
    }

    @Test
    fun `candidates are ordered only within one release target`() {
        // RC2 is below RC10, so candidate numbers compare as numbers, not text; candidates whose
        // minors differ throw Incomparable instead of being ordered.
        assertTrue(CandidateVersion(1, 2, 0, 2) < CandidateVersion(1, 2, 0, 10))
        assertThrows(Incomparable::class.java) { CandidateVersion(1, 2, 0, 1).compareTo(CandidateVersion(1, 3, 0, 1)) }
    }
}
