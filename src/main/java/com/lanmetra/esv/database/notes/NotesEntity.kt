package com.lanmetra.esv.database.notes

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * A note is keyed by its local id; its verse ranges are NoteRefsEntity rows.
 */
@Entity(tableName = "notes")
data class NotesEntity(
    @PrimaryKey val localId: String,
    val content: String,
    val serverId: Int,
    val lastLocalUpdate: Instant,
    val isDeleted: Boolean,
)
