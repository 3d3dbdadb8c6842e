/*
 * Request body for a new note: its text and the verse ranges it covers.
 */
package com.lanmetra.esv.remote.models.notes

data class CreateNoteRequest(
    val content: String,
    val refs: List<RefPairJsonItem>,
)
