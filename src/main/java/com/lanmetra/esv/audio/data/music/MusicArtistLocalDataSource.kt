package com.lanmetra.esv.audio.data.music

import com.lanmetra.esv.audio.domain.model.MusicArtist
import kotlinx.coroutines.flow.Flow

interface MusicArtistLocalDataSource {

    /**
     * Returns a non-null artist, unlike getMusicArtistFlow, which can emit null for an unknown
     * slug.
     */
    suspend fun getMusicArtist(slug: String): MusicArtist

    fun getMusicArtistFlow(slug: String): Flow<MusicArtist?>

    fun getAllMusicArtistsFlow(): Flow<List<MusicArtist>>

    suspend fun replaceMusicArtists(artists: List<MusicArtist>)

}
