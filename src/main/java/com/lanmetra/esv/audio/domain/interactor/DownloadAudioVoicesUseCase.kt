/*
 * Syncs the local voice store with the remote voice list in the background. Invoking it starts a
 * coroutine and returns at once. The coroutine fetches the remote data, inserts its voices,
 * deletes local voices whose slug is absent remotely and records the remote default. It then
 * resets the preferred voice if that voice is gone or lacks access. An exception at any step is
 * logged and ends the run, so the later steps are skipped.
 */
package com.lanmetra.esv.audio.domain.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.audio.data.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.data.AudioVoicesRemoteDataSource
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DownloadAudioVoicesUseCase @Inject constructor(
    private val local: AudioVoicesLocalDataSource,
    private val remote: AudioVoicesRemoteDataSource,
    private val setDefaultAudioVoice: SetDefaultAudioVoiceUseCase,
    private val getPreferredAudioVoice: GetPreferredAudioVoiceUseCase,
    private val resetPreferredAudioVoice: ResetPreferredAudioVoiceUseCase
) {
    operator fun invoke() {
        // GlobalScope ties this work to no caller, so the work is not cancelled along with the
        // caller and callers cannot await it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val remoteData = remote.getAudioVoices()
                val remoteVoices = remoteData.voices
                val defaultVoice = remoteData.defaultVoice

                updateLocalVoices(remoteVoices)
                setDefaultAudioVoice(defaultVoice)
                checkResetPreferredVoice(remoteVoices)
            } catch (e: Exception) {
                CedarLog.e(e)
            }
        }
    }

    private suspend fun updateLocalVoices(remoteVoices: List<AudioVoice>) {
        local.insertVoices(remoteVoices)
        // Deletion runs after insertion and compares slugs only; an empty remote list removes
        // every local voice.
        deleteRemovedVoices(remoteVoices)
    }

    private suspend fun deleteRemovedVoices(remoteVoices: List<AudioVoice>) {
        val localVoices = local.getAllVoices()
        for (localVoice in localVoices) {
            val voiceExists = remoteVoices.any { remoteVoice -> remoteVoice.slug == localVoice.slug }

            if (!voiceExists) {
                local.deleteVoice(localVoice)
            }
        }
    }

    // Resets the preferred voice when it is no longer offered remotely or is no longer accessible.
    private suspend fun checkResetPreferredVoice(remoteVoices: List<AudioVoice>) {
        // first() reads the current preferred voice once instead of observing it.
        val preferredVoice = getPreferredAudioVoice().first()
        if (preferredVoice == null) {
            return
        }

        val isVoiceAvailable = remoteVoices.any { voice -> voice.slug == preferredVoice.slug }

        if (!isVoiceAvailable || !preferredVoice.hasAccess) {
            resetPreferredAudioVoice()
        }
    }
}
