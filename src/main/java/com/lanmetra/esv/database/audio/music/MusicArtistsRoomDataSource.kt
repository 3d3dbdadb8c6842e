/*
 * Adapts the DAO to MusicArtistLocalDataSource by converting entities to MusicArtist models on
 * reads and models to entities on writes.
 */
package com.lanmetra.esv.database.audio.music

import com.lanmetra.esv.audio.data.music.MusicArtistLocalDataSource
import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.database.audio.toEntities
import com.lanmetra.esv.database.audio.toModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MusicArtistsRoomDataSource @Inject constructor(
    private val dao: MusicArtistsDao,
) : MusicArtistLocalDataSource {

    override suspend fun getMusicArtist(slug: String): MusicArtist? = dao.getMusicArtist(slug)?.toModel()

    /**
     * Each emission is mapped, and a null entity stays null instead of being converted.
     */
    override fun getMusicArtistFlow(slug: String): Flow<MusicArtist?> =
        dao.getMusicArtistFlow(slug).map { it?.toModel() }

    /**
     * An empty emitted list maps to an empty list.
     */
    override fun getAllMusicArtistsFlow(): Flow<List<MusicArtist>> =
        dao.getAllMusicArtistsFlow().map { entities -> entities.map { it.toModel() } }

    /**
     * The whole list is converted before the single DAO call.
     */
    override suspend fun replaceMusicArtists(artists: List<MusicArtist>) {
        dao.replaceMusicArtists(artists.toEntities())
    }
}
