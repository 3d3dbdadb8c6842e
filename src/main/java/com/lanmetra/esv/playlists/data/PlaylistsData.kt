package com.lanmetra.esv.playlists.data

import com.lanmetra.esv.playlists.domain.model.Playlist

/**
 * Everything the server tells about playlists in one answer: the playlists, and the themes, theme
 * sections, groups and suggestions that list them by slug.
 */
data class PlaylistsData(
    val themes: List<PlaylistThemeData>,
    val themeSections: List<PlaylistThemeSectionsData>,
    val groups: List<PlaylistGroupData>,
    val playlists: List<Playlist>,
    val suggestionsPlaylistSlugs: List<String>,
)
