/*
 * Fetches, in one suspend call, the highlights that have been soft-deleted through the data
 * source, as a list.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject

class GetSoftDeletedHighlightsUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    suspend operator fun invoke(): List<Highlight> =
        dataSource.getSoftDeletedHighlights()
}
