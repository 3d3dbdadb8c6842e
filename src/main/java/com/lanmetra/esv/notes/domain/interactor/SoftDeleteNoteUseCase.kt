/*
 * Passes a note to the local store's soft delete, which is separate from the hard deletes by id.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.notes.domain.model.Note
import javax.inject.Inject

class SoftDeleteNoteUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(note: Note) {
        local.softDeleteNote(note)
    }
}
