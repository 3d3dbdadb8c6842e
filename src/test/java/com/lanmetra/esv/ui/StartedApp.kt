/*
 * A JUnit rule that brings the app up as a user would. Before each test it starts a server on
 * localhost, points BaseUrls at it through a system property, and registers the audio service so
 * it can be bound; after the test it closes the activity, destroys the service, clears the
 * property and stops the server. Tests call launch first; activity and navController both read
 * through the scenario, so they fail before launch. The idle helpers drive Robolectric's paused
 * main looper, and idleUntil and the helpers built on it poll with real sleeps so work on other
 * threads can finish, giving up after ten seconds.
 */
package com.lanmetra.esv.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.service.media.MediaBrowserService
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.lanmetra.esv.ESVApplication
import com.lanmetra.esv.R
import com.lanmetra.esv.audio.playback.AudioBibleService
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.stubserver.StubServer
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The app as a user starts it: the stand-in server on localhost with the app pointed at it, and
 * [SingleActivity] launched as the launcher does, with the real application and manifest.
 */
class StartedApp : ExternalResource() {
    private lateinit var server: StubServer
    private var scenario: ActivityScenario<SingleActivity>? = null

    private lateinit var audioServiceController: ServiceController<AudioBibleService>

    /** The audio service the Bible screen is bound to. */
    val audioService: AudioBibleService get() = audioServiceController.get()

    override fun before() {
        server = StubServer().start()
        // The property is set before any test launches the app, and after clears it so a later
        // test never reaches a server that has already stopped.
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
        // Robolectric binds no service by itself: the audio service the Bible screen connects to
        // is created here and handed to the binding.
        val app = ApplicationProvider.getApplicationContext<ESVApplication>()
        audioServiceController = Robolectric.buildService(AudioBibleService::class.java).create()
        // Registering the binder under the service's component name makes the app's bindService
        // for AudioBibleService connect to the instance created here.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioBibleService::class.java),
            audioService.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)),
        )
    }

    /** Where the app asks for its audio (the stand-in server's audio host). */
    val audioBaseUrl: String get() = server.audioUrl

    override fun after() {
        // The scenario is null when a test never launched, and the ?. then skips it; the activity
        // is closed before the service it binds to is destroyed and before the server stops.
        scenario?.close()
        // Its player would otherwise play on into the next test.
        audioServiceController.destroy()
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    /** Launches the activity and runs what is due at once (not what waits on the clock). */
    fun launch(): SingleActivity {
        scenario = ActivityScenario.launch(SingleActivity::class.java)
        return activity
    }

    /** The activity now shown: a recreated one replaces the first. */
    val activity: SingleActivity
        get() {
            var current: SingleActivity? = null
            // onActivity hands the block the current instance, so after a recreation this returns
            // the new activity; scenario!! throws if launch was never called.
            scenario!!.onActivity { current = it }
            return current!!
        }

    val navController: NavController
        get() = activity.findNavController(R.id.bible_screen_fragment)

    /** Moves the main thread's clock on by [seconds], running what falls due. */
    fun idle(seconds: Long = 0) {
        // With the default of zero seconds, this runs only what is already due and leaves the
        // clock where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Runs the main thread until [done] holds, for work finishing on other threads (10 s at most). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            // done is tested before the deadline, so a condition that turns true on the last round
            // still passes; the limit is wall-clock time, not the looper's clock.
            check(System.currentTimeMillis() < end) { "Still waiting after 10 s" }
            Thread.sleep(20)
        }
    }

    /** As [idleUntil], moving the clock on 100 ms a round; [done] throwing counts as not yet. */
    fun waitFor(done: () -> Boolean) = idleUntil {
        // Each round moves the looper clock on 100 ms, so delayed posts fall due while real time
        // passes for other threads; for example, 50 rounds advance the clock 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        runCatching(done).getOrDefault(false)
    }

    /** As [waitFor], until the nav host shows the destination [id] (the splash has left, say). */
    fun waitForDestination(id: Int) = waitFor { navController.currentDestination?.id == id }
}
