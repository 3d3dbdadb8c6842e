/*
 * Exposes whether the given verse has a note as a Flow of booleans, taken straight from the local
 * store.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import javax.inject.Inject

class DoesVerseHaveNoteFlowUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    operator fun invoke(ref: BibleRef) = local.doesVerseHaveNoteFlow(ref)
}
