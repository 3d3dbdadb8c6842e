/*
 * Exposes the repository's playlist count as a suspending, injectable use case.
 */
package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import javax.inject.Inject

class GetPlaylistCountUseCase @Inject constructor(private val repo: PlaylistsRepository) {
    suspend operator fun invoke() = repo.getPlaylistCount()
}
