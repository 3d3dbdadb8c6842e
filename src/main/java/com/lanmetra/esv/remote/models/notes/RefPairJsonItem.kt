package com.lanmetra.esv.remote.models.notes

/**
 * One verse range of a note: the verse ids of its first and last verse.
 */
data class RefPairJsonItem(
    val start_ref: String,
    val end_ref: String,
)
