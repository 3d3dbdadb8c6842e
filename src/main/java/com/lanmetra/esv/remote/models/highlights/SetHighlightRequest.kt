package com.lanmetra.esv.remote.models.highlights

/**
 * Highlights the verse range between two verse ids in [color].
 */
data class SetHighlightRequest(
    val color: String,
    val startRef: Int,
    val endRef: Int,
)
