/*
 * Declares the local storage contract for playlist content. Reads return Flows of domain models,
 * while suspend inserts take data-layer types for themes, groups and theme sections but domain
 * Playlist objects for playlists.
 */
package com.lanmetra.esv.playlists.data

import com.lanmetra.esv.playlists.domain.model.Playlist
import com.lanmetra.esv.playlists.domain.model.PlaylistGroup
import com.lanmetra.esv.playlists.domain.model.PlaylistTheme
import kotlinx.coroutines.flow.Flow

interface PlaylistsLocalDataSource {
    fun getPlaylistsThemes(): Flow<List<PlaylistTheme>>
    suspend fun insertPlaylistsThemes(themes: List<PlaylistThemeData>)
    fun getPlaylistsGroups(): Flow<List<PlaylistGroup>>
    suspend fun insertPlaylistsGroups(groups: List<PlaylistGroupData>)
    fun getPlaylists(): Flow<List<Playlist>>
    /**
     * Emits a non-null Playlist per emission, unlike the list-returning reads.
     */
    fun getPlaylist(slug: String): Flow<Playlist>
    suspend fun insertPlaylists(playlists: List<Playlist>)
    fun getPlaylistsInGroup(groupSlug: String): Flow<List<Playlist>>
    fun getSuggestedPlaylists(): Flow<List<Playlist>>
    /**
     * Takes only slugs, yet getSuggestedPlaylists yields full Playlist objects.
     */
    suspend fun insertSuggestedPlaylists(playlistSlugs: List<String>)
    fun getPlaylistsForTheme(themeSlug: String): Flow<List<Playlist>>
    fun getPlaylistsThemeSections(): Flow<List<PlaylistThemeSectionsData>>
    suspend fun insertPlaylistThemeSections(sections: List<PlaylistThemeSectionsData>)
}
