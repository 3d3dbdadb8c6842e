/*
 * Calls the shared annotation sync with Highlight as the type argument. Nothing is added: the
 * result comes back exactly as that generic sync reports it.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase
import javax.inject.Inject

/**
 * Two-way sync of the user's highlights with the server.
 */
class SyncHighlightsUseCase @Inject constructor(
    private val syncAnnotations: SyncAnnotationsUseCase
) {
    suspend operator fun invoke(): UseCaseResult = syncAnnotations<Highlight>()
}
