/*
 * Reads and writes highlighted verse ranges with soft deletion. Rows flagged isDeleted drop out of
 * every read except getSoftDeletedHighlights until hardDeleteHighlight removes them. Each blocking
 * read has a Flow twin that re-emits when the highlights table changes.
 */
package com.lanmetra.esv.database.highlights

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.flow.Flow

/**
 * A verse is highlighted when an active highlight's range covers it; where ranges overlap, the
 * most recently updated one is the verse's highlight. "InRange" takes every active highlight that
 * touches the range, both bounds included.
 */
@Dao
interface HighlightsDao {
    @Query("SELECT EXISTS(SELECT 1 FROM highlights WHERE isDeleted = 0 AND startRef <= :ref AND endRef >= :ref)")
    fun isVerseHighlighted(ref: BibleRef): Boolean

    /**
     * If a verse lies in 3:1–3:10, updated earlier, and in 3:5–3:6, updated later, then 3:5 gets
     * the later one's colour. Returns null when no active highlight covers the verse.
     */
    @Query(
        "SELECT * FROM highlights WHERE isDeleted = 0 AND startRef <= :ref AND endRef >= :ref " +
            "ORDER BY lastLocalUpdate DESC LIMIT 1"
    )
    fun getActiveHighlightForVerse(ref: BibleRef): HighlightEntity?

    @Query(
        "SELECT * FROM highlights WHERE isDeleted = 0 AND startRef <= :ref AND endRef >= :ref " +
            "ORDER BY lastLocalUpdate DESC LIMIT 1"
    )
    fun getActiveHighlightForVerseFlow(ref: BibleRef): Flow<HighlightEntity?>

    @Query("SELECT * FROM highlights WHERE isDeleted = 0 ORDER BY startRef, endRef")
    fun getActiveHighlights(): List<HighlightEntity>

    @Query("SELECT * FROM highlights WHERE isDeleted = 0 ORDER BY startRef, endRef")
    fun getActiveHighlightsFlow(): Flow<List<HighlightEntity>>

    /**
     * A highlight touches the range when it starts no later than endRef and ends no earlier than
     * startRef. The range 3:5–3:8 takes 3:1–3:5 and 3:8–3:12 but not 3:9–3:12.
     */
    @Query(
        "SELECT * FROM highlights WHERE isDeleted = 0 AND startRef <= :endRef AND endRef >= :startRef " +
            "ORDER BY startRef, endRef"
    )
    fun getActiveHighlightsInRange(startRef: BibleRef, endRef: BibleRef): List<HighlightEntity>

    @Query(
        "SELECT * FROM highlights WHERE isDeleted = 0 AND startRef <= :endRef AND endRef >= :startRef " +
            "ORDER BY startRef, endRef"
    )
    fun getActiveHighlightsInRangeFlow(startRef: BibleRef, endRef: BibleRef): Flow<List<HighlightEntity>>

    @Query("SELECT * FROM highlights WHERE isDeleted = 1")
    fun getSoftDeletedHighlights(): List<HighlightEntity>

    @Query("SELECT COUNT(*) FROM highlights WHERE isDeleted = 0")
    fun getActiveHighlightsCount(): Int

    /**
     * Replaces the colour of a highlight with the same bounds; a different range over the same
     * verses becomes a new row.
     */
    @Upsert
    fun upsertHighlight(highlight: HighlightEntity)

    @Update
    fun updateHighlight(highlight: HighlightEntity)

    @Query("UPDATE highlights SET isDeleted = 1 WHERE startRef = :startRef AND endRef = :endRef")
    fun softDeleteHighlight(startRef: BibleRef, endRef: BibleRef)

    @Query("DELETE FROM highlights WHERE startRef = :startRef AND endRef = :endRef")
    fun hardDeleteHighlight(startRef: BibleRef, endRef: BibleRef)
}
