/*
 * Holds the whole playlist catalogue in one response. Each playlist is described once, in
 * playlists. Themes, groups and theme sections refer to other entries only by slug, so building a
 * screen means looking each slug up in the list it points to.
 */
package com.lanmetra.esv.remote.models.playlists

/**
 * The playlists and how they are grouped: themes and groups list playlist slugs, theme sections
 * list theme slugs.
 */
data class PlaylistsResponse(
    val themes: List<PlaylistThemeResponse>,
    val themeSections: List<PlaylistThemeSectionResponse>,
    val groups: List<PlaylistGroupResponse>,
    val playlists: List<PlaylistResponse>,
    val suggestedPlaylists: List<String>,
)

data class PlaylistThemeResponse(
    val slug: String,
    val name: String,
    val playlists: List<String>,
)

data class PlaylistThemeSectionResponse(
    val slug: String,
    val title: String,
    val themes: List<String>,
)

data class PlaylistGroupResponse(
    val slug: String,
    val name: String,
    val playlists: List<String>,
)

/**
 * The entry that theme and group slug lists point to, matched on its slug.
 */
data class PlaylistResponse(
    val slug: String,
    val name: String,
    val description: String,
    val image: String,
    val tracks: List<PlaylistTrackResponse>,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val createdOn: String,
    val updatedOn: String,
)

/**
 * One passage of a playlist, between two verse ids, [duration] seconds long.
 */
data class PlaylistTrackResponse(
    val startRef: String,
    val endRef: String,
    val duration: Int,
)
