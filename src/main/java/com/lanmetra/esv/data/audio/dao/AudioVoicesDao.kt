package com.lanmetra.esv.data.audio.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.lanmetra.esv.data.audio.model.AudioVoiceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AudioVoicesDao {

    /**
     * REPLACE means a voice whose slug already exists overwrites the stored row.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertVoices(voices: List<AudioVoiceEntity>)

    @Query("SELECT * FROM voices")
    suspend fun getAllVoices(): List<AudioVoiceEntity>

    /**
     * Emits again whenever the voices table changes.
     */
    @Query("SELECT * FROM voices")
    fun getAllVoicesFlow(): Flow<List<AudioVoiceEntity>>

    /**
     * slug is the primary key, so at most one row matches; a slug not stored gives null.
     */
    @Query("SELECT * FROM voices WHERE slug = :slug LIMIT 1")
    suspend fun getVoice(slug: String): AudioVoiceEntity?

}
