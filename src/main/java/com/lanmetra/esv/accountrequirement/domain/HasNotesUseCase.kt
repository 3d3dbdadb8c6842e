/*
 * Reports, as a flow of flags, whether any active notes exist.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesFlowUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class HasNotesUseCase @Inject constructor(
    private val getActiveNotes: GetActiveNotesFlowUseCase
) {
    operator fun invoke(): Flow<Boolean> {
        // Each list emitted upstream yields one flag, and an empty list gives false.
        return getActiveNotes().map { notes ->
            notes.isNotEmpty()
        }
    }
}
