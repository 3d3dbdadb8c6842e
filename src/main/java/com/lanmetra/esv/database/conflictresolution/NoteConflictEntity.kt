package com.lanmetra.esv.database.conflictresolution

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A note whose local copy clashed with the server's; one row per local note id.
 */
@Entity(tableName = "note_conflicts")
data class NoteConflictEntity(
    @PrimaryKey val localId: String,
    val serverId: Int,
)
