/*
 * Turns system settings changes into music-volume readings for a callback.
 */
package com.lanmetra.esv.audio

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/**
 * Watches the system settings (registered on `Settings.System.CONTENT_URI`) and reports the music
 * stream's volume to [onVolumeChange] whenever a change arrives, on the main thread. Every settings
 * change is reported, so the same volume may come more than once.
 */
class VolumeChangeObserver(
    context: Context,
    private val onVolumeChange: (Int) -> Unit,
) : ContentObserver(Handler(Looper.getMainLooper())) {

    /**
     * Fetched once at construction; only this service is kept, not the context.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Only the one-argument form is overridden; the platform's Uri variants delegate to it by
     * default.
     */
    override fun onChange(selfChange: Boolean) {
        // Reads the current volume afresh, because the change notice does not say which setting
        // changed.
        onVolumeChange(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
