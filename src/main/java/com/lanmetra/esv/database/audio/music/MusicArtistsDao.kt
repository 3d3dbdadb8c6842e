/*
 * Room access to the music_artists table: flows for observing, and suspend wrappers that run the
 * protected blocking queries on the IO dispatcher through onIo. A replace deletes every row and
 * inserts the new list inside one transaction. Flow observers are told only after the commit, so
 * they never see the table empty between the two steps.
 */
package com.lanmetra.esv.database.audio.music

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lanmetra.esv.database.onIo
import kotlinx.coroutines.flow.Flow

/**
 * Music artists in the order they were stored.
 */
@Dao
abstract class MusicArtistsDao {
    suspend fun getMusicArtist(slug: String): MusicArtistEntity? = onIo { getMusicArtistBlocking(slug) }

    @Query("SELECT * FROM music_artists WHERE slug = :slug")
    abstract fun getMusicArtistFlow(slug: String): Flow<MusicArtistEntity?>

    /**
     * Ordering by rowid gives insertion order, so after a replace the rows follow the order of the
     * given list.
     */
    @Query("SELECT * FROM music_artists ORDER BY rowid")
    abstract fun getAllMusicArtistsFlow(): Flow<List<MusicArtistEntity>>

    /**
     * The stored artists become exactly [artists], in one transaction.
     */
    suspend fun replaceMusicArtists(artists: List<MusicArtistEntity>) = onIo { replaceMusicArtistsBlocking(artists) }

    @Query("SELECT * FROM music_artists WHERE slug = :slug")
    protected abstract fun getMusicArtistBlocking(slug: String): MusicArtistEntity?

    @Transaction
    protected open fun replaceMusicArtistsBlocking(artists: List<MusicArtistEntity>) {
        deleteAllMusicArtists()
        insertMusicArtists(artists)
    }

    @Query("DELETE FROM music_artists")
    protected abstract fun deleteAllMusicArtists()

    /**
     * The table is empty just before this runs, so REPLACE matters only for a slug repeated within
     * one list; the later entry wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertMusicArtists(artists: List<MusicArtistEntity>)
}
