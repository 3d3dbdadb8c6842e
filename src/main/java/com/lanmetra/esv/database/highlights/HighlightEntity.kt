package com.lanmetra.esv.database.highlights

import androidx.room.Entity
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.telvebex.bibleref.BibleRef
import java.time.Instant

/**
 * A highlight is keyed by its range: highlighting the same start and end again replaces the row
 * (and its colour).
 */
@Entity(tableName = "highlights", primaryKeys = ["startRef", "endRef"])
data class HighlightEntity(
    val color: HighlightColor,
    val startRef: BibleRef,
    val endRef: BibleRef,
    val serverId: Int,
    val lastLocalUpdate: Instant,
    val isDeleted: Boolean,
)
