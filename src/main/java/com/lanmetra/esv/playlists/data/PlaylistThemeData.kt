package com.lanmetra.esv.playlists.data

/**
 * A theme as stored: its playlists by slug, in the theme's order.
 */
data class PlaylistThemeData(
    val slug: String,
    val title: String,
    val playlistSlugs: List<String>,
)
