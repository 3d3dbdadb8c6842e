/*
 * Passes Note as the type argument to the generic annotation sync and hands back its UseCaseResult
 * without change or extra handling.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase
import javax.inject.Inject

/**
 * Two-way sync of the user's notes with the server.
 */
class SyncNotesUseCase @Inject constructor(
    private val syncAnnotations: SyncAnnotationsUseCase
) {
    suspend operator fun invoke(): UseCaseResult = syncAnnotations<Note>()
}
