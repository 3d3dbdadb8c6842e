/*
 * Adapts a Room DAO to the HighlightsLocalDataSource interface, turning stored entities into
 * Highlight models and models back into entities. One-shot suspend reads and writes move onto
 * Dispatchers.IO with withContext, while the Flow-returning methods map the DAO's flows without
 * switching dispatcher themselves. Chapter queries become a range that runs from the chapter ref
 * to the next chapter's ref. Deletion comes in two forms: a soft delete that first rewrites the
 * row and then marks the range, and a hard delete by start and end refs.
 */
package com.lanmetra.esv.database.highlights

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class HighlightsRoomDataSource @Inject constructor(
        private val dao: HighlightsDao) : HighlightsLocalDataSource {

    override suspend fun isVerseHighlighted(ref: BibleRef): Boolean {
        return withContext(Dispatchers.IO) { dao.isVerseHighlighted(ref) }
    }

    override fun getVerseHighlightFlow(ref: BibleRef): Flow<Option<Highlight>> {
        // A null entity from the DAO becomes None, so subscribers get an empty Option rather than
        // null when the verse has no active highlight.
        return dao.getActiveHighlightForVerseFlow(ref).map { if (it == null) None else Some(it.toModel()) }
    }

    override fun getActiveHighlightsFlow(): Flow<List<Highlight>> {
        return dao.getActiveHighlightsFlow().map { entities -> entities.map { it.toModel() } }
    }

    override suspend fun getActiveHighlights(): List<Highlight> = withContext(Dispatchers.IO) { dao.getActiveHighlights().toModels() }

    override suspend fun getActiveHighlightsForChapter(chapter: BibleRef): List<Highlight> = withContext(Dispatchers.IO) {
        // Past the last chapter, fall back to the final verse (Revelation 22:21)
        val nextChapter = chapter.nextChapter ?: BibleRef(66, 22, 21)
        // The chapter ref is the lower bound and the next chapter's ref is the upper bound, so
        // only highlights the DAO finds in that span are returned.
        dao.getActiveHighlightsInRange(chapter, nextChapter).toModels()
    }

    override fun getActiveHighlightsForChapterFlow(chapter: BibleRef): Flow<List<Highlight>> {
        // Past the last chapter, fall back to the final verse (Revelation 22:21)
        val nextChapter = chapter.nextChapter ?: BibleRef(66, 22, 21)
        // This uses the same range as the suspend version, but it re-emits freshly mapped models
        // each time the DAO's flow emits.
        return dao.getActiveHighlightsInRangeFlow(chapter, nextChapter).map { it.toModels() }
    }

    override suspend fun getActiveHighlightForVerse(verse: BibleRef): Highlight? = withContext(Dispatchers.IO) { dao.getActiveHighlightForVerse(verse)?.toModel() }

    override suspend fun getSoftDeletedHighlights(): List<Highlight> = withContext(Dispatchers.IO) { dao.getSoftDeletedHighlights().toModels() }
    override suspend fun getActiveHighlightsCount(): Int  = withContext(Dispatchers.IO) { dao.getActiveHighlightsCount() }

    /**
     * An upsert inserts the row or replaces an existing one, so setting the same highlight twice
     * overwrites it instead of adding a second row.
     */
    override suspend fun setHighlight(highlight: Highlight): Unit = withContext(Dispatchers.IO) { dao.upsertHighlight(highlight.toEntity()) }

    /**
     * Stamps the current time into updatedOn and writes the whole entity first, then runs the
     * range-based soft delete on the same start and end refs. Both writes use one Instant.
     */
    override suspend fun softDeleteHighlight(highlight: Highlight): Unit = withContext(Dispatchers.IO) {
        val now = Instant.now()
        // The whole entity, with the new updatedOn, is written before the range soft delete, so
        // the row that the next call marks already carries the fresh timestamp.
        dao.updateHighlight(highlight.copy(updatedOn = now).toEntity())
        dao.softDeleteHighlight(highlight.startRef, highlight.endRef)
    }

    /**
     * Unlike the soft delete, this makes no prior update call and writes no timestamp; it only
     * runs the DAO's range delete.
     */
    override suspend fun hardDeleteHighlight(startRef: BibleRef, endRef: BibleRef): Unit = withContext(Dispatchers.IO) { dao.hardDeleteHighlight(startRef, endRef) }
}
