/*
 * Holds one highlighted span between a start and an end reference as a synced user annotation. Its
 * defaults describe a record with no server id (-1), stamped now and not deleted.
 */
package com.lanmetra.esv.highlights.domain.model

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.UserAnnotation
import java.time.Instant

data class Highlight(
    val color: HighlightColor,
    val startRef: BibleRef,
    val endRef: BibleRef,
    override val serverId: Int = -1,
    override val updatedOn: Instant = Instant.now(),
    override val isDeleted: Boolean = false,
) : UserAnnotation {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode and copy.
     */
    override val localId: String = ""

    override var requiresManualConflictResolution: Boolean = false
        private set

    /**
     * Only the two end references are compared, so color, ids and timestamps don't matter, and
     * non-highlight annotations never conflict.
     */
    override fun conflictsWith(other: UserAnnotation): Boolean {
        if (other !is Highlight) {
            return false
        }
        return startRef == other.startRef && endRef == other.endRef
    }

    override fun toString(): String {
        return "Highlight { ${color.name} : ${startRef.humanReadableAbbrv} - ${endRef.humanReadableAbbrv} }"
    }
}
