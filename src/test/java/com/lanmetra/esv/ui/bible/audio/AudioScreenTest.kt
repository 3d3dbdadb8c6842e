/*
 * Drives the launched app under Robolectric to check the audio Bible from end to end. Each test
 * calls launch, which waits for the Bible screen and the service's voice and then starts recording
 * smooth-scrolled verses into followed. Most tests then call play, which opens the panel and waits
 * until the player runs. Checks read the service's player (requested URL, position, speed) and the
 * activity's BibleViewModel (audio verse, playback state), while waitFor advances the main looper
 * by 100 ms before each look. The audio settings store outlives each test's app, so start resets
 * it first.
 */
package com.lanmetra.esv.ui.bible.audio

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.playback.AudioBibleService
import com.lanmetra.esv.audio.playback.AudioPlaybackState
import com.lanmetra.esv.audio.playback.AudioServiceConnection
import com.lanmetra.esv.audio.playback.ExoPlayerFacade
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.LinkedMediaController
import com.lanmetra.esv.ui.LinkedMediaSession
import com.lanmetra.esv.ui.LinkedTransportControls
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.bible.BibleViewModel
import com.lanmetra.esv.ui.bible.audio.voices.AudioVoicesFragment
import com.lanmetra.esv.ui.bible.audio.voices.sample.VoiceProfileDialogFragment
import com.telvebex.bibleref.BibleRef
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The audio Bible from the launched app, against the stand-in server's audio: the panel of the
 * Bible screen, playback in the app's audio service (its media session joined to the screen's
 * controller by [LinkedMediaSession]), and the controls, voices and voice profile screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LinkedMediaSession::class, LinkedMediaController::class, LinkedTransportControls::class])
class AudioScreenTest {
    /**
     * The application context, for the settings stores and for the extra service and browser
     * connections some tests open.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The rule supplies the activity, the audio service, the audio base URL and the idling helpers
     * used throughout.
     */
    @get:Rule
    val app = StartedApp()

    @Before
    fun start() {
        // Set before any launch, since every test expects the foreground fragment to be the Bible
        // screen.
        Settings(context).markTutorialCompleted()
        // The settings store outlives each test's app: back to the defaults.
        runBlocking {
            // The writes run inside runBlocking, so each has finished before the test launches the
            // app.
            AudioSettings(context).run {
                resetPreferredVoice()
                setPlaybackSpeed(1f)
                // Tracking must start on: the first test expects followed to fill, and the
                // controls test checks that switching it off stops that.
                setTextTracking(true)
            }
        }
    }

    /**
     * Moves the paused main looper's clock forward by ms (100 by default) and runs every task that
     * falls due in that time.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each poll first lets 100 ms of main-looper time pass, so that delayed posts and player
     * callbacks can land before done is checked again.
     */
    private fun waitFor(done: () -> Boolean) = app.idleUntil {
        idle()
        done()
    }

    /**
     * A getter, not a stored value, so it reads the service from the rule each time, after launch
     * has created it.
     */
    private val player get() = app.audioService.audioPlayer
    /**
     * Null until the player has a media item; callers use !! only after play.
     */
    private val requestedUrl get() = player.exoPlayer.currentMediaItem?.playbackProperties?.uri?.toString()

    private fun bible() = app.activity.getForegroundFragment() as BibleFragment
    /**
     * Activity-scoped, so every call returns the same view model instance that the Bible screen
     * uses.
     */
    private val viewModel get() = ViewModelProvider(app.activity)[BibleViewModel::class.java]
    private fun view(id: Int): View = bible().requireView().findViewById(id)

    /**
     * The verses the audio moved the text to, in order: those set with a smooth scroll. (Where a
     * scroll then settles depends on the layout, so the position itself is not read.)
     */
    private val followed = mutableListOf<BibleRef>()

    /** Opens the Bible screen once the voices are in and the audio service has its voice. */
    private fun launch() {
        app.launch()
        // runCatching treats an exception as not ready, since bible() or the service's player can
        // throw before the launch has finished.
        waitFor { runCatching { bible().view != null && player.voice != null }.getOrDefault(false) }
        // The observer stays for the whole test and records each posted verse only while the view
        // model asks for a smooth scroll.
        viewModel.bibleRef.observeForever { if (viewModel.shouldSmoothScroll()) followed += it }
        // observeForever delivers the current value at once, so clearing here drops that value and
        // keeps only later moves.
        followed.clear()
    }

    /**
     * Reads the flow's first value now; null means no verse is being heard.
     */
    private val audioVerse get() = runBlocking { viewModel.audioBibleRef.first() }

    /** Opens the panel and plays from the verse being read until the audio runs. */
    private fun play() {
        view(R.id.audio_button).performClick()
        // A second of looper time lets the panel finish opening before its visibility is read.
        idle(1000)
        assertEquals(View.VISIBLE, view(R.id.audio_playback_root).visibility)
        view(R.id.audio_play_button).performClick()
        // The click reaches the player through the media session and controller, so playing is
        // waited for, not assumed.
        waitFor { player.isPlaying }
    }

    /** Waits until the audio is past the first verse of Genesis 1 (the only timed chapter). */
    private fun waitForAudioToMoveOn() = waitFor { audioVerse?.let { it.chapter == 1 && (it.verse ?: 0) > 1 } == true }

    /** The screen the Bible screen's nav host shows now. */
    private fun <T> shown(): T {
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.bible_screen_fragment)!!
        // The cast is unchecked, so a wrong T fails only where the caller uses the result, as a
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** Waits for [count] rows of the voices list. */
    private fun voiceRows(voices: AudioVoicesFragment, count: Int): RecyclerView {
        val list = voices.requireView().findViewById<RecyclerView>(R.id.audio_voices_recycler_view)
        // childCount counts laid-out rows, so count must be how many rows are on screen once the
        // list has loaded.
        waitFor { list.childCount == count }
        return list
    }

    @Test
    fun playsFromTheCurrentVerseAndTheTextFollowsUntilTouched() {
        launch()
        play()
        // The current chapter in the preferred (default) voice, from the audio base URL.
        assertTrue(requestedUrl!!, requestedUrl!!.startsWith(app.audioBaseUrl + "/sample-reader-one/"))
        assertTrue(requestedUrl!!, requestedUrl!!.contains("Genesis 1"))

        // The file's chapter frames time the verses a second apart; the panel and the text move
        // with them. (The player's clock runs on its own thread: how far it gets between two
        // looks is not fixed.)
        val panelVerse = view(R.id.audio_metadata_verse) as TextView
        // With verses a second apart, about a second of player time moves the audio to 1:2; the
        // panel text and the last followed verse must agree with it at the same look.
        waitFor {
            val verse = audioVerse
            verse != null && verse.chapter == 1 && (verse.verse ?: 0) > 1 &&
                followed.lastOrNull() == verse && panelVerse.text.toString() == verse.humanReadable
        }
        // Kept so the next wait can tell when the audio has moved away from this verse.
        val heard = audioVerse!!
        // Playback starts at the verse being read, Genesis 1:1, so that is the first smooth scroll
        // recorded after launch cleared the list.
        assertEquals(BibleRef(1, 1, 1), followed.first())

        // Moving the text by hand stops the following and shows the pill; resuming hides it.
        val pill = view(R.id.text_tracking_pill)
        dragText()
        waitFor { pill.visibility == View.VISIBLE }
        // Cleared so that only scrolls made after the drag would count against the check below.
        followed.clear()
        // The audio moves on (to a later verse, or on into the next chapter) without the text.
        waitFor { audioVerse != heard || !requestedUrl!!.contains("/Genesis 1?") }
        assertEquals(emptyList<BibleRef>(), followed)
        // The pill stands above the open panel and takes a finger's tap.
        idle(500)
        assertTrue(windowY(pill) + pill.height <= windowY(view(R.id.audio_playback_root)))
        // A tap through the window rather than performClick, so it only works if nothing lies over
        // the button at its centre.
        tap(view(R.id.text_tracking_pill_resume))
        // Hidden as INVISIBLE, not GONE, so the pill keeps its place in the layout.
        assertEquals(View.INVISIBLE, pill.visibility)

        // Touched again, then the panel closed: the next playback follows the text again.
        dragText()
        waitFor { pill.visibility == View.VISIBLE }
        // Closing the panel ends this playback; play then reopens the panel through the audio
        // button.
        view(R.id.audio_close).performClick()
        idle(1000)
        followed.clear()
        play()
        waitFor { followed.isNotEmpty() }
    }

    /**
     * A 200-pixel upward drag at x = 50 (down at 300, moves to 200 and 100, up at 100) sent
     * straight to the Bible list, as a finger scroll would be.
     */
    private fun dragText() {
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f,
                MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            view(R.id.bible_recycler_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        }
    }

    /**
     * getLocationInWindow fills [x, y]; index 1 is the top edge in window coordinates.
     */
    private fun windowY(view: View) = IntArray(2).also(view::getLocationInWindow)[1]

    /** A finger tap on the middle of [view], given to the window as a device would. */
    private fun tap(view: View) {
        // The view's centre in window coordinates, since the events go to the decor view, which
        // hit-tests them down to the child under that point.
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        idle()
    }

    @Test
    fun pausesAndResumes() {
        launch()
        play()
        // The same button toggles, so this click pauses.
        view(R.id.audio_play_button).performClick()
        waitFor { viewModel.audioPlaybackState == AudioPlaybackState.PAUSED }
        val position = player.currentPosition
        idle(2000)
        // Two seconds of looper time with an unchanged position show the player is really stopped,
        // not only labelled paused.
        assertEquals(position, player.currentPosition)

        view(R.id.audio_play_button).performClick()
        waitFor { viewModel.audioPlaybackState == AudioPlaybackState.PLAYING }
        waitFor { player.currentPosition > position }
    }

    @Test
    fun speedAndTextTrackingFromTheControls() {
        val settings = AudioSettings(context)
        // Stored before launch, so the controls screen must load this value rather than a default.
        runBlocking { settings.setPlaybackSpeed(0.5f) }
        launch()
        view(R.id.audio_button).performClick()
        view(R.id.audio_controls_button).performClick()
        idle()
        // The stored values are shown.
        val controls = shown<AudioControlsFragment>()
        // Both controls are filled from the settings asynchronously, hence the wait for both
        // together.
        waitFor { controls.binding.audioPlaybackSpeedSlider.value == 0.5f && controls.binding.audioTrackTextSwitch.isChecked }
        // A tap two thirds along the slider's track (0.5x to 2x) picks 1.5x.
        controls.binding.audioPlaybackSpeedSlider.run {
            // The slider spans 0.5x to 2x, a range of 1.5; two thirds of that is 1.0, and 0.5 +
            // 1.0 = 1.5x. trackSidePadding is the gap from the view's left edge to the start of
            // the track.
            val x = trackSidePadding + trackWidth * 2f / 3
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, height / 2f, 0))
            }
        }
        // Turns tracking off, which start left on.
        controls.binding.audioTrackTextSwitch.performClick()
        // Both changes must reach the stored settings before the controls close.
        waitFor { runBlocking { settings.playbackSpeed.first() == 1.5f && !settings.trackText.first() } }
        controls.binding.closeAudioControls.performClick()
        idle()

        // The player runs at the new speed, and the text stays where it is.
        play()
        assertEquals(1.5f, player.exoPlayer.playbackParameters.speed)
        // The audio moving past verse 1 while followed stays empty shows tracking is off.
        waitForAudioToMoveOn()
        assertEquals(emptyList<BibleRef>(), followed)
    }

    @Test
    fun anotherVoiceIsStoredAndPlayed() {
        launch()
        play()
        view(R.id.audio_voices_button).performClick()
        idle()
        // Only the voices the user has access to, the preferred one ticked.
        val rows = voiceRows(shown(), 2)
        fun ticked(row: Int) = rows.getChildAt(row).findViewById<View>(R.id.audio_voice_item_checkmark).visibility
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(ticked(0), ticked(1)))

        // Choosing the second voice while the audio is playing.
        rows.getChildAt(1).performClick()
        // The player restarts on the chosen voice's folder under the audio base URL.
        waitFor { requestedUrl!!.startsWith(app.audioBaseUrl + "/sample-reader-three/") }
        // The stored preference is the voice's folder name.
        assertEquals("sample-reader-three", runBlocking { AudioSettings(context).preferredVoice.first() })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(ticked(0), ticked(1)))
    }

    @Test
    fun voiceProfilePlaysItsSample() {
        launch()
        view(R.id.audio_button).performClick()
        view(R.id.audio_voices_button).performClick()
        idle()
        val voices = shown<AudioVoicesFragment>()
        voiceRows(voices, 2).getChildAt(0).findViewById<View>(R.id.audio_voice_item_info).performClick()
        idle()
        // single() fails unless the profile dialog is the voices screen's only child fragment.
        val profile = voices.childFragmentManager.fragments.single() as VoiceProfileDialogFragment
        val dialog = profile.requireView()
        // The profile's details load asynchronously, so the name is waited for.
        waitFor { dialog.findViewById<TextView>(R.id.speaker_name).text.toString() == "Sample Reader One" }
        val label = dialog.findViewById<TextView>(R.id.play_pause_sample_text)

        // Genesis 1:1-5 in this voice, played to its end.
        dialog.findViewById<View>(R.id.play_pause_sample).performClick()
        idle()
        // The label changes as soon as the sample starts.
        assertEquals("Pause Sample", label.text.toString())
        // Reflection reads the dialog view model's private player field, so renaming that field or
        // changing its type breaks this test.
        val sample = profile.viewModel.javaClass.getDeclaredField("player").apply { isAccessible = true }
            .get(profile.viewModel) as ExoPlayerFacade
        val url = sample.exoPlayer.currentMediaItem?.playbackProperties?.uri.toString()
        assertTrue(url, url.startsWith(app.audioBaseUrl + "/sample-reader-one/"))
        assertTrue(url, url.endsWith("/01001001-01001005?append-silence=true"))
        // The label returns once the sample has played to its end.
        waitFor { label.text.toString() == "Play Sample" }
    }

    @Test
    fun playAskedForBeforeTheConnectionIsMadeStartsTheAudio() {
        launch()
        // A second connection besides the app's own; play is called right after construction, so
        // the request must be held until the connection is made.
        val connection = AudioServiceConnection(context)
        connection.play(BibleRef(1, 1, 1))
        waitFor { player.isPlaying }
        // Released so the extra connection does not outlast the test.
        connection.release()
    }

    @Test
    fun anotherMediaBrowserSubscribingToTheRootGetsAnEmptyList() {
        var children: List<MediaBrowserCompat.MediaItem>? = null
        // lateinit because the connection callback uses browser before the constructor call below
        // assigns it.
        lateinit var browser: MediaBrowserCompat
        val subscription = object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: MutableList<MediaBrowserCompat.MediaItem>) {
                children = items
            }
        }
        val connection = object : MediaBrowserCompat.ConnectionCallback() {
            // Subscribes only once connected, since root is read from the live connection.
            override fun onConnected() = browser.subscribe(browser.root, subscription)
        }
        browser = MediaBrowserCompat(context, ComponentName(context, AudioBibleService::class.java), connection, null)
        browser.connect()
        // children stays null until the service answers the subscription.
        waitFor { children != null }
        assertEquals(emptyList<MediaBrowserCompat.MediaItem>(), children)
        browser.disconnect()
    }
}
