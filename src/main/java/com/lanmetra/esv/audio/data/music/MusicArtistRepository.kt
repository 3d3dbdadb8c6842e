/*
 * Serves music artists from the local store and refreshes them from the remote source. Reads
 * always come from local flows. A download reaches callers only by being written into the store,
 * after which those same flows emit again.
 */
package com.lanmetra.esv.audio.data.music

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.domain.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MusicArtistRepository @Inject constructor(
    private val local: MusicArtistLocalDataSource,
    private val remote: MusicArtistsRemoteDataSource,
) {
    val localMusicArtistsFlow: Flow<List<MusicArtist>> = local.getAllMusicArtistsFlow()

    /**
     * Starts a background download that replaces the stored artists, without waiting for it; the
     * returned flow emits the stored list first, then the downloaded one. A failed download keeps
     * the stored list.
     */
    val musicArtists: Flow<List<MusicArtist>>
        get() {
            // The GlobalScope job outlives any collector. Each read of this property starts
            // another download.
            GlobalScope.launch(Dispatchers.IO) {
                // Null entries in the remote list are dropped before the stored set is replaced.
                when (val result = remote.getMusicArtists()) {
                    is ApiResult.Success -> local.replaceMusicArtists(result.result.filterNotNull())
                    is ApiResult.Failure -> CedarLog.error("Error downloading music artists: ${result.errorMessage}")
                }
            }
            return localMusicArtistsFlow
        }

    fun getLocalMusicArtistFlowIfExists(slug: String): Flow<MusicArtist?> = local.getMusicArtistFlow(slug)

    /**
     * Returns null for a null slug or when no stored artist has that slug.
     */
    suspend fun getLocalMusicArtistIfExists(slug: String?): MusicArtist? = slug?.let { local.getMusicArtist(it) }
}
