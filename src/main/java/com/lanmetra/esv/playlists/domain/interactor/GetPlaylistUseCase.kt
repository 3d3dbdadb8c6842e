package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.model.Playlist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * [GetPlaylistUseCase] is used to get a [Playlist] from the [PlaylistsRepository]
 */
class GetPlaylistUseCase @Inject constructor(private val repo: PlaylistsRepository) {
    /**
     * Emits each time the repository does for this slug, not a single value.
     */
    operator fun invoke(slug: String): Flow<Playlist> = repo.getPlaylist(slug)
}
