package com.lanmetra.esv.remote.models.notes

/**
 * A note as the sync lists and answers it: its content and the verse ranges it is on;
 * [deleted_on] is set once it was deleted.
 */
data class NotesJsonItem(
    val id: Int,
    val content: String,
    val refs: List<RefPairJsonItem>,
    val updated_on: String,
    val deleted_on: String? = null,
)
