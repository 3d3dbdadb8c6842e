/*
 * Represents a user note whose HTML content is attached to one or more Bible reference ranges; the
 * defaults give a new, undeleted local note with a fresh random localId and serverId -1.
 */
package com.lanmetra.esv.notes.domain.model

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.domain.HtmlText
import com.lanmetra.esv.domain.UserAnnotation
import java.time.Instant
import java.util.UUID

data class Note(
    @HtmlText val content: String,
    val refs: List<BibleRefRange>,
    override val localId: String = UUID.randomUUID().toString(),
    override val serverId: Int = -1,
    override val updatedOn: Instant = Instant.now(),
    override val isDeleted: Boolean = false
) : UserAnnotation {
    /**
     * Notes never ask for manual conflict resolution, and conflictsWith always reports no
     * conflict.
     */
    override val requiresManualConflictResolution = false

    override fun conflictsWith(other: UserAnnotation): Boolean = false

    val refsDesc: String by lazy {
        refs.joinToString("; ")
    }

    /**
     * Wraps a single reference as a range from ref to ref; serverId, updatedOn and isDeleted take
     * their defaults.
     */
    constructor(content: String, ref: BibleRef, localId: String = UUID.randomUUID().toString()) : this(
        content,
        listOf(BibleRefRange(ref, ref)),
        localId
    )

    override fun toString(): String {
        // Takes 20 characters before stripping newlines, so the snippet can be shorter than 20.
        return "Note { ${refs.firstOrNull() ?: "none"} - ${content.take(20).replace("\n", "")} }"
    }
}
