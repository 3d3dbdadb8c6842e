package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.model.Playlist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * [GetSuggestedPlaylistsUseCase] is used to get the suggested [Playlist]s from the [PlaylistsRepository]
 */
class GetSuggestedPlaylistsUseCase @Inject constructor(private val repo: PlaylistsRepository) {
    /**
     * Passes the repository flow through with no sorting or filtering.
     */
    operator fun invoke(): Flow<List<Playlist>> = repo.getSuggestedPlaylists()
}
