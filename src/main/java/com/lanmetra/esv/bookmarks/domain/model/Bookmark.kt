/*
 * Models a colored bookmark on a Bible reference as a user annotation with defaulted sync fields.
 */
package com.lanmetra.esv.bookmarks.domain.model

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.UserAnnotation
import java.time.Instant

data class Bookmark(
    val color: BookmarkColor,
    val ref: BibleRef,
    override val serverId: Int = -1,
    override val updatedOn: Instant = Instant.now(),
    override val isDeleted: Boolean = false,
) : UserAnnotation {
    override val requiresManualConflictResolution: Boolean = false
    override val localId: String = ""

    /**
     * Another Bookmark conflicts only when its color matches, and its ref is not compared; any
     * other annotation type never conflicts.
     */
    override fun conflictsWith(other: UserAnnotation): Boolean {
        return when (other) {
            is Bookmark -> color == other.color
            else -> false
        }
    }

    override fun toString(): String {
        return "Bookmark { ${color.name} : ${ref.humanReadableAbbrv} }"
    }
}
