/*
 * Tests the review-prompt use cases over a real AppReviewDataProvider. Preferences are edited
 * directly under the provider's key names to move times back and set counts. The version provider
 * is fixed at 5.2.x, so a test picks the patch to act as an update. The second test runs a full
 * prompt through the Play review library's fake manager and checks that the outcome was recorded.
 */
package com.lanmetra.esv.review

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.review.testing.FakeReviewManager
import com.lanmetra.esv.domain.AppVersion
import com.lanmetra.esv.domain.data.AppVersionProvider
import com.lanmetra.esv.review.MarkScreenShownUseCase.Screen
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShouldShowAppReviewUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The provider's own file. Writes use commit() so they are on disk before the next read.
     */
    private val prefs = context.getSharedPreferences("app_review", Context.MODE_PRIVATE)

    private fun version(patch: Int) = object : AppVersionProvider {
        override fun getCurrentAppVersion() = AppVersion(5, 2, patch)
    }

    /**
     * Called only after the provider exists; otherwise init, on a new version, would overwrite it
     * with the current time.
     */
    private fun launchedDaysAgo(days: Long) =
        prefs.edit().putLong("initial_launch_time", Instant.now().minus(Duration.ofDays(days)).toEpochMilli()).commit()

    @Test
    fun promptNeedsTwoWeeksOnThisVersionTenSessionsAndFiveScreens() {
        val data = AppReviewDataProvider(context, version(0))
        val shouldShow = ShouldShowAppReviewUseCase(data)
        val recordSession = RecordQualifyingSessionForAppReviewUseCase(data)
        val markScreen = MarkScreenShownUseCase(data)

        repeat(10) { recordSession() }
        Screen.entries.forEach { markScreen(it) }
        // All counts are met, but the launch was only a moment ago.
        assertFalse(shouldShow()) // first launched just now

        launchedDaysAgo(14)
        assertTrue(shouldShow())

        // Each count has its floor; a screen seen twice counts once.
        prefs.edit().putInt("qualifying_sessions", 9).commit()
        assertFalse(shouldShow())
        recordSession()
        prefs.edit().remove("screens_viewed").commit()
        // Every screen but the first is marked twice, so the set holds one fewer than all of them.
        repeat(2) { Screen.entries.drop(1).forEach { markScreen(it) } }
        assertFalse(shouldShow())
        // Home is the screen left out above, so marking it completes the set.
        markScreen(Screen.Home)
        assertTrue(shouldShow())

        // One prompt per version, at most one every 124 days.
        prefs.edit().putString("last_prompt_app_version", "5.2.0").commit()
        assertFalse(shouldShow())
        // A different version, but 123 days is one short of the 124-day gap.
        prefs.edit().putString("last_prompt_app_version", "5.1.0")
            .putLong("last_prompt_time", Instant.now().minus(Duration.ofDays(123)).toEpochMilli()).commit()
        assertFalse(shouldShow())
        prefs.edit().putLong("last_prompt_time", Instant.now().minus(Duration.ofDays(124)).toEpochMilli()).commit()
        assertTrue(shouldShow())

        // An update restarts the two weeks.
        assertFalse(ShouldShowAppReviewUseCase(AppReviewDataProvider(context, version(1)))())
    }

    @Test
    fun aPromptThatRanIsRecordedSoNoSecondFollows() {
        val data = AppReviewDataProvider(context, version(0))
        val shouldShow = ShouldShowAppReviewUseCase(data)
        repeat(10) { RecordQualifyingSessionForAppReviewUseCase(data)() }
        Screen.entries.forEach { MarkScreenShownUseCase(data)(it) }
        launchedDaysAgo(14)
        assertTrue(shouldShow())

        // The review library's FakeReviewManager stands in for the Play Store, which isn't here.
        val request = RequestAppReviewUseCase(context)
        // Replaces the private "manager" field by reflection, so the request goes to the fake.
        RequestAppReviewUseCase::class.java.getDeclaredField("manager")
            .apply { isAccessible = true }.set(request, FakeReviewManager(context))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PromptForAppReviewIfAppropriateUseCase(shouldShow, request, data)(activity)
        // Runs the queued main-thread callbacks, so the prompt finishes and is recorded.
        shadowOf(Looper.getMainLooper()).idle()

        // The recorded version and time now block another prompt.
        assertFalse(shouldShow())
    }
}
