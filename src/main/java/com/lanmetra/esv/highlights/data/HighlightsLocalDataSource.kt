/*
 * Declares the local highlight store that every use case in this package delegates to. Reads come
 * in two forms: Flow methods for observing and suspend methods for one-shot lookups. Removal is
 * either soft, through a Highlight, or hard, by start and end references.
 */
package com.lanmetra.esv.highlights.data

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.highlights.domain.model.Highlight
import kotlinx.coroutines.flow.Flow

interface HighlightsLocalDataSource {

    fun getActiveHighlightsFlow(): Flow<List<Highlight>>

    fun getActiveHighlightsForChapterFlow(chapter: BibleRef): Flow<List<Highlight>>

    suspend fun getActiveHighlights(): List<Highlight>

    suspend fun getSoftDeletedHighlights(): List<Highlight>

    suspend fun getActiveHighlightsCount(): Int

    suspend fun getActiveHighlightForVerse(verse: BibleRef): Highlight?

    suspend fun getActiveHighlightsForChapter(chapter: BibleRef): List<Highlight>

    fun getVerseHighlightFlow(ref: BibleRef): Flow<Option<Highlight>>

    suspend fun isVerseHighlighted(ref: BibleRef): Boolean

    suspend fun setHighlight(highlight: Highlight)

    suspend fun softDeleteHighlight(highlight: Highlight)

    /**
     * Takes the endpoints rather than a Highlight, so HardDeleteHighlightUseCase can delete by
     * range alone.
     */
    suspend fun hardDeleteHighlight(startRef: BibleRef, endRef: BibleRef)
}
