/*
 * Fetches the notes that the local store holds for a single verse, in one suspending call.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import javax.inject.Inject

class GetNotesForVerseUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(ref: BibleRef) = local.getNotesForVerse(ref)
}
