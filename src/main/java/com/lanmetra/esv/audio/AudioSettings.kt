package com.lanmetra.esv.audio

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The store name is also its file name, so renaming it would start every user from empty
 * settings. Declared at top level so that every AudioSettings shares the one store for the file.
 */
private val Context.audioPrefsDataStore by preferencesDataStore(
    name = "audio_settings",
)

class AudioSettings @Inject constructor(
    @ApplicationContext appContext: Context,
) {
    private val audioPrefs = appContext.audioPrefsDataStore

    private val PLAYBACK_SPEED_PREF_KEY = floatPreferencesKey("playback_speed")
    private val TRACK_TEXT_PREF_KEY = booleanPreferencesKey("track_text")
    private val PREFERRED_VOICE_PREF_KEY = stringPreferencesKey("preferred_voice")
    private val DEFAULT_VOICE_PREF_KEY = stringPreferencesKey("default_voice")
    private val PREFERRED_ARTIST_PREF_KEY = stringPreferencesKey("preferred_artist")

    /**
     * Each flow re-emits whenever any key in the store changes, so collectors may see the same
     * value repeated. An unset speed reads as 1f.
     */
    val playbackSpeed: Flow<Float> = audioPrefs.data.map { settings ->
        settings[PLAYBACK_SPEED_PREF_KEY] ?: 1f
    }
    /**
     * Text tracking is on until the user explicitly turns it off.
     */
    val trackText: Flow<Boolean> = audioPrefs.data.map { settings ->
        settings[TRACK_TEXT_PREF_KEY] ?: true
    }
    /**
     * Null until setDefaultVoice has run at least once.
     */
    val defaultVoice: Flow<String?> = audioPrefs.data.map { settings ->
        settings[DEFAULT_VOICE_PREF_KEY]
    }
    // Falls back to the default voice when no preferred voice is stored
    val preferredVoice: Flow<String?> = audioPrefs.data.map { settings ->
        settings[PREFERRED_VOICE_PREF_KEY] ?: settings[DEFAULT_VOICE_PREF_KEY]
    }
    /**
     * Null until setPreferredArtist has run at least once.
     */
    val preferredArtist: Flow<String?> = audioPrefs.data.map { settings ->
        settings[PREFERRED_ARTIST_PREF_KEY]
    }

    /**
     * Each edit is an atomic read-modify-write, and every flow above then emits the new state.
     */
    suspend fun setPlaybackSpeed(speed: Float) {
        audioPrefs.edit { settings -> settings[PLAYBACK_SPEED_PREF_KEY] = speed }
    }

    suspend fun setTextTracking(enabled: Boolean) {
        audioPrefs.edit { settings -> settings[TRACK_TEXT_PREF_KEY] = enabled }
    }

    suspend fun setDefaultVoice(voiceSlug: String) {
        audioPrefs.edit { settings -> settings[DEFAULT_VOICE_PREF_KEY] = voiceSlug }
    }

    suspend fun setPreferredVoice(voiceSlug: String) {
        audioPrefs.edit { settings -> settings[PREFERRED_VOICE_PREF_KEY] = voiceSlug }
    }

    suspend fun setPreferredArtist(artistSlug: String) {
        audioPrefs.edit { settings -> settings[PREFERRED_ARTIST_PREF_KEY] = artistSlug }
    }

    // Clears the preferred voice so the default voice applies
    suspend fun resetPreferredVoice() {
        audioPrefs.edit { settings -> settings.remove(PREFERRED_VOICE_PREF_KEY) }
    }
}
