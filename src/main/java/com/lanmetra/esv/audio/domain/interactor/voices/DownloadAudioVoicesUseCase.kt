package com.lanmetra.esv.audio.domain.interactor.voices

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.data.voices.AudioVoicesRemoteDataSource
import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.domain.ApiResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class DownloadAudioVoicesUseCase @Inject constructor(
    private val local: AudioVoicesLocalDataSource,
    private val remote: AudioVoicesRemoteDataSource,
    private val setDefaultAudioVoice: SetDefaultAudioVoiceUseCase,
    private val getPreferredAudioVoice: GetPreferredAudioVoiceUseCase,
    private val resetPreferredAudioVoice: ResetPreferredAudioVoiceUseCase
) {
    /**
     * Returns immediately; the download, sync and preference checks finish in the background, so
     * callers cannot await or observe the outcome.
     */
    operator fun invoke() {
        // Launched in GlobalScope so the work is not cancelled together with the caller's scope.
        GlobalScope.launch(Dispatchers.IO) {

            when (val result = remote.getAudioVoices()) {
                is ApiResult.Success -> {
                    // The result pairs the offered voices with the slug of the default voice.
                    val (voices, defaultVoiceSlug) = result.result
                    // Local voices are synced before the preferred voice is checked, so the check
                    // runs against the new list.
                    updateLocalVoices(voices)
                    setDefaultAudioVoice(defaultVoiceSlug)
                    checkResetPreferredVoice(voices)
                }
                is ApiResult.Failure -> {
                    CedarLog.error("Error downloading audio voices: ${result.errorMessage}")
                    // On failure nothing local changes: stored voices, default and preferred voice
                    // all stay as they were.
                    return@launch
                }
            }
        }
    }

    // Update the locally stored voices to match the remote ones
    private suspend fun updateLocalVoices(remoteVoices: List<AudioVoice>) {
        // Insert the remote voices locally
        local.insertVoices(remoteVoices)

        // Remove local voices that are no longer offered
        deleteRemovedVoices(remoteVoices)
    }

    // Delete local voices that no longer exist in remote
    private suspend fun deleteRemovedVoices(remoteVoices: List<AudioVoice>) {
        // Read after the insert, so this list includes the just-inserted remote voices and only
        // stale ones match below.
        val localVoices = local.getAllVoices()

        localVoices.forEach { localVoice ->
            // This local voice no longer exists, so remove it
            if (remoteVoices.none { it.slug == localVoice.slug }) {
                local.deleteVoice(localVoice)
            }
        }
    }

    // Reset the preferred audio voice if it is no longer offered or the user no longer has access to it.
    private suspend fun checkResetPreferredVoice(remoteVoices: List<AudioVoice>) {
        // Only the first emission is taken; with no preferred voice set there is nothing to reset.
        val preferredVoice = getPreferredAudioVoice().first() ?: return

        // The preferred voice is no longer offered
        if (remoteVoices.none { it.slug == preferredVoice.slug }) {
            resetPreferredAudioVoice()
        } else {
            // The preferred voice is still offered and the user has access, so keep it
            if (preferredVoice.hasAccess) return

            // The user has no access to the preferred voice
            resetPreferredAudioVoice()
        }
    }
}
