package com.lanmetra.esv.remote.models.favorites

/**
 * Favorites the verse range between two verse ids.
 */
data class SetFavoriteRequest(
    val startRef: Int,
    val endRef: Int,
)
