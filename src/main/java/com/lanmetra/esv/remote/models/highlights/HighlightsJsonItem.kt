package com.lanmetra.esv.remote.models.highlights

/**
 * A highlighted verse range as the sync lists and answers it; [deleted_on] is set once it was
 * deleted.
 */
data class HighlightsJsonItem(
    val id: Int,
    val color: String,
    val start_ref: String,
    val end_ref: String,
    val updated_on: String,
    val deleted_on: String? = null,
)
