/*
 * Reads per-playlist last-used times from a Preferences DataStore on the device, turning each
 * stored entry into a PlaylistMeta whenever the store changes.
 */
package com.lanmetra.esv.playlists.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one DataStore for this name per process, whichever Context asks for it.
 */
private val Context.playlistMetaDataStore by preferencesDataStore(name = "playlist_meta")

/**
 * When a playlist was last used.
 */
data class PlaylistMeta(
    val playlistSlug: String,
    val lastUsed: Instant,
)

/**
 * Keeps on the device, per playlist slug, the time the playlist was last used (epoch millis).
 */
class PlaylistMetaDatastore @Inject constructor(
    @ApplicationContext appContext: Context,
) {
    // Each key's name is a playlist slug and its value a Long of epoch millis, which is how
    // getRecentPlaylists reads them.
    private val playlistMeta = appContext.playlistMetaDataStore

    /**
     * Every playlist with a stored time, in no particular order; emits again on each change.
     */
    fun getRecentPlaylists(): Flow<List<PlaylistMeta>> = playlistMeta.data.map { prefs ->
        prefs.asMap().map { (key, lastUsed) -> PlaylistMeta(key.name, Instant.ofEpochMilli(lastUsed as Long)) }
    }
}
