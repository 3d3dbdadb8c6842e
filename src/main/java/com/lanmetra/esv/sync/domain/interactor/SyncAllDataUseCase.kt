/*
 * Runs a full data refresh by starting seven download and sync use cases concurrently on the IO
 * dispatcher. When called offline, it instead launches a background collector on the network flow
 * that reruns the refresh whenever the flow reports online. A mutex keeps refreshes from
 * overlapping.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.audio.domain.interactor.artists.GetMusicArtistsUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase
import com.lanmetra.esv.library.domain.interactor.DownloadLibraryMetaUseCase
import com.lanmetra.esv.playlists.domain.interactor.DownloadAllPlaylistsUseCase
import com.lanmetra.esv.utils.awaitAll
import com.lanmetra.esv.utils.NetworkManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class SyncAllDataUseCase @Inject constructor(
  private val downloadLibrary: DownloadLibraryMetaUseCase,
  private val downloadPlaylists: DownloadAllPlaylistsUseCase,
  private val downloadAudioVoices: DownloadAudioVoicesUseCase,
  private val downloadMusicArtists: GetMusicArtistsUseCase,
  private val syncReadingPlans: SyncAllReadingPlansDataUseCase,
  private val syncAnnotations: SyncAllUserAnnotationsUseCase,
  private val syncHomeVerse: SyncHomeVerseUseCase,
  private val networkManager: NetworkManager,
) {
  /**
   * Offline watcher; each offline call cancels and replaces it, so this instance keeps at most
   * one.
   */
  private var syncJob: Job? = null
  private val lock = Mutex()

  suspend operator fun invoke() {
    if (networkManager.hasNetworkConnection) {
      sync()
    } else {
      // Offline: sync whenever the connection comes back
      syncJob?.cancel()
      // GlobalScope keeps the watcher alive after invoke returns, until the next offline call
      // cancels it.
      syncJob = GlobalScope.launch(Dispatchers.IO) {
        // collectLatest cancels an in-progress sync when a new network value arrives, so going
        // offline mid-sync aborts that run.
        networkManager.hasNetwork.collectLatest { online ->
          if (online) {
            sync()
          }
        }
      }
    }
  }

  private suspend fun sync() {
    withContext(Dispatchers.IO) {
      // The launches are children of the withContext scope, so the lock stays held until all seven
      // finish, and one failing cancels the others.
      lock.withLock {
        awaitAll(
          launch { downloadLibrary() },
          launch { downloadPlaylists() },
          launch { downloadAudioVoices() },
          launch { downloadMusicArtists() },
          launch { syncReadingPlans() },
          launch { syncAnnotations() },
          launch { syncHomeVerse() },
        )
      }
    }
  }

}
