package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.model.Playlist
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * [GetPlaylistsForThemeUseCase] is used to get all [Playlist]s for a given theme from the [PlaylistsRepository]
 */
class GetPlaylistsForThemeUseCase @Inject constructor(private val repo: PlaylistsRepository) {
    /**
     * The result comes straight from the repository, with no extra sorting or filtering here.
     */
    operator fun invoke(themeSlug: String): Flow<List<Playlist>> =
        repo.getPlaylistsForTheme(themeSlug)
}
