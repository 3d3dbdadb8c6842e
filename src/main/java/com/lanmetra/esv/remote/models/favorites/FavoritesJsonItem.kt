package com.lanmetra.esv.remote.models.favorites

/**
 * A favorite verse range as the sync lists and answers it; [deleted_on] is set once it was deleted.
 */
data class FavoritesJsonItem(
    val id: Int,
    val start_ref: String,
    val end_ref: String,
    val updated_on: String,
    val deleted_on: String? = null,
)
