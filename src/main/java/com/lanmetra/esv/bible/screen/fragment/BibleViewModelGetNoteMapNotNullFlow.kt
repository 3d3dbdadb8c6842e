/*
 * Turns a flow of note lists into a flow of single notes that match one localId.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.lanmetra.esv.notes.domain.model.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public fun Flow<List<Note>>.bibleViewModelMapToGetNoteMapNotNullFlow(localId: String): Flow<Note> =
    BibleViewModelGetNoteMapNotNullFlow(this, localId)

private class BibleViewModelGetNoteMapNotNullFlow(
    private val upstream: Flow<List<Note>>,
    private val localId: String
) : Flow<Note> {
    // Each collect on the result runs one upstream collect through the matching collector.
    // Upstream lists with no match produce no downstream value.
    override suspend fun collect(collector: FlowCollector<Note>) {
        upstream.collect(
            BibleViewModelGetNoteMapNotNullCollector(
                collector,
                localId
            )
        )
    }
}
