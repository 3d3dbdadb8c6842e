/*
 * Hands an edited note to the local store's update call, with no checks or changes on the way.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.notes.domain.model.Note
import javax.inject.Inject

class UpdateNoteUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(note: Note) {
        local.updateNote(note)
    }
}
