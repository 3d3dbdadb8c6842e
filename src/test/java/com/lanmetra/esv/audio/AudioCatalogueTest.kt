/*
 * Tests the audio catalogue use cases over in-memory Room from InMemoryDbTest and a real
 * AudioSettings. The remote sources are anonymous objects that always return fixed
 * ApiResult.Success values. The voice tests read through GetPreferredAudioVoiceUseCase, which
 * falls back to GetDefaultAudioVoiceUseCase. The download test wires both together with the
 * set-default and reset-preferred use cases. The settings store outlives each test, so an @After
 * hook clears it. The last two tests need no database: one drives AutoDetermineAudioQualityUseCase
 * through Robolectric's connectivity shadow, and the other builds URLs from AudioModule while the
 * server system property is set.
 */
package com.lanmetra.esv.audio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.audio.data.music.MusicArtistRepository
import com.lanmetra.esv.audio.data.music.MusicArtistsRemoteDataSource
import com.lanmetra.esv.audio.data.voices.AudioVoicesRemoteDataSource
import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository
import com.lanmetra.esv.audio.data.voices.RemoteAudioVoicesData
import com.lanmetra.esv.audio.domain.interactor.artists.GetMusicArtistsUseCase
import com.lanmetra.esv.audio.domain.interactor.artists.GetPreferredMusicArtistUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.GetDefaultAudioVoiceUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.GetPreferredAudioVoiceUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.ResetPreferredAudioVoiceUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.SetDefaultAudioVoiceUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.SetPreferredAudioVoiceUseCase
import com.lanmetra.esv.audio.domain.model.AudioQuality
import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.audio.music.MusicArtistsRoomDataSource
import com.lanmetra.esv.database.audio.voices.AudioVoicesRoomDataSource
import com.lanmetra.esv.di.AudioModule
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.utils.NetworkManager
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The voice and music-artist catalogues through their use cases, over Room in memory, the one
 * AudioSettings store and hand-written remote sources; audio quality and URLs.
 */
class AudioCatalogueTest : InMemoryDbTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = AudioSettings(context)
    /**
     * Built lazily, on first use inside a test, rather than when the test object is constructed;
     * the two use cases below chain on it the same way.
     */
    private val voices by lazy { AudioVoicesRoomDataSource(db.audioVoicesDao()) }
    private val getDefault by lazy { GetDefaultAudioVoiceUseCase(settings, voices) }
    private val getPreferred by lazy { GetPreferredAudioVoiceUseCase(settings, voices, getDefault) }

    /**
     * Builds a voice whose slug is also its name, with blank strings and epoch timestamps, so that
     * only the slug and access vary. The tests compare the results by equality.
     */
    private fun voice(slug: String, hasAccess: Boolean = true) = AudioVoice(
        slug, slug, "", "", "", "", "", hasAccess, false, Instant.EPOCH, Instant.EPOCH,
    )

    /**
     * Same pattern for artists: only the slug and access vary, and the last argument is always 1.
     */
    private fun artist(slug: String, hasAccess: Boolean) =
        MusicArtist(slug, slug, "", "", "", "", "", "", hasAccess, false, 1)

    /**
     * Each call builds a download use case whose remote source always succeeds with answer. It
     * shares voices, settings and getPreferred with the test, so its effects show up in the test's
     * own reads.
     */
    private fun download(answer: RemoteAudioVoicesData) = DownloadAudioVoicesUseCase(
        voices,
        object : AudioVoicesRemoteDataSource {
            override suspend fun getAudioVoices() = ApiResult.Success(answer)
        },
        SetDefaultAudioVoiceUseCase(settings),
        getPreferred,
        ResetPreferredAudioVoiceUseCase(settings),
    )

    // The settings store is one per process: empty it for the tests that run after these.
    @After
    fun clearSettings() = runBlocking {
        // Reaches the preferences DataStore through its accessor by reflection, with access checks
        // turned off, and clears every key. The trailing Unit makes runBlocking, and so this
        // method, return Unit, because JUnit needs a void method.
        val store = Class.forName("com.lanmetra.esv.audio.AudioSettingsKt")
            .getDeclaredMethod("getAudioPrefsDataStore", Context::class.java)
            .apply { isAccessible = true }
            .invoke(null, context)
        @Suppress("UNCHECKED_CAST")
        (store as DataStore<Preferences>).edit { it.clear() }
        Unit
    }

    @Test
    fun preferredVoiceFallsBackToTheDefault() = runBlocking {
        voices.insertVoices(listOf(voice("david"), voice("kristyn")))
        settings.setDefaultVoice("david")
        // Reset clears any preferred voice, so the getter falls back to the default, "david".
        ResetPreferredAudioVoiceUseCase(settings)()
        assertEquals(voice("david"), getPreferred().first())

        SetPreferredAudioVoiceUseCase(settings)(voice("kristyn"))
        assertEquals(voice("kristyn"), getPreferred().first())

        ResetPreferredAudioVoiceUseCase(settings)()
        assertEquals(voice("david"), getPreferred().first())
    }

    @Test
    fun downloadingVoicesReplacesTheStoredListAndResetsAPreferredVoiceWithoutAccess() = runBlocking {
        // "old" is the default and is left out of the new list; "kept" stays preferred but arrives
        // without access.
        voices.insertVoices(listOf(voice("old"), voice("kept")))
        settings.setDefaultVoice("old")
        settings.setPreferredVoice("kept")
        val offered = listOf(voice("kept", hasAccess = false), voice("fresh"))

        // The repository starts the download and answers from the store.
        val listed = AudioVoicesRepository(voices, download(RemoteAudioVoicesData(offered, "fresh"))).getVoices()
        // Last step: the preferred voice lost its access, so it falls back to the new default.
        withTimeout(5_000) { settings.preferredVoice.first { it == "fresh" } }
        // listed is read from the store, so it must equal offered exactly and in order, with "old"
        // gone.
        assertEquals(offered, listed.first())
        assertEquals("fresh", settings.defaultVoice.first())
        assertEquals(voice("fresh"), getPreferred().first())
    }

    @Test
    fun musicArtistsAreDownloadedAndThePreferredOneNeedsAccess() = runBlocking {
        val local = MusicArtistsRoomDataSource(db.musicArtistsDao())
        val repo = MusicArtistRepository(local, object : MusicArtistsRemoteDataSource {
            override suspend fun getMusicArtists() =
                ApiResult.Success(listOf(artist("keys", true), null, artist("strings", false)))
        })

        // Nulls are dropped; artists with neither access nor subscription are stored but not listed.
        val listed = GetMusicArtistsUseCase(repo)()
        // The download finishes in the background. The test polls every 10 ms until the store is
        // not empty, and withTimeout throws after five seconds.
        withTimeout(5_000) { while (repo.localMusicArtistsFlow.first().isEmpty()) delay(10) }
        assertEquals(listOf(artist("keys", true), artist("strings", false)), repo.localMusicArtistsFlow.first())
        assertEquals(listOf(artist("keys", true)), listed.first())

        val getPreferredArtist = GetPreferredMusicArtistUseCase(settings, repo)
        settings.setPreferredArtist("strings")
        // "strings" has no access, so the preferred setting is ignored and MusicArtist.DEFAULT
        // comes back.
        assertEquals(MusicArtist.DEFAULT, getPreferredArtist().first())
        settings.setPreferredArtist("keys")
        assertEquals(artist("keys", true), getPreferredArtist().first())
    }

    @Test
    fun audioQualityFollowsTheNetwork() {
        // Robolectric's shadow of ConnectivityManager lets the test set the active network and the
        // background-data restriction directly.
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val quality = AutoDetermineAudioQualityUseCase(NetworkManager(context))
        fun network(type: Int) = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED
        )

        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI))
        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        // Wi-Fi gives HIGH even when background data is restricted.
        assertEquals(AudioQuality.HIGH, quality.execute())

        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE))
        // Mobile data with background data restricted gives LOW.
        assertEquals(AudioQuality.LOW, quality.execute())

        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED)
        // Mobile data without the restriction gives MEDIUM.
        assertEquals(AudioQuality.MEDIUM, quality.execute())
    }

    @Test
    fun audioUrlsNameTheVoiceQualityAndRefOnTheServerSetting() {
        // The property overrides the base URL; the finally block clears it even if an assertion
        // fails, so it cannot leak into later tests.
        System.setProperty(BaseUrls.SERVER_PROPERTY, "http://127.0.0.1:8099")
        try {
            val urls = AudioUrlProvider(AudioModule().provideAudioUrl())
            val john3v16 = BibleRef(43, 3, 16)
            // A chapter URL names the chapter by book and number, "John 3", with no verse,
            // followed by the append-silence query.
            assertEquals(
                "http://127.0.0.1:8099/audio/david/high/John 3?append-silence=true",
                urls.getChapterAudioUrlForBibleRef(john3v16, AudioQuality.HIGH.slug, "david").toString(),
            )
            // A range URL joins two verse ids with a hyphen: John 3:16 to 3:18 gives
            // 43003016-43003018.
            assertEquals(
                "http://127.0.0.1:8099/audio/kristyn/low/43003016-43003018?append-silence=true",
                urls.getAudioUrlForBibleRefRange(
                    BibleRefRange(john3v16, john3v16.copy(verse = 18)), AudioQuality.LOW.slug, "kristyn",
                ).toString(),
            )
        } finally {
            System.clearProperty(BaseUrls.SERVER_PROPERTY)
        }
    }
}
