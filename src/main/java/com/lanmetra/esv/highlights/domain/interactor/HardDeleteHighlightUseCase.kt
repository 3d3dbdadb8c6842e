/*
 * Removes a highlight from the data source outright by its start and end references. Passing a
 * Highlight only forwards its endpoints, so its color and other fields play no part in the match.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject

class HardDeleteHighlightUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(fav: Highlight) = invoke(fav.startRef, fav.endRef)
    suspend operator fun invoke(startRef: BibleRef, endRef: BibleRef)
    = dataSource.hardDeleteHighlight(startRef, endRef)
}
