/*
 * Reads every playlist group from the repository and reorders each group's playlists so the ones
 * with access come first.
 */
package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.model.PlaylistGroup
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * [GetAllPlaylistGroupsUseCase] is used to get all [PlaylistGroup] from the [PlaylistsRepository]
 */
class GetAllPlaylistGroupsUseCase @Inject constructor(private val repo: PlaylistsRepository) {
    operator fun invoke(forceServerFetch: Boolean = false): Flow<List<PlaylistGroup>> =
        repo.getPlaylistsGroups(forceServerFetch).map {
            // Each group is copied, not mutated. sortedByDescending on a Boolean puts true first
            // and is stable, so [A(no), B(yes), C(yes)] becomes [B, C, A].
            it.map { group ->
                group.copy(
                    playlists = group.playlists.sortedByDescending { playlist -> playlist.hasAccess }
                )
            }
        }
}
