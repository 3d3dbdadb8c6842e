/*
 * Room access to the audio_voices table: suspend wrappers over protected blocking queries, run
 * through onIo, plus flows for observing. Unlike the music DAO, it inserts and deletes row by row
 * instead of replacing the whole set. Voices missing from a new list therefore stay stored until
 * deleted.
 */
package com.lanmetra.esv.database.audio.voices

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanmetra.esv.database.onIo
import kotlinx.coroutines.flow.Flow

/**
 * Voices in the order they were written; inserting a known slug replaces its row, which then
 * comes last.
 */
@Dao
abstract class AudioVoicesDao {
    suspend fun getVoice(slug: String): AudioVoiceEntity? = onIo { getVoiceBlocking(slug) }

    @Query("SELECT * FROM audio_voices WHERE slug = :slug")
    abstract fun getVoiceFlow(slug: String): Flow<AudioVoiceEntity?>

    /**
     * A one-time snapshot; getAllVoicesFlow follows later changes.
     */
    suspend fun getAllVoices(): List<AudioVoiceEntity> = onIo { getAllVoicesBlocking() }

    @Query("SELECT * FROM audio_voices ORDER BY rowid")
    abstract fun getAllVoicesFlow(): Flow<List<AudioVoiceEntity>>

    suspend fun insertVoices(voices: List<AudioVoiceEntity>) = onIo { insertVoicesBlocking(voices) }

    /**
     * Matches on the slug only.
     */
    suspend fun deleteVoice(voice: AudioVoiceEntity) = onIo { deleteVoiceBlocking(voice) }

    @Query("SELECT * FROM audio_voices WHERE slug = :slug")
    protected abstract fun getVoiceBlocking(slug: String): AudioVoiceEntity?

    @Query("SELECT * FROM audio_voices ORDER BY rowid")
    protected abstract fun getAllVoicesBlocking(): List<AudioVoiceEntity>

    /**
     * SQLite's REPLACE deletes the clashing row and inserts a fresh one, which gets a new, higher
     * rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertVoicesBlocking(voices: List<AudioVoiceEntity>)

    @Delete
    protected abstract fun deleteVoiceBlocking(voice: AudioVoiceEntity)
}
