package com.lanmetra.esv.database.versehistory

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvebex.bibleref.BibleRef
import java.time.Instant

/**
 * One visit to a verse; an id of 0 gets the next free id on insert.
 */
@Entity(tableName = "verse_history")
data class VerseHistoryEntity(
    val ref: BibleRef,
    val dateAdded: Instant?,
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
)
