/*
 * Drives the three tour use cases over one TourTracker, so marking the tour shown is seen by both
 * checks. Each test starts from a fresh install, where first launch and tour both read true.
 */
package com.lanmetra.esv.tour

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.tour.data.TourTracker
import com.lanmetra.esv.tour.domain.interactor.IsFirstLaunchUseCase
import com.lanmetra.esv.tour.domain.interactor.MarkTourAsShownUseCase
import com.lanmetra.esv.tour.domain.interactor.ShouldShowTourUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TourUseCasesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tracker = TourTracker(context)
    private val isFirstLaunch = IsFirstLaunchUseCase(tracker, context)
    private val shouldShowTour = ShouldShowTourUseCase(isFirstLaunch, tracker, context)
    private val markTourShown = MarkTourAsShownUseCase(tracker)

    @Test
    fun freshInstallShowsTheTourOnce() {
        assertTrue(isFirstLaunch())
        assertTrue(shouldShowTour())

        markTourShown()
        assertFalse(isFirstLaunch())
        assertFalse(shouldShowTour())
    }

    @Test
    fun updatedAppIsNoFirstLaunchButShowsTheCurrentTourOnce() {
        // Moving lastUpdateTime a minute past its install value makes the package look updated
        // rather than newly installed; the first-launch check then reads false while the tour is
        // still due.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).lastUpdateTime += 60_000

        assertFalse(isFirstLaunch())
        assertTrue(shouldShowTour())

        markTourShown()
        assertFalse(shouldShowTour())
    }
}
