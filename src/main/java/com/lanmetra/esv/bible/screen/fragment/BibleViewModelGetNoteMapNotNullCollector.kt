/*
 * Takes each emitted note list, finds the note with a given localId and passes it downstream.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.lanmetra.esv.notes.domain.model.Note
import kotlinx.coroutines.flow.FlowCollector

internal class BibleViewModelGetNoteMapNotNullCollector(
    private val collector: FlowCollector<Note>,
    private val localId: String
) : FlowCollector<List<Note>> {
    override suspend fun emit(value: List<Note>) {
        // Only the first match is emitted. A list without a match emits nothing.
        value.firstOrNull { it.localId == localId }?.let { note ->
            collector.emit(note)
        }
    }
}
