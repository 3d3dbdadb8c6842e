package com.lanmetra.esv.playlists.data

/**
 * A section of themes: its themes by slug, in the section's order.
 */
data class PlaylistThemeSectionsData(
    val slug: String,
    val title: String,
    val themes: List<String>,
)
