/*
 * Passes the data source's stream of all active highlights through unchanged, with no mapping or
 * filtering applied here.
 */
package com.lanmetra.esv.highlights.domain.interactor

import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.highlights.domain.model.Highlight
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetActiveHighlightsFlowUseCase @Inject constructor(private val dataSource: HighlightsLocalDataSource) {
    operator fun invoke(): Flow<List<Highlight>> = dataSource.getActiveHighlightsFlow()
}
