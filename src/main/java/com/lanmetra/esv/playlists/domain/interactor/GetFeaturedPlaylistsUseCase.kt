package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.domain.model.Playlist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * [GetFeaturedPlaylistsUseCase] is used to get the featured [Playlist]s via [GetPlaylistsInGroupUseCase]
 */
class GetFeaturedPlaylistsUseCase @Inject constructor(
    private val getPlaylistsInGroup: GetPlaylistsInGroupUseCase
) {
    operator fun invoke(): Flow<List<Playlist>> {
        // Featured playlists are the group with this fixed slug; renaming the group breaks this
        // lookup.
        return getPlaylistsInGroup("featured-playlists")
    }
}
