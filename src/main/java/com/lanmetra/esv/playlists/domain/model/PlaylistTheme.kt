/*
 * Same shape as PlaylistGroup: a slug and title labelling an ordered list of playlists.
 */
package com.lanmetra.esv.playlists.domain.model

data class PlaylistTheme(
    val slug: String,
    val title: String,
    val playlists: List<Playlist>,
)
