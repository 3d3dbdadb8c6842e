/*
 * Exposes one verse's highlight state as a flow of its color alone, reshaping each emission of the
 * local data source's highlight flow.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VerseHighlightFlowUseCase @Inject constructor(
    private val dataSource: HighlightsLocalDataSource,
) {
    operator fun invoke(ref: BibleRef): Flow<Option<HighlightColor>> {
        // Every upstream emission yields exactly one value downstream: None stays None, and Some
        // keeps only the stored value's color.
        return dataSource.getVerseHighlightFlow(ref).map { option ->
            when (option) {
                is None -> None
                is Some -> Some(option.value.color)
            }
        }
    }
}
