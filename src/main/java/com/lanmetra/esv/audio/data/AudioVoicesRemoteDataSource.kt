/*
 * Fetches the remote voice list and the default voice's identifier.
 */
package com.lanmetra.esv.audio.data

interface AudioVoicesRemoteDataSource {
    suspend fun getAudioVoices(): RemoteAudioVoicesData
}
