/*
 * Runs SyncHomeVerseUseCase between HomeSettings and the home-verse gateway of a local StubServer,
 * with a login stored through the user data source. Each sync compares the timestamps of the local
 * and server HomeVerse, and the later one is copied to the other side. The server is started and
 * its base URL published as a system property before each test, and both are undone after it.
 */
package com.lanmetra.esv.sync.domain.interactor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.home.data.HomeSettings
import com.lanmetra.esv.home.domain.interactor.GetHomeVerseUseCase
import com.lanmetra.esv.home.domain.interactor.SetHomeVerseUseCase
import com.lanmetra.esv.home.domain.model.HomeVerse
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.di.SkyhookServiceProviderImpl
import com.lanmetra.esv.remote.gateways.HomeVerseSkyhookDataSource
import com.lanmetra.esv.remote.gateways.UserSkyhookDataSource
import com.lanmetra.esv.stubserver.StubServer
import com.lanmetra.esv.user.DbClientUserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.user.domain.model.LoginCredentials
import com.lanmetra.esv.utils.ApiManagerImpl
import com.telvebex.bibleref.BibleRef
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home-verse rule against the stand-in server: the newer side wins, and only when signed in. */
@RunWith(RobolectricTestRunner::class)
class SyncHomeVerseUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: StubServer
    private val settings = HomeSettings(context)
    private val user = DbClientUserLocalDataSource(DatabaseClient(context), ApiManagerImpl(), context)
    private val isLoggedIn = IsLoggedInUseCase(user)
    private val provider = SkyhookServiceProviderImpl(isLoggedIn, user, DownloadProgressObserver())
    private val remote = HomeVerseSkyhookDataSource(provider)
    /**
     * The use case reads and writes the local verse only through the two HomeSettings use cases
     * and reaches the server only through remote.
     */
    private val sync = SyncHomeVerseUseCase(isLoggedIn, GetHomeVerseUseCase(settings), SetHomeVerseUseCase(settings), remote)

    @Before
    fun start() {
        server = StubServer().start()
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    private fun verse(verseId: String, at: String) = HomeVerse(BibleRef.fromVerseId(verseId), Instant.parse(at))

    /**
     * Unwraps a successful response holding Some; a failure or an empty value makes a cast throw
     * and fails the test.
     */
    private suspend fun serverVerse() = ((remote.getHomeVerse() as ApiResult.Success).result as Some).value

    @Test
    fun theNewerVerseWinsOnEitherSide() = runBlocking {
        // Login goes through the server; saving the returned user is what makes isLoggedIn true
        // for the sync.
        val signedIn = UserSkyhookDataSource(provider).login(LoginCredentials("reader@example.com", "placeholder-password"))
        user.saveUser((signedIn as ApiResult.Success).result)

        // Local newer: pushed to the server.
        val newer = verse("19023001", "2024-02-01T00:00:00Z")
        settings.setHomeVerse(newer)
        // The server gets an earlier timestamp than the local verse, so the sync must push.
        remote.changeHomeVerse(verse("43003016", "2024-01-01T00:00:00Z"))
        sync()
        assertEquals(newer, serverVerse())

        // Server newer: stored locally.
        val newest = verse("01001001", "2024-03-01T00:00:00Z")
        remote.changeHomeVerse(newest)
        sync()
        assertEquals(newest, settings.getHomeVerse().first())

        // Signed out: the local verse stays.
        settings.setHomeVerse(newer)
        // The server still holds the newest verse here, so an unchanged local verse shows the
        // signed-out sync took nothing from it.
        user.deleteUser()
        sync()
        assertEquals(newer, settings.getHomeVerse().first())
    }
}
