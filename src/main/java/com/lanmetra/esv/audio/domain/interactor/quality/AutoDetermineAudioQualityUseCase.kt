/*
 * Picks a playback quality from network state: unmetered gives HIGH, metered gives MEDIUM, and
 * metered with data saver on gives LOW.
 */
package com.lanmetra.esv.audio.domain.interactor.quality

import com.lanmetra.esv.audio.domain.model.AudioQuality
import com.lanmetra.esv.utils.network.NetworkManager

import javax.inject.Inject

class AutoDetermineAudioQualityUseCase @Inject constructor(
    private val networkManager: NetworkManager
) {
    operator fun invoke(): AudioQuality {
        return if (networkManager.isNetworkMetered()) {
            // Data saver is checked only on metered networks.
            if (networkManager.isDataSaverMode()) AudioQuality.LOW else AudioQuality.MEDIUM
        } else {
            AudioQuality.HIGH
        }
    }
}
