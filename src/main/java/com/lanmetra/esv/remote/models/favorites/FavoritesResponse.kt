/*
 * The favorites list the server answers, one FavoritesJsonItem per range.
 */
package com.lanmetra.esv.remote.models.favorites

data class FavoritesResponse(
    val favorites: List<FavoritesJsonItem>,
)
