package com.lanmetra.esv.audio.data.music

import com.lanmetra.esv.audio.domain.model.MusicArtist
import kotlinx.coroutines.flow.Flow

interface MusicArtistLocalDataSource {

    /**
     * Returns null for an unknown slug, as getMusicArtistFlow emits null.
     */
    suspend fun getMusicArtist(slug: String): MusicArtist?

    fun getMusicArtistFlow(slug: String): Flow<MusicArtist?>

    fun getAllMusicArtistsFlow(): Flow<List<MusicArtist>>

    suspend fun replaceMusicArtists(artists: List<MusicArtist>)

}
