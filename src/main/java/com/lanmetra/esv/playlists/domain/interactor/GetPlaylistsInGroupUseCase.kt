package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.model.Playlist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * [GetPlaylistsInGroupUseCase] is used to get all [Playlist]s in a given group from the [PlaylistsRepository]
 */
class GetPlaylistsInGroupUseCase @Inject constructor(private val repo: PlaylistsRepository) {
    /**
     * Returns the repository's order unchanged, unlike the group list, which puts accessible
     * playlists first.
     */
    operator fun invoke(groupSlug: String): Flow<List<Playlist>> =
        repo.getPlaylistsInGroup(groupSlug)
}
