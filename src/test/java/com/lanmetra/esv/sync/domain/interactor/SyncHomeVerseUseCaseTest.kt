package com.lanmetra.esv.sync.domain.interactor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.home.data.HomeSettings
import com.lanmetra.esv.home.data.HomeVerseRemoteDataSource
import com.lanmetra.esv.home.domain.interactor.GetHomeVerseUseCase
import com.lanmetra.esv.home.domain.interactor.SetHomeVerseUseCase
import com.lanmetra.esv.home.domain.model.HomeVerse
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.user.domain.model.User
import com.telvebex.bibleref.BibleRef
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home-verse rule: the newer side wins, and only for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SyncHomeVerseUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = HomeSettings(context)

    /** The server's home-verse endpoint: holds one verse, stamps what it is sent. */
    private class FakeHomeVerseRemote(var verse: HomeVerse?) : HomeVerseRemoteDataSource {
        override suspend fun getHomeVerse(): ApiResult<Option<HomeVerse>> =
            ApiResult.Success(if (verse == null) None else Some(verse!!))

        override suspend fun changeHomeVerse(newVerse: HomeVerse): HomeVerse = newVerse.also { verse = it }
    }

    private class SignedIn(val signedIn: Boolean) : UserLocalDataSource {
        private val u = if (signedIn) Some(User("reader@example.com", "1", "key")) else None
        override val userEmail: Option<String> = None
        override val user = flowOf(u)
        override suspend fun getUser(): Option<User> = u
        override suspend fun hasUser() = signedIn
        override suspend fun saveUser(user: User) = Unit
        override suspend fun deleteUser() = Unit
    }

    private fun sync(remote: FakeHomeVerseRemote, signedIn: Boolean = true) = SyncHomeVerseUseCase(
        IsLoggedInUseCase(SignedIn(signedIn)),
        GetHomeVerseUseCase(settings),
        SetHomeVerseUseCase(settings),
        remote,
    )

    private fun verse(verseId: String, at: String) = HomeVerse(BibleRef.fromVerseId(verseId), Instant.parse(at))

    @Test
    fun theNewerVerseWinsOnEitherSide() = runBlocking {
        val older = verse("43003016", "2024-01-01T00:00:00Z")
        val newer = verse("19023001", "2024-02-01T00:00:00Z")

        // Local newer: pushed to the server.
        settings.setHomeVerse(newer)
        val remote = FakeHomeVerseRemote(older)
        sync(remote)()
        assertEquals(newer, remote.verse)

        // Server newer: stored locally.
        val newest = verse("01001001", "2024-03-01T00:00:00Z")
        remote.verse = newest
        sync(remote)()
        assertEquals(newest, settings.getHomeVerse().first())

        // Signed out: neither side changes.
        val signedOutRemote = FakeHomeVerseRemote(null)
        settings.setHomeVerse(newer)
        sync(signedOutRemote, signedIn = false)()
        assertNull(signedOutRemote.verse)
        assertEquals(newer, settings.getHomeVerse().first())
    }
}
