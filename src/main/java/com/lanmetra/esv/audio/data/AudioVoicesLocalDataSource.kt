/*
 * Local voice store: the full list as a flow or a single read, bulk insert, single delete and
 * lookup by slug.
 */
package com.lanmetra.esv.audio.data

import com.lanmetra.esv.audio.domain.model.AudioVoice
import kotlinx.coroutines.flow.Flow

interface AudioVoicesLocalDataSource {
    fun getAllVoicesFlow(): Flow<List<AudioVoice>>
    suspend fun getAllVoices(): List<AudioVoice>
    suspend fun insertVoices(voices: List<AudioVoice>)
    suspend fun deleteVoice(voice: AudioVoice)
    suspend fun getVoice(slug: String?): AudioVoice?
}
