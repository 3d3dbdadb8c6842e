/*
 * Runs sign-in, sign-out, password and account flows through the app's use cases against a local
 * server started for each test. The server's URL is handed over through a system property set in
 * start() and cleared in stop(). Every component reads one DbClientUserLocalDataSource, so what
 * login stores is what the login checks, the token lookup and the request client see. The
 * full-content sync is replaced by a counter, and awaitSyncs polls that counter because the use
 * cases start the sync without waiting for it.
 */
package com.lanmetra.esv.user

import android.content.Context
import com.lanmetra.esv.stubcredentials.StandInCredentialManager
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.di.SkyhookServiceProviderImpl
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.UserSkyhookDataSource
import com.lanmetra.esv.stubbilling.StandInBillingClient
import com.lanmetra.esv.stubserver.StubServer
import com.lanmetra.esv.subscriptions.SubscriptionManager
import com.lanmetra.esv.user.data.UpdateAllUserContentUseCase
import com.lanmetra.esv.user.data.UserSubscriptionManager
import com.lanmetra.esv.user.domain.interactor.ChangePasswordUseCase
import com.lanmetra.esv.user.domain.interactor.ConfirmPasswordResetUseCase
import com.lanmetra.esv.user.domain.interactor.DeleteAccountUseCase
import com.lanmetra.esv.user.domain.interactor.GetSavedCredentialsUseCase
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase
import com.lanmetra.esv.user.domain.interactor.IsLoggedInFlowUseCase
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.user.domain.interactor.LogInUseCase
import com.lanmetra.esv.user.domain.interactor.LogOutUseCase
import com.lanmetra.esv.user.domain.interactor.RequestPasswordResetUseCase
import com.lanmetra.esv.user.domain.interactor.SaveCredentialsUseCase
import com.lanmetra.esv.user.domain.model.LoginCredentials
import com.lanmetra.esv.utils.ApiManagerImpl
import com.telvebex.logging.CrashReporter
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in and sign-out through the app's use cases, its store over the legacy user row and the
 * Skyhook client, against the stand-in server (seed account reader@example.com).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Assigned in start(), before each test.
     */
    private lateinit var server: StubServer

    private val dbClient = DatabaseClient(context)
    private val local = DbClientUserLocalDataSource(dbClient, ApiManagerImpl(), context)
    private val isLoggedIn = IsLoggedInUseCase(local)
    private val provider = SkyhookServiceProviderImpl(isLoggedIn, local, DownloadProgressObserver())
    /**
     * Holds the credentials that SaveCredentialsUseCase writes and GetSavedCredentialsUseCase
     * reads back.
     */
    private val credentials = StandInCredentialManager()
    private val subscriptions = UserSubscriptionManager(SubscriptionManager(StandInBillingClient()))

    /** The full sync that sign-in and sign-out start; counted, not run. */
    private val syncs = AtomicInteger()
    /**
     * invoke() only counts, so a test can tell how many syncs were started and nothing syncs for
     * real.
     */
    private val updateContent = object : UpdateAllUserContentUseCase {
        override suspend fun invoke() {
            syncs.incrementAndGet()
        }
    }

    /**
     * Login wiring: local store, remote client, subscriptions, credential saving, the counted sync
     * and crash reporting.
     */
    private val logIn = LogInUseCase(
        local,
        UserSkyhookDataSource(provider),
        subscriptions,
        SaveCredentialsUseCase(credentials),
        updateContent,
        CrashReporter(),
    )
    /**
     * Also passed to DeleteAccountUseCase, so deleting the account counts a sync through it too.
     */
    private val logOut = LogOutUseCase(local, subscriptions, updateContent)
    private val remote = UserSkyhookDataSource(provider)

    @Before
    fun start() {
        // Started first, because the property carries its baseUrl.
        server = StubServer().start()
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        // Undoes start() in reverse order.
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    /**
     * Polls every 10 ms; withTimeout throws TimeoutCancellationException if the count is not
     * reached within 5 s.
     */
    private suspend fun awaitSyncs(count: Int) = withTimeout(5_000) {
        while (syncs.get() < count) delay(10)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsInForEveryReaderOfTheToken() = runBlocking {
        val wrong = logIn(context, LoginCredentials("reader@example.com", "not-the-password"))
        // A wrong password gives UNAUTHORIZED and stores nothing: not logged in, an empty token,
        // no saved credentials.
        assertEquals(UseCaseResult.UNAUTHORIZED, wrong)
        assertFalse(isLoggedIn())
        assertEquals("", GetUserAuthKeyUseCase(local)())
        assertEquals(None, GetSavedCredentialsUseCase(credentials)(context))

        val right = logIn(context, LoginCredentials("reader@example.com", "placeholder-password"))
        assertEquals(UseCaseResult.SUCCESS, right)
        // The cast to Some throws if the login stored no user.
        val user = (local.getUser() as Some).value
        assertEquals("reader@example.com", user.email)
        assertTrue(user.profileId.isNotEmpty() && user.authKey.isNotEmpty())
        assertEquals(Some("reader@example.com"), local.userEmail)
        // The flow's first value is already true after the login returns.
        assertTrue(IsLoggedInFlowUseCase(local)().first())
        assertEquals(
            Some(LoginCredentials("reader@example.com", "placeholder-password")),
            GetSavedCredentialsUseCase(credentials)(context),
        )
        // The token is where the legacy screens and uploads read it, and kept as the production
        // key, so the next start does not sign the user out.
        assertEquals(user.authKey, dbClient.user.auth_key)
        // Also read back from the production-key store, which a new ApiManagerImpl reads here.
        assertEquals(user.authKey, ApiManagerImpl().getProductionUserKey(context))
        // The client sends it: personal data now answers.
        assertTrue(FavoritesSkyhookDataSource(provider).getFavorites() is ApiResult.Success)
        // Only the successful sign-in started the full sync.
        awaitSyncs(1)
        // The count is checked again after the wait, so the failed attempt must not have started a
        // sync.
        assertEquals(1, syncs.get())
    }

    @Test
    fun signOutClearsTheUserThroughTheUseCaseAndThroughTheLegacyLogout() = runBlocking {
        assertEquals(UseCaseResult.SUCCESS, logIn(context, LoginCredentials("reader@example.com", "placeholder-password")))
        // Logging out clears the user, the email, the token and the flow state.
        logOut()
        assertFalse(isLoggedIn())
        assertEquals(None, local.getUser())
        assertEquals(None, local.userEmail)
        assertEquals("", GetUserAuthKeyUseCase(local)())
        assertFalse(IsLoggedInFlowUseCase(local)().first())
        // Two syncs: one from the login and one from the logout.
        awaitSyncs(2)

        // The Personal screen signs out with DatabaseClient.logout(): the same store reads it.
        assertEquals(UseCaseResult.SUCCESS, logIn(context, LoginCredentials("reader@example.com", "placeholder-password")))
        // A logout made straight through DatabaseClient is seen by the use case's store as well.
        dbClient.logout()
        assertFalse(isLoggedIn())
        assertEquals(None, local.getUser())
    }

    /** The account's password is changed, reset from the mailed link, then the account deleted. */
    @Test
    fun passwordChangeAndResetTakeEffectOnTheServerAndDeletingTheAccountSignsOut() = runBlocking {
        val email = "reader@example.com"
        assertEquals(UseCaseResult.SUCCESS, logIn(context, LoginCredentials(email, "placeholder-password")))
        val changePassword = ChangePasswordUseCase(remote, CrashReporter())
        // A wrong current password gives UNKNOWN_FAILURE, not UNAUTHORIZED.
        assertEquals(UseCaseResult.UNKNOWN_FAILURE, changePassword("not-the-password", "second-password"))
        assertEquals(UseCaseResult.SUCCESS, changePassword("placeholder-password", "second-password"))
        // The old password no longer signs in once the change succeeds.
        assertEquals(UseCaseResult.UNAUTHORIZED, logIn(context, LoginCredentials(email, "placeholder-password")))
        assertEquals(UseCaseResult.SUCCESS, logIn(context, LoginCredentials(email, "second-password")))

        // The reset request makes the server put one mail in its outbox.
        assertEquals(UseCaseResult.SUCCESS, RequestPasswordResetUseCase(remote, CrashReporter())(email))
        // single() throws unless exactly one mail was sent; its uid and token feed the
        // confirmation.
        val mail = server.outbox.single()
        val confirm = ConfirmPasswordResetUseCase(remote, CrashReporter())
        // A wrong token is refused, and leaves the password as it was.
        assertEquals(UseCaseResult.UNKNOWN_FAILURE, confirm(mail.uid, "not-the-token", "third-password"))
        assertEquals(UseCaseResult.SUCCESS, confirm(mail.uid, mail.token, "third-password"))
        assertEquals(UseCaseResult.SUCCESS, logIn(context, LoginCredentials(email, "third-password")))

        // Deleting logs out through logOut, then sign-in with the last password is refused.
        assertEquals(UseCaseResult.SUCCESS, DeleteAccountUseCase(logOut, remote, CrashReporter())())
        assertFalse(isLoggedIn())
        assertEquals(UseCaseResult.UNAUTHORIZED, logIn(context, LoginCredentials(email, "third-password")))
    }
}
