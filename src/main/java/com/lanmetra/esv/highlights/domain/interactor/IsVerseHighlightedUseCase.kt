/*
 * Answers whether one verse has a highlight by delegating to the data source, for callers that
 * need only a yes or no.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import javax.inject.Inject

class IsVerseHighlightedUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(ref: BibleRef): Boolean =
        dataSource.isVerseHighlighted(ref)
}
