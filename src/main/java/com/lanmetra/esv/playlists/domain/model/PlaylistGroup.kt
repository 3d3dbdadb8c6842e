/*
 * Immutable value that labels an ordered list of playlists with a slug and title.
 */
package com.lanmetra.esv.playlists.domain.model

data class PlaylistGroup(
    val slug: String,
    val title: String,
    val playlists: List<Playlist>,
)
