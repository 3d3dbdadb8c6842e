package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.sync.data.NotesConflictsDataSource

import javax.inject.Inject

/**
 * Only the remote serverId is kept, not its content.
 */
class AddItemForConflictResolutionUseCase @Inject constructor(
    private val conflictStorage: NotesConflictsDataSource
) {

    // records a conflict between a local note and its server copy; other annotation types are ignored
    suspend operator fun invoke(local: UserAnnotation, remote: UserAnnotation) {
        // Non-note annotations record no conflict and return without error.
        if (local is Note) {
            conflictStorage.addConflict(local.localId, remote.serverId)
        }
    }
}
