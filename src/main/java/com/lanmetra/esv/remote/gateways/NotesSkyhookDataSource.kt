/*
 * Reads and changes notes through the Skyhook service. getNotes wraps its fetch in apiResult,
 * while addNote, updateNote and deleteNote run on Dispatchers.IO without it, so exceptions from
 * those calls reach the caller. Add and update rebuild a Note from the server response but keep
 * the caller's localId, pairing it with the returned serverId.
 */
package com.lanmetra.esv.remote.gateways

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.toJsonRequestBody
import com.lanmetra.esv.remote.mappers.toNotesModels
import com.lanmetra.esv.remote.models.notes.UpdateNoteRequest
import com.lanmetra.esv.utils.TimeHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotesSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider
) {

    /**
     * Being a getter, this asks the provider for the service on every access.
     */
    private val skyhook get() = skyhookProvider.getSkyhookService(false)

    suspend fun getNotes(): ApiResult<List<Note>> = apiResult {
        skyhook.getNotes().toNotesModels()
    }

    // region Mutation APIs
    suspend fun addNote(note: Note): Note = withContext(Dispatchers.IO) {
        skyhook.addNote(note.toJsonRequestBody()).let { response ->
            Note(
                serverId = response.id,
                content = response.content,
                updatedOn = TimeHelper.parseZonedTimestamp(response.updated_on),
                refs = response.refs.let { refs ->
                    refs.map {
                        // Each ref's start_ref and end_ref verse ids become one BibleRefRange; an
                        // empty refs list yields a note with no ranges.
                        BibleRefRange(
                            BibleRef.fromVerseId(it.start_ref),
                            BibleRef.fromVerseId(it.end_ref)
                        )
                    }
                },
                localId = note.localId
            )
        }
    }

    suspend fun updateNote(note: Note): Note = withContext(Dispatchers.IO) {
        // Only the content is sent, keyed by serverId; updatedOn and refs come from the server
        // response rather than from the passed note.
        skyhook.updateNote(
            note.serverId,
            UpdateNoteRequest(content = note.content)
        ).let { response ->
            Note(
                serverId = response.id,
                content = response.content,
                updatedOn = TimeHelper.parseZonedTimestamp(response.updated_on),
                refs = response.refs.let { refs ->
                    refs.map {
                        BibleRefRange(
                            BibleRef.fromVerseId(it.start_ref),
                            BibleRef.fromVerseId(it.end_ref)
                        )
                    }
                },
                localId = note.localId
            )
        }
    }

    suspend fun deleteNote(id: Int) {
        withContext(Dispatchers.IO) {
            // The response is discarded; the function returns Unit once the call completes.
            skyhook.deleteNote(id)
        }
    }
    // endregion
}
