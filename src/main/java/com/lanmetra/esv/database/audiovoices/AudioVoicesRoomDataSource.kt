/*
 * Implements AudioVoicesLocalDataSource on top of Room. Each call forwards to the matching DAO
 * method and converts between AudioVoice models and AudioVoiceEntity rows with this package's
 * mappers, so query, conflict and delete rules come from the DAO.
 */
package com.lanmetra.esv.database.audiovoices

import com.lanmetra.esv.audio.data.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AudioVoicesRoomDataSource @Inject constructor(
    private val dao: AudioVoicesDao
) : AudioVoicesLocalDataSource {

    /**
     * Returns null when no row has this slug, and skips mapping.
     */
    override suspend fun getVoice(slug: String): AudioVoice? =
        dao.getVoice(slug)?.toModel()

    override suspend fun getAllVoices(): List<AudioVoice> =
        dao.getAllVoices().map { it.toModel() }

    /**
     * Maps each emitted list, so every table change yields a newly converted model list.
     */
    override fun getAllVoicesFlow(): Flow<List<AudioVoice>> =
        dao.getAllVoicesFlow().map { list -> list.map { it.toModel() } }

    override suspend fun insertVoices(voices: List<AudioVoice>) =
        dao.insertVoices(voices.toEntities())

    override suspend fun deleteVoice(voice: AudioVoice) =
        dao.deleteVoice(voice.toEntity())
}
