package com.lanmetra.esv.audio

import com.lanmetra.esv.audio.domain.model.AudioQuality
import com.lanmetra.esv.utils.NetworkManager
import javax.inject.Inject

/**
 * Determine the quality appropriate for audio playback according to the following:
 * 1. If the current network is unmetered, use high quality
 * 2. Else if the device is in data saver mode, use low quality
 * 3. Else, use medium quality
 */
class AutoDetermineAudioQualityUseCase @Inject constructor(private val networkManager: NetworkManager) {
    fun execute(): AudioQuality {
        // Unmetered networks always get HIGH, whatever the data saver setting; data saver only
        // matters on metered ones.
        return if (networkManager.isNetworkMetered) {
            if (networkManager.isDataSaverMode) {
                AudioQuality.LOW
            } else {
                AudioQuality.MEDIUM
            }
        } else {
            AudioQuality.HIGH
        }
    }
}
