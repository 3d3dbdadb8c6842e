/*
 * Adapts the voice DAO to the audio layer's local data source, converting stored entities to
 * AudioVoice models on reads and models back to entities on writes. One-shot suspend calls run the
 * DAO on Dispatchers.IO, while Flow methods only map each DAO emission.
 */
package com.lanmetra.esv.database.audio.voices

import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.database.audio.toEntities
import com.lanmetra.esv.database.audio.toEntity
import com.lanmetra.esv.database.audio.toModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AudioVoicesRoomDataSource @Inject constructor(
    private val dao: AudioVoicesDao,
) : AudioVoicesLocalDataSource {
    /**
     * A slug with no stored row yields null, kept as null by the safe call.
     */
    override suspend fun getVoice(slug: String): AudioVoice? =
        withContext(Dispatchers.IO) { dao.getVoice(slug)?.toModel() }

    /**
     * No dispatcher switch here, so the mapping runs in whatever context collects the flow.
     */
    override fun getVoiceFlow(slug: String): Flow<AudioVoice?> =
        dao.getVoiceFlow(slug).map { it?.toModel() }

    override suspend fun getAllVoices(): List<AudioVoice> =
        withContext(Dispatchers.IO) { dao.getAllVoices().map { it.toModel() } }

    override fun getAllVoicesFlow(): Flow<List<AudioVoice>> =
        dao.getAllVoicesFlow().map { list -> list.map { it.toModel() } }

    /**
     * The whole list is converted and handed to the DAO in a single call.
     */
    override suspend fun insertVoices(voices: List<AudioVoice>) {
        withContext(Dispatchers.IO) {
            dao.insertVoices(voices.toEntities())
        }
    }

    override suspend fun deleteVoice(voice: AudioVoice) {
        withContext(Dispatchers.IO) { dao.deleteVoice(voice.toEntity()) }
    }
}
