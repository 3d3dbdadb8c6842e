/*
 * Declares local storage for audio voices: bulk insert, single delete, and lookup by slug or of
 * all voices, either once or as a flow.
 */
package com.lanmetra.esv.audio.data.voices

import com.lanmetra.esv.audio.domain.model.AudioVoice
import kotlinx.coroutines.flow.Flow

interface AudioVoicesLocalDataSource {

    suspend fun insertVoices(voices: List<AudioVoice>)

    suspend fun deleteVoice(voice: AudioVoice)

    suspend fun getVoice(slug: String): AudioVoice?

    fun getVoiceFlow(slug: String): Flow<AudioVoice?>

    suspend fun getAllVoices(): List<AudioVoice>

    fun getAllVoicesFlow(): Flow<List<AudioVoice>>

}
