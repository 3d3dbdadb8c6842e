/*
 * Soft-deletes a highlight through the data source, either given directly or located by its start
 * and end references.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject

class SoftDeleteHighlightUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(highlight: Highlight) = dataSource.softDeleteHighlight(highlight)
    suspend operator fun invoke(startRef: BibleRef, endRef: BibleRef) {
        // Loads every active highlight and takes the first whose endpoints both equal the
        // arguments. If none matches, nothing is deleted and no error is raised.
        val highlights = dataSource.getActiveHighlights()
        highlights.find { it.startRef == startRef && it.endRef == endRef }?.let {
            invoke(it)
        }
    }
    suspend operator fun invoke(ref: BibleRef) = invoke(ref, ref)
}
