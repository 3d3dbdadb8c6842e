/*
 * Looks up the active highlight for one verse and returns null when the data source has none, so
 * callers must handle the absent case.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject

class GetHighlightForVerseUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(forVerse: BibleRef): Highlight? =
        dataSource.getActiveHighlightForVerse(forVerse)
}
