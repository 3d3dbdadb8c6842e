/*
 * Looks up one note by its local string id and passes on the store's nullable result as it is.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.notes.domain.model.Note
import javax.inject.Inject

class GetNoteUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(localId: String): Note? {
        return local.getNote(localId)
    }
}
