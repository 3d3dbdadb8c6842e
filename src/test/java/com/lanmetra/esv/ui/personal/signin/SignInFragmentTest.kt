/*
 * Exercises sign-in opened from the personal screen against a server whose base URL is read from
 * the BaseUrls.SERVER_PROPERTY system property. Before launch, Robolectric shadows make the active
 * network report internet over Wi-Fi. One test fails with a wrong password (toast, no token), then
 * signs in, returns to the Bible screen and waits until the server holds the newer local home
 * verse that the sync pushed. The other writes an empty pre-v5 database file, so sign-in starts
 * MigrateActivity instead.
 */
package com.lanmetra.esv.ui.personal.signin

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.home.data.HomeSettings
import com.lanmetra.esv.home.domain.model.HomeVerse
import com.lanmetra.esv.migrate.MigrateActivity
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.personal.PersonalFragment
import com.telvebex.bibleref.BibleRef
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * Sign-in from the personal screen against the stand-in server (a wrong password
 * first), then the full sync, or the old-data import when the pre-v5 database is on the device.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val app = StartedApp()

    /**
     * The cast fails the test unless the sign-in screen is in front.
     */
    private fun screen() = (app.activity.getForegroundFragment() as SignInFragment).requireView()

    private fun signIn(password: String) {
        screen().findViewById<EditText>(R.id.input_email).setText("reader@example.com")
        screen().findViewById<EditText>(R.id.input_password).setText(password)
        screen().findViewById<TextView>(R.id.btn_sign_in).performClick()
    }

    /** The home verse the stand-in server holds for [token]'s account, as it answers it. */
    private fun serverHomeVerse(token: String): String {
        // Calls the home-verse endpoint directly, with the account token in X-USERAUTH, to see
        // what the sync sent.
        val connection = URL(System.getProperty(BaseUrls.SERVER_PROPERTY) + "/v3/home-verse/").openConnection() as HttpURLConnection
        connection.setRequestProperty("X-APIKEY", "test")
        connection.setRequestProperty("X-USERAUTH", token)
        // The raw body is returned; the caller only looks for the verse id in it.
        return connection.inputStream.bufferedReader().readText()
    }

    /** Online, launches the app and opens sign-in from the personal screen's sign-in row. */
    private fun openSignInFromPersonal() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Capabilities with internet and Wi-Fi, set on the active network so the app sees a
        // connection.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        app.launch()
        app.idleUntil { (app.activity.getForegroundFragment() as? BibleFragment)?.view != null }
        app.activity.getForegroundFragment()!!.requireView().findViewById<View>(R.id.personal_button).performClick()
        app.idleUntil { (app.activity.getForegroundFragment() as? PersonalFragment)?.view != null }
        app.activity.getForegroundFragment()!!.requireView().findViewById<View>(R.id.sign_in_layout).performClick()
        app.idleUntil { (app.activity.getForegroundFragment() as? SignInFragment)?.view != null }
    }

    @Test
    fun wrongPasswordIsShownThenSignInStoresTheTokenAndSyncs() {
        Settings(context).markTutorialCompleted()
        // A home verse newer than the account's: the sync that sign-in starts pushes it.
        runBlocking { HomeSettings(context).setHomeVerse(HomeVerse(BibleRef.fromVerseId("19023001"), Instant.now().plusSeconds(3600))) }
        openSignInFromPersonal()

        signIn("not-the-password")
        app.idleUntil { ShadowToast.getLatestToast() != null }
        // The toast uses its own view, so the message is read from R.id.toast_text rather than a
        // plain toast text.
        val toastText = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text
        assertEquals(context.getString(R.string.sign_in_failed), toastText.toString())
        assertTrue(app.activity.getForegroundFragment() is SignInFragment)
        // A failed sign-in leaves the user row's token empty.
        assertEquals("", DatabaseClient.instance.user.auth_key)

        // Back on the personal screen, the sign-in result starts the full sync, which closes it.
        signIn("placeholder-password")
        // A good sign-in ends back on the Bible screen.
        app.idleUntil { app.activity.getForegroundFragment() is BibleFragment }
        val token = DatabaseClient.instance.user.auth_key
        assertTrue(token.isNotEmpty())
        // Polls the server until the verse id 19023001 appears in its answer.
        app.idleUntil { "19023001" in serverHomeVerse(token) }
    }

    @Test
    fun signInWithThePreV5DatabaseStartsTheOldDataImport() {
        Settings(context).markTutorialCompleted()
        // An empty file under the name "esv_user_preferences"; mkdirs creates the database folder
        // first so the write has somewhere to go.
        context.getDatabasePath("esv_user_preferences").apply { parentFile!!.mkdirs() }.writeText("")
        openSignInFromPersonal()
        signIn("placeholder-password")
        // Waits until an activity start is recorded.
        app.idleUntil { shadowOf(app.activity).peekNextStartedActivity() != null }
        assertTrue(app.activity.getForegroundFragment() is PersonalFragment)
        // nextStartedActivity takes the recorded start, which must be MigrateActivity.
        assertEquals(MigrateActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
    }
}
