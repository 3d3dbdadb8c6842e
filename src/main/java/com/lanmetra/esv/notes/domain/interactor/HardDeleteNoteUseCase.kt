package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.notes.domain.model.Note
import javax.inject.Inject

/**
 * Removes a note for good, keyed by server id once synced, else by local id.
 */
class HardDeleteNoteUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(note: Note) {
        if (note.serverId == -1) {
            // If we don't know the serverId, then the note hasn't been synced yet.
            local.hardDeleteNoteWithLocalId(note.localId)
        } else {
            local.hardDeleteNoteWithServerId(note.serverId)
        }
    }
}
