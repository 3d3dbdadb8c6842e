/*
 * Provides audio voices with the local database as the source that callers observe. Network
 * results are converted to entities and inserted, and callers read the database flow mapped to
 * models. getVoices starts the refresh without waiting for it and returns the flow at once, so
 * early emissions may hold only what was already stored.
 */
package com.lanmetra.esv.data.audio.repo

import com.lanmetra.esv.audio.model.AudioVoice
import com.lanmetra.esv.data.api.SkyhookService
import com.lanmetra.esv.data.audio.dao.AudioVoicesDao
import com.lanmetra.esv.data.audio.model.AudioVoiceEntity
import com.lanmetra.esv.data.audio.toEntity
import com.lanmetra.esv.data.audio.toModel
import com.lanmetra.esv.utils.CedarLog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AudioVoicesRepository @Inject constructor(
    private val skyhookService: SkyhookService,
    private val audioVoicesDao: AudioVoicesDao
) {

    private val voicesFlowFromDatabase: Flow<List<AudioVoice>> =
        audioVoicesDao.getAllVoicesFlow().map { entities -> entities.map { it.toModel() } }

    // Refreshes the stored voices from the network in the background and returns the database flow.
    fun getVoices(): Flow<List<AudioVoice>> {
        // Launched in GlobalScope, so the refresh is not cancelled along with the caller, and each
        // getVoices call starts its own request.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = skyhookService.getAudioVoices()
                val entities = mutableListOf<AudioVoiceEntity>()
                for (responseModel in response) {
                    entities.add(responseModel.toEntity())
                }
                audioVoicesDao.insertVoices(entities)
            } catch (e: Exception) {
                CedarLog.e(e)
            }
        }
        return voicesFlowFromDatabase
    }

    suspend fun getLocalVoiceIfExists(slug: String?): AudioVoice? =
        audioVoicesDao.getVoice(slug)?.toModel()

}
