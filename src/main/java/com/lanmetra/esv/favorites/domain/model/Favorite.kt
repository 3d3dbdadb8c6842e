/*
 * Holds a favorited verse span as an immutable value that takes part in annotation syncing through
 * UserAnnotation. A single verse needs only startRef, because endRef defaults to it. The sync
 * fields default to serverId -1, the time of construction and not deleted.
 */
package com.lanmetra.esv.favorites.domain.model

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.domain.UserAnnotation
import java.time.Instant

data class Favorite(
    val startRef: BibleRef,
    val endRef: BibleRef = startRef,
    override val serverId: Int = -1,
    override val updatedOn: Instant = Instant.now(),
    override val isDeleted: Boolean = false
): UserAnnotation {

    val range: BibleRefRange
        get() = BibleRefRange(startRef, endRef)

    /**
     * Two favorites conflict only when both endpoints are equal, and any other annotation type
     * never conflicts.
     */
    override fun conflictsWith(other: UserAnnotation): Boolean {
        return if (other is Favorite) {
            this.startRef == other.startRef && this.endRef == other.endRef
        } else {
            false
        }
    }

    override val requiresManualConflictResolution: Boolean = false

    override val localId: String = ""

    override fun toString(): String {
        return "Favorite { ${this.startRef.humanReadableChapterAbbrv} - ${this.endRef.humanReadableAbbrv} }"
    }
}
