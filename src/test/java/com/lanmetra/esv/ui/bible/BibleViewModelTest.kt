/*
 * Builds BibleViewModel through Hilt inside a plain activity and checks that it keeps the reading
 * position and records history. HiltHostActivity builds its own Hilt activity component from the
 * application's singleton component and hands Hilt's view-model factory to ViewModelProvider. Each
 * test first starts a server on localhost, points BaseUrls at it and binds the audio service, so
 * both are in place before any view model is made. Because the view model writes in the
 * background, awaitUntil polls the main looper with real sleeps for up to 5 s and then asserts.
 */
package com.lanmetra.esv.ui.bible

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.service.media.MediaBrowserService
import com.lanmetra.esv.audio.playback.AudioBibleService
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.settings.BibleRefPref
import com.lanmetra.esv.stubserver.StubServer
import com.telvebex.bibleref.BibleRef
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Hosts the view model the way a Hilt activity does, from the app's own component. */
class HiltHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * The component is built lazily, once per activity and after the activity exists. The chain
     * runs from the singleton component, to a retained component with an empty saved-state holder,
     * to an activity component bound to this activity.
     */
    private val component: Any by lazy {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val singleton = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent()
        // The activity-retained builder's entry point is package-private in Hilt: reached by name.
        val retained = (singleton.javaClass.getMethod("retainedComponentBuilder").apply { isAccessible = true }.invoke(singleton)
            as ActivityRetainedComponentBuilder).savedStateHandleHolder(SavedStateHandleHolder(null)).build()
        (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder().activity(this).build()
    }

    /**
     * Returning the built component is what gives Hilt's activity factory this activity's
     * bindings.
     */
    override fun generatedComponent(): Any = component

    /**
     * Each read makes a new provider, but the provider keeps view models in the activity's store,
     * so repeated reads on one activity return the same view model.
     */
    val bibleViewModel: BibleViewModel
        get() = ViewModelProvider(
            this, DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory)
        )[BibleViewModel::class.java]
}

/** The Bible screen's view model, as Hilt builds it for the activity. */
@RunWith(RobolectricTestRunner::class)
class BibleViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer(0).start()
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
        bindAudioService()
    }

    /** Robolectric binds no service by itself: the media browser gets the app's audio service. */
    private fun bindAudioService() {
        val component = ComponentName(context, AudioBibleService::class.java)
        // The binder is registered for this intent with its component set, so a bind with an equal
        // intent receives the service's binder.
        val intent = Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(component)
        val service = Robolectric.buildService(AudioBibleService::class.java, intent).create().get()
        shadowOf(context as Application)
            .setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }

    @After
    fun stop() {
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    /**
     * setup takes the activity through create, start and resume before the view model is
     * requested. Each call makes a new activity, and so a new view model.
     */
    private fun newViewModel() =
        Robolectric.buildActivity(HiltHostActivity::class.java).setup().get().bibleViewModel

    /** Waits for the view model's background writes. */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is asserted once more after the loop, so a timeout fails the test here
        // rather than passing unnoticed.
        assertTrue(condition())
    }

    @Test
    fun keepsTheReadingPositionAndAddsEachVerseToHistory() {
        val viewModel = newViewModel()
        assertEquals(BibleRef(1, 1, 1), viewModel.bibleRef.value)
        // An empty observer keeps chapterTitle observed, so it holds a current value when it is
        // read below.
        viewModel.chapterTitle.observeForever { }

        val john = BibleRef(43, 3, 16)
        viewModel.setBibleRef(john, true)
        // The second call, with false, decides what shouldSmoothScroll reports. History is still
        // expected to gain both refs, not only the last.
        viewModel.setBibleRef(BibleRef(43, 3, 17), false)
        assertEquals("John 3", viewModel.chapterTitle.value)
        assertEquals(false, viewModel.shouldSmoothScroll())

        awaitUntil {
            val history = DatabaseClient(context).getHistorys(null).map { it.verse_location }
            history.containsAll(listOf(john.verseId, "43003017"))
        }
        // The preference is expected to hold the last ref set, which the next view model then
        // starts from.
        assertEquals(BibleRef(43, 3, 17), BibleRefPref(context).load())

        // The next screen starts where reading stopped.
        assertEquals(BibleRef(43, 3, 17), newViewModel().bibleRef.value)
    }
}
