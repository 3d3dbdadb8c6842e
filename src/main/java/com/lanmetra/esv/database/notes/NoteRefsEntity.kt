/*
 * Holds a note's verse ranges, any number per note, joined to notes through the noteLocalId
 * column; the index on that column serves those joins and the cascade.
 */
package com.lanmetra.esv.database.notes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.telvebex.bibleref.BibleRef

/**
 * One verse range of a note; [localId] is the note's local id, and the row goes when its note is
 * hard-deleted.
 */
@Entity(
    tableName = "note_refs",
    foreignKeys = [
        ForeignKey(
            entity = NotesEntity::class,
            parentColumns = ["localId"],
            childColumns = ["noteLocalId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("noteLocalId")],
)
/**
 * An id of 0 makes Room generate the key, so inserting ranges again adds new rows rather than
 * replacing the old ones.
 */
data class NoteRefsEntity(
    val startRef: BibleRef,
    val endRef: BibleRef,
    @ColumnInfo(name = "noteLocalId") val localId: String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
