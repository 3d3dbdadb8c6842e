package com.lanmetra.esv.playlists.data

/**
 * A group as stored: its playlists by slug, in the group's order.
 */
data class PlaylistGroupData(
    val slug: String,
    val title: String,
    val playlistSlugs: List<String>,
)
