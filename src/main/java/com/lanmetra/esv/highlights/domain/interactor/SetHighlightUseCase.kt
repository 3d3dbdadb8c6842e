/*
 * Saves a highlight through the data source, and its overloads can build one from a color and a
 * verse range. Every path ends in the first overload, so the data source only ever receives
 * complete Highlight objects.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import javax.inject.Inject

class SetHighlightUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(highlight: Highlight) {
        dataSource.setHighlight(highlight)
    }
    suspend operator fun invoke(color: HighlightColor, ref: BibleRef) {
        // A single verse becomes a range whose start and end are the same reference.
        invoke(color, ref, ref)
    }
    suspend operator fun invoke(color: HighlightColor, startRef: BibleRef, endRef: BibleRef) {
        invoke(Highlight(color, startRef, endRef))
    }
}
