/*
 * Exercises the Skyhook gateways against a StubServer that is started before each test and stopped
 * after it. Before each test the server URL goes into the system property named by
 * BaseUrls.SERVER_PROPERTY. The provider builds its services from StoredUser, which serves as both
 * the logged-in check and the token source, and from the shared DownloadProgressObserver. A test
 * signs in or out by setting StoredUser.token between calls.
 */
package com.lanmetra.esv.remote

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.DownloadStatus
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.remote.di.SkyhookServiceProviderImpl
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.LibrarySkyhookDataSource
import com.lanmetra.esv.remote.gateways.WebSubscriptionSkyhookDataSource
import com.lanmetra.esv.remote.models.login.UserLogin
import com.lanmetra.esv.stubserver.StubServer
import com.lanmetra.esv.subscriptions.web.GetWebSubscriptionInfoUseCase
import com.lanmetra.esv.subscriptions.web.WebSubscription
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.user.domain.model.User
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Skyhook gateways over the service the provider builds, against the stand-in server: what
 * they map into the domain, and how they report the server's refusals.
 */
@RunWith(RobolectricTestRunner::class)
class SkyhookGatewaysTest {
    /**
     * Assigned in start before any test body runs.
     */
    private lateinit var server: StubServer
    private val user = StoredUser()
    private val observer = DownloadProgressObserver()
    private val provider = SkyhookServiceProviderImpl(IsLoggedInUseCase(user), user, observer)

    @Before
    fun start() {
        server = StubServer().start()
        // Set after start, since the URL is known only once the server is running.
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        // Cleared first so the property never outlives the server it names.
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun libraryCatalogueAndStudyContentAreMapped() = runBlocking {
        val library = LibrarySkyhookDataSource(provider, observer)
        // A failure result would make this cast throw and fail the test.
        val items = (library.getLibraryItems() as ApiResult.Success).result
        assertEquals(listOf("sample-study-notes", "sample-devotional", "knowing-the-bible", "sample-commentary"), items.map { it.slug })
        val commentary = items.last()
        assertEquals("commentary", commentary.kind)
        // Cover URLs are built on the server's media URL, not on its base URL.
        assertEquals("${server.mediaUrl}placeholder.png", commentary.coverImageUrl)
        assertEquals(false to true, commentary.hasAccess to commentary.inSubscription)

        // The content Flow reports download progress, and last() waits for its final status.
        val content = library.getLibraryStudyContent(items.first()).last()
        val notes = (content as DownloadStatus.Complete).result.filterIsInstance<LibraryItemNote>()
        assertEquals(BibleRef.fromVerseId("01001001"), notes.first().startRef)
        // No access to the commentary: the server answers 403 and the download ends in an error.
        assertTrue(library.getLibraryStudyContent(commentary).last() is DownloadStatus.Error)
    }

    @Test
    fun favoritesNeedTheSignedInUsersToken() = runBlocking {
        val favorites = FavoritesSkyhookDataSource(provider)
        // No token gives 401, and a token the server does not accept gives 403.
        assertEquals(401, (favorites.getFavorites() as ApiResult.Failure.HttpFailure).code)
        user.token = "not-a-token"
        assertEquals(403, (favorites.getFavorites() as ApiResult.Failure.HttpFailure).code)

        // The userAuth in the login response becomes the token for later calls.
        val login = provider.getSkyhookService(false).login(UserLogin("reader@example.com", "placeholder-password"))
        user.token = login.userAuth
        val saved = favorites.setFavorite(Favorite(BibleRef.fromVerseId("43003016")))
        val listed = (favorites.getFavorites() as ApiResult.Success).result.single()
        // setFavorite returns the favorite as stored, server id included, and listing gives back
        // an equal one.
        assertEquals(saved, listed)
        // A favorite made from a single verse ends on that same verse.
        assertEquals(BibleRef.fromVerseId("43003016"), listed.endRef)
        assertTrue(listed.serverId > 0)
    }

    /** The web subscription status of the signed-in account. */
    @Test
    fun webSubscriptionStatusIsReadForTheSignedInAccount() = runBlocking {
        user.token = provider.getSkyhookService(false).login(UserLogin("reader@example.com", "placeholder-password")).userAuth
        val status = GetWebSubscriptionInfoUseCase(WebSubscriptionSkyhookDataSource(provider))()
        // The account is not subscribed, and the account page URL is built on the server's base
        // URL.
        assertEquals(WebSubscription(false, "${server.baseUrl}/account/subscription/"), status)
    }

    /** The signed-in user as the provider reads it; the app's store over the legacy user row comes with user/. */
    private class StoredUser : UserLocalDataSource {
        /**
         * This is the only state: null means signed out, and current() rebuilds the User from it
         * as the third argument.
         */
        var token: String? = null
        private val changes = MutableStateFlow(0)
        override val userEmail: Option<String> get() = None
        /**
         * Maps each value of changes to the user built from token at that moment.
         */
        override val user: Flow<Option<User>> = changes.map { current() }
        override suspend fun getUser(): Option<User> = current()
        override suspend fun hasUser(): Boolean = token != null
        /**
         * Saving keeps only the auth key and deleting clears it, so hasUser and getUser follow
         * token.
         */
        override suspend fun saveUser(user: User) { token = user.authKey }
        override suspend fun deleteUser() { token = null }
        private fun current() = token?.let { User("reader@example.com", "1", it) }.asOption()
    }
}
