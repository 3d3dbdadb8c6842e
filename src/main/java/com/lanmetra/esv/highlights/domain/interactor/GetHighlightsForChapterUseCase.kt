/*
 * Returns a one-time list of a chapter's active highlights from the data source, the same call
 * GetActiveHighlightsUseCase makes when given a chapter.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject

class GetHighlightsForChapterUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(chapter: BibleRef): List<Highlight> =
        dataSource.getActiveHighlightsForChapter(chapter)
}
