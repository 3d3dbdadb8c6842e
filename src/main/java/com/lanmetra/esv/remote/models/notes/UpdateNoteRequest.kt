package com.lanmetra.esv.remote.models.notes

/**
 * A note's new content; its verse ranges stay as they are.
 */
data class UpdateNoteRequest(
    val content: String,
)
