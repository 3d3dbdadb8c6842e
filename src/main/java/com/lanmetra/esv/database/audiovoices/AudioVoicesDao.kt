/*
 * Room DAO for audio_voices rows, covering lookups, bulk insert and single delete, with the
 * implementation generated from these annotations.
 */
package com.lanmetra.esv.database.audiovoices

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AudioVoicesDao {
    @Query("SELECT * FROM audio_voices WHERE slug = :slug")
    suspend fun getVoice(slug: String): AudioVoiceEntity?

    @Query("SELECT * FROM audio_voices")
    suspend fun getAllVoices(): List<AudioVoiceEntity>

    /**
     * Emits the full list again whenever the table changes.
     */
    @Query("SELECT * FROM audio_voices")
    fun getAllVoicesFlow(): Flow<List<AudioVoiceEntity>>

    /**
     * An incoming row whose slug already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoices(voices: List<AudioVoiceEntity>)

    @Delete
    suspend fun deleteVoice(voice: AudioVoiceEntity)
}
