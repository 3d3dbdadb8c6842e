/*
 * Streams the active highlights of one chapter straight from the data source. invoke is marked
 * suspend although it only returns the Flow, so it must be called from a coroutine.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetHighlightsForChapterFlowUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(chapter: BibleRef): Flow<List<Highlight>> =
        dataSource.getActiveHighlightsForChapterFlow(chapter)
}
