/*
 * Separate AudioSettings instances must read and write one shared store. Playback speed and text
 * tracking default to 1 and true. The preferred voice reads as the default voice until one is set,
 * and again after resetPreferredVoice.
 */
package com.lanmetra.esv.audio

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // One test: the store is one per process, so a second test would see this one's writes.
    @Test
    fun instancesShareOneStoreAndThePreferredVoiceFallsBackToTheDefault() = runBlocking {
        // Each injection builds a new AudioSettings; all of them must read the one file.
        val player = AudioSettings(context)
        val controls = AudioSettings(context)
        assertEquals(1f, player.playbackSpeed.first())
        assertEquals(true, player.trackText.first())
        // No default voice has been set yet, so the preferred voice has nothing to fall back to
        // and is null.
        assertNull(player.preferredVoice.first())

        controls.setPlaybackSpeed(1.5f)
        controls.setTextTracking(false)
        controls.setDefaultVoice("david")
        assertEquals(1.5f, player.playbackSpeed.first())
        assertEquals(false, player.trackText.first())
        assertEquals("david", player.preferredVoice.first())

        controls.setPreferredVoice("kristyn")
        assertEquals("kristyn", player.preferredVoice.first())
        // Setting a preferred voice leaves the default voice unchanged.
        assertEquals("david", player.defaultVoice.first())
        player.resetPreferredVoice()
        assertEquals("david", controls.preferredVoice.first())
    }
}
