/*
 * Fetches the notes that the local store holds for a verse range, in one suspending call.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import javax.inject.Inject

class GetNotesForRangeUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(range: BibleRefRange) = local.getNotesForRange(range)
}
