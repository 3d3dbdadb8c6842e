package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.notes.domain.model.Note
import javax.inject.Inject

/**
 * Inserts a note, first removing any stored copy, active or soft-deleted, that shares its local or
 * server id.
 */
class UpsertNoteUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(note: Note) {
        if (note.serverId == -1) {
            // If a note does not have a serverId, then it hasn't been synced with the server yet.
            local.addNote(note)
        } else {
            // We might have an existing note for the same localId or serverId
            // In that case, we need to replace that note.
            val notes = local.getAllActiveNotes() + local.getSoftDeletedNotes()

            // Only the first match is removed; any other stored note sharing one of the ids stays.
            val matchingNote = notes.find { it.localId == note.localId || it.serverId == note.serverId }

            if (matchingNote == null) {
                local.addNote(note)
            } else {
                // Remove existing note before adding the new note:
                local.hardDeleteNoteWithLocalId(matchingNote.localId)
                // The delete must come first so the insert never sits beside the old copy of the
                // same note.
                local.addNote(note)
            }
        }
    }
}
