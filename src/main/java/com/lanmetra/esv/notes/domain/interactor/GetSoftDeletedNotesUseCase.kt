/*
 * Fetches the soft-deleted notes from the local store in one suspending call.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import javax.inject.Inject

class GetSoftDeletedNotesUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke() = local.getSoftDeletedNotes()
}
