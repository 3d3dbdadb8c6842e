/*
 * Returns the local store's Flow of active note lists unchanged, for callers that observe it.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.lanmetra.esv.notes.data.NotesLocalDataSource
import javax.inject.Inject

class GetActiveNotesFlowUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    operator fun invoke() = local.getActiveNotesFlow()
}
