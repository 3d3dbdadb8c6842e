/*
 * Maps the stream of active highlights to a stream that says whether at least one highlight
 * exists.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsFlowUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class HasHighlightsUseCase @Inject constructor(
    private val getActiveHighlights: GetActiveHighlightsFlowUseCase,
) {
    /**
     * Emits once per upstream list; an empty list gives false.
     */
    operator fun invoke(): Flow<Boolean> = getActiveHighlights().map { it.isNotEmpty() }
}
