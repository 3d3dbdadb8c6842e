/*
 * Fetches all active notes from the local store in a single suspending call.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import javax.inject.Inject

class GetActiveNotesUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke() = local.getAllActiveNotes()
}
