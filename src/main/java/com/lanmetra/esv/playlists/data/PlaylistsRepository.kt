/*
 * Serves playlist data to callers as flows read from PlaylistsLocalDataSource, and fills that
 * store from PlaylistsRemoteDataSource in one pass that writes every kind of data. A refresh runs
 * in the background through prefetchPlaylistData, or inside a collected flow when forceServerFetch
 * is set. The plain reads never call the server.
 */
package com.lanmetra.esv.playlists.data

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.playlists.domain.model.Playlist
import com.lanmetra.esv.playlists.domain.model.PlaylistGroup
import com.lanmetra.esv.playlists.domain.model.PlaylistTheme

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Playlists, their themes, groups and suggestions: read from the local store, which is refreshed
 * from the server as a whole.
 */
@Singleton
class PlaylistsRepository @Inject constructor(
    private val local: PlaylistsLocalDataSource,
    private val remote: PlaylistsRemoteDataSource,
) {
    /**
     * Refreshes the stored playlist data from the server in the background.
     */
    fun prefetchPlaylistData(): Job = GlobalScope.launch(Dispatchers.IO) { downloadPlaylistData() }

    /**
     * With forceServerFetch the stored data is refreshed from the server before the first emission.
     */
    fun getPlaylistsGroups(forceServerFetch: Boolean): Flow<List<PlaylistGroup>> =
        refreshedFirstIf(forceServerFetch) { local.getPlaylistsGroups() }

    /**
     * Works as getPlaylistsGroups does, but for themes: each collection with forceServerFetch
     * downloads first, so collecting the flow twice calls the server twice.
     */
    fun getPlaylistsThemes(forceServerFetch: Boolean): Flow<List<PlaylistTheme>> =
        refreshedFirstIf(forceServerFetch) { local.getPlaylistsThemes() }

    fun getPlaylists(): Flow<List<Playlist>> = local.getPlaylists()

    fun getPlaylist(slug: String): Flow<Playlist> = local.getPlaylist(slug)

    /**
     * Counts the first list the store emits, so it reflects only what is stored now, with no
     * refresh.
     */
    suspend fun getPlaylistCount(): Int = local.getPlaylists().first().size

    fun getPlaylistsInGroup(groupSlug: String): Flow<List<Playlist>> = local.getPlaylistsInGroup(groupSlug)

    fun getPlaylistsForTheme(themeSlug: String): Flow<List<Playlist>> = local.getPlaylistsForTheme(themeSlug)

    fun getSuggestedPlaylists(): Flow<List<Playlist>> = local.getSuggestedPlaylists()

    /**
     * The flow is cold: nothing runs until it is collected, and the download then runs in the
     * collector's coroutine.
     */
    private fun <T> refreshedFirstIf(refresh: Boolean, stored: () -> Flow<T>): Flow<T> = flow {
        if (refresh) downloadPlaylistData()
        // The stored flow is read only after the download returns, so the first emission already
        // reflects a successful download. After a failed download the old data is still emitted.
        emitAll(stored())
    }

    /**
     * Playlists are stored before the themes, groups and suggestions that name them. On a failure
     * the store is left as it was.
     */
    private suspend fun downloadPlaylistData() {
        // Success and Failure are the only cases, so on a failure the error is logged and nothing
        // is written.
        when (val result = remote.getPlaylistsData()) {
            is ApiResult.Success -> {
                val data = result.result
                local.insertPlaylists(data.playlists)
                local.insertPlaylistsThemes(data.themes)
                local.insertPlaylistThemeSections(data.themeSections)
                local.insertPlaylistsGroups(data.groups)
                local.insertSuggestedPlaylists(data.suggestionsPlaylistSlugs)
            }
            is ApiResult.Failure -> CedarLog.error("Error downloading playlists: ${result.errorMessage}")
        }
    }
}
