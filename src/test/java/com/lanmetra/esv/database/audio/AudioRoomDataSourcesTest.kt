/*
 * Checks the Room data sources for audio voices and music artists, each test getting its own
 * in-memory AppDatabase that is closed afterwards. Voices are keyed by slug and are replaced or
 * deleted one at a time, while music artists are always replaced as a whole list.
 */
package com.lanmetra.esv.database.audio

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.audio.music.MusicArtistsRoomDataSource
import com.lanmetra.esv.database.audio.voices.AudioVoicesRoomDataSource
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioRoomDataSourcesTest {
    /**
     * Built in a field initializer, which works because JUnit creates a new instance of the class
     * for every test.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    /**
     * Every field apart from the access flag comes from the slug or a constant, so two calls with
     * the same slug and flag build equal voices and whole objects can be compared.
     */
    private fun voice(slug: String, hasAccess: Boolean = true) = AudioVoice(
        slug, slug, "$slug.png", "bio", "USA", "https://audio/$slug/", "https://audio/$slug/sample.mp3",
        hasAccess, false, Instant.ofEpochMilli(100), Instant.ofEpochMilli(200),
    )

    private fun artist(slug: String) =
        MusicArtist(slug, slug, "piano", "thumb.png", "banner.png", "bio", "https://music/$slug/", "sample.mp3", true, true, 12)

    @Test
    fun voicesAreReplacedBySlugAndDeleted() = runBlocking {
        val source = AudioVoicesRoomDataSource(db.audioVoicesDao())
        source.insertVoices(listOf(voice("david"), voice("kristyn")))
        // Inserting an existing slug replaces the stored voice, here with access turned off.
        source.insertVoices(listOf(voice("david", hasAccess = false)))

        // A replaced voice moves to the end.
        assertEquals(listOf(voice("kristyn"), voice("david", hasAccess = false)), source.getAllVoices())
        assertEquals(voice("kristyn"), source.getVoiceFlow("kristyn").first())
        assertNull(source.getVoice("nobody"))

        // Deletion matches on the slug: the voice passed in still has access on, yet it removes
        // the stored voice whose access is off.
        source.deleteVoice(voice("david"))
        assertEquals(listOf(voice("kristyn")), source.getAllVoicesFlow().first())
    }

    @Test
    fun musicArtistsAreReplacedWhole() = runBlocking {
        val source = MusicArtistsRoomDataSource(db.musicArtistsDao())
        source.replaceMusicArtists(listOf(artist("old"), artist("keys")))
        // The second replace drops "old" and keeps the artists in the order given.
        source.replaceMusicArtists(listOf(artist("strings"), artist("keys")))

        assertEquals(listOf(artist("strings"), artist("keys")), source.getAllMusicArtistsFlow().first())
        assertEquals(artist("keys"), source.getMusicArtist("keys"))
        assertNull(source.getMusicArtist("old"))
        // A missing artist gives null from both the direct lookup and the flow.
        assertNull(source.getMusicArtistFlow("old").first())
    }
}
