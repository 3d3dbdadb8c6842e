package com.lanmetra.esv.database.favorites

import androidx.room.Entity
import com.telvebex.bibleref.BibleRef
import java.time.Instant

/**
 * A favorite is keyed by its range: saving the same start and end again replaces the row.
 */
@Entity(tableName = "favorites", primaryKeys = ["startRef", "endRef"])
data class FavoritesEntity(
    val startRef: BibleRef,
    val endRef: BibleRef,
    val serverId: Int,
    val lastLocalUpdate: Instant,
    val isDeleted: Boolean,
)
