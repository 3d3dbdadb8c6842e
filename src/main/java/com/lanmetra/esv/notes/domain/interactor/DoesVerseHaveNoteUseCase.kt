/*
 * Answers once, in a suspending call, whether the given verse has a note, by delegating to the
 * local store.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import javax.inject.Inject

class DoesVerseHaveNoteUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(ref: BibleRef) = local.doesVerseHaveNote(ref)
}
