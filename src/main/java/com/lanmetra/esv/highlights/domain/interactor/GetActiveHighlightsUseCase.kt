/*
 * Offers two one-shot reads of active highlights from the data source. With no argument it returns
 * every active highlight, and with a chapter reference it narrows the result to that chapter.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject

class GetActiveHighlightsUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(): List<Highlight> = dataSource.getActiveHighlights()
    suspend operator fun invoke(forChapter: BibleRef): List<Highlight> =
        dataSource.getActiveHighlightsForChapter(forChapter)
}
