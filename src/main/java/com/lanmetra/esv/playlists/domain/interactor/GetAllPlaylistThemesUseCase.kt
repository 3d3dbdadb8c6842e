/*
 * Passes theme reads straight through to the repository, with no sorting or filtering.
 */
package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.model.PlaylistTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * [GetAllPlaylistThemesUseCase] is used to get all [PlaylistTheme] from the [PlaylistsRepository]
 */
class GetAllPlaylistThemesUseCase @Inject constructor(private val repo: PlaylistsRepository) {
    /**
     * forceServerFetch defaults to false and is forwarded unchanged to getPlaylistsThemes.
     */
    operator fun invoke(forceServerFetch: Boolean = false): Flow<List<PlaylistTheme>> =
        repo.getPlaylistsThemes(forceServerFetch)
}
