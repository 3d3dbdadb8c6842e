/*
 * Adds a note to the local store, either built from HTML content and a single verse or passed in
 * whole.
 */
package com.lanmetra.esv.notes.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.domain.HtmlText
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.notes.domain.model.Note
import javax.inject.Inject

class AddNoteUseCase @Inject constructor(private val local: NotesLocalDataSource) {
    suspend operator fun invoke(
        @HtmlText content: String,
        ref: BibleRef
    ) {
        // The verse becomes a one-verse range whose start and end are both ref, and every other
        // Note field keeps its default.
        val note = Note(
            content = content,
            refs = listOf(
                BibleRefRange(
                    start = ref,
                    end = ref
                )
            )
        )

        local.addNote(note)
    }

    suspend operator fun invoke(note: Note) {
        local.addNote(note)
    }
}
