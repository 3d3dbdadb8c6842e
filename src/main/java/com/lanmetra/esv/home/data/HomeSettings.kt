/*
 * Stores the home verse in a preferences DataStore as two strings: the verse id and the ISO-8601
 * text of its update time. getHomeVerse rebuilds a HomeVerse from both strings on each emission of
 * the store, and setHomeVerse writes both in one edit, so a reader sees them change together.
 */
package com.lanmetra.esv.home.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.lanmetra.esv.home.domain.model.HomeVerse
import com.telvebex.bibleref.BibleRef
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

/**
 * The delegate yields one DataStore for the home_settings file; declaring it at top level keeps a
 * single instance per process, which DataStore requires.
 */
private val Context.homePrefsDataStore by preferencesDataStore(name = "home_settings")

/**
 * Keeps the user's home verse on the device: its verse id and the time it was last changed.
 */
class HomeSettings @Inject constructor(
    @ApplicationContext appContext: Context,
) {
    private val homePrefs = appContext.homePrefsDataStore

    // Both keys must be written together: getHomeVerse checks only the verse key, then asserts the
    // time key is present too.
    private val HOME_VERSE_PREF_KEY = stringPreferencesKey("home_verse")
    private val HOME_VERSE_UPDATED_ON_PREF_KEY = stringPreferencesKey("home_verse_updated_on")

    /**
     * Emits the stored verse and each later change. While no verse has been stored the flow ends
     * without a value, so `firstOrNull()` reads null instead of waiting for one.
     */
    fun getHomeVerse(): Flow<HomeVerse> = homePrefs.data
        .takeWhile { it[HOME_VERSE_PREF_KEY] != null }
        .map { prefs ->
            HomeVerse(
                BibleRef.fromVerseId(prefs[HOME_VERSE_PREF_KEY]!!),
                Instant.parse(prefs[HOME_VERSE_UPDATED_ON_PREF_KEY]!!),
            )
        }

    /**
     * Writes the verse and its time in one edit; the time is kept to the nanosecond, so a verse
     * read back compares equal to the one given.
     */
    suspend fun setHomeVerse(homeVerse: HomeVerse) {
        homePrefs.edit { prefs ->
            prefs[HOME_VERSE_PREF_KEY] = homeVerse.ref.verseId
            prefs[HOME_VERSE_UPDATED_ON_PREF_KEY] = homeVerse.updatedOn.toString()
        }
    }
}
