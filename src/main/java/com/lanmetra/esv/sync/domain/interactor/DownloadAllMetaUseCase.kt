/*
 * Runs the four metadata downloads and the reading-plan sync concurrently on the IO dispatcher.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.audio.domain.interactor.artists.GetMusicArtistsUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase
import com.lanmetra.esv.library.domain.interactor.DownloadLibraryMetaUseCase
import com.lanmetra.esv.playlists.domain.interactor.DownloadAllPlaylistsUseCase
import com.lanmetra.esv.utils.awaitAll

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadAllMetaUseCase @Inject constructor(
    private val downloadLibrary: DownloadLibraryMetaUseCase,
    private val downloadPlaylists: DownloadAllPlaylistsUseCase,
    private val downloadAudioVoices: DownloadAudioVoicesUseCase,
    private val downloadMusicArtists: GetMusicArtistsUseCase,
    private val syncReadingPlans: SyncAllReadingPlansDataUseCase
) {
    /**
     * withContext returns only after every launched child finishes; if one throws, the remaining
     * jobs are cancelled and the exception reaches the caller.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // Each launch starts at once, so the five calls overlap; their order here sets no order
        // between them.
        awaitAll(
            launch { downloadLibrary() },
            launch { downloadPlaylists() },
            launch { downloadAudioVoices() },
            launch { downloadMusicArtists() },
            launch { syncReadingPlans() }
        )
    }
}
