/*
 * Joins stored usage metadata with the repository's full playlist list to produce recently used
 * playlists, newest first.
 */
package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistMetaDatastore
import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.model.Playlist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetRecentPlaylistsUseCase @Inject constructor(
    private val repo: PlaylistsRepository,
    private val playlistMeta: PlaylistMetaDatastore
) {
    /**
     * combine waits for both sources, then re-emits on either. Metadata whose slug matches no
     * playlist is dropped by mapNotNull.
     */
    operator fun invoke(): Flow<List<Playlist>> {
        // Pull in all playlists
        return combine(
            repo.getPlaylists(),
            playlistMeta.getRecentPlaylists(),
        ) { playlists, recentPlaylists ->
            recentPlaylists
                .sortedByDescending { it.lastUsed }
                .mapNotNull { meta -> playlists.firstOrNull { p -> p.slug == meta.playlistSlug } }
        }
    }
}
