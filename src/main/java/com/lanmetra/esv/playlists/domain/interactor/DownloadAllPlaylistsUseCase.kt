/*
 * Wraps the repository's playlist prefetch as an injectable, invokable use case.
 */
package com.lanmetra.esv.playlists.domain.interactor

import com.lanmetra.esv.playlists.data.PlaylistsRepository
import javax.inject.Inject

class DownloadAllPlaylistsUseCase @Inject constructor(private val repo: PlaylistsRepository) {
  operator fun invoke() = repo.prefetchPlaylistData()
}
