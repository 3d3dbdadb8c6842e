/*
 * Launches the app through StartedApp, navigates from the Bible screen to the beta warning, taps
 * its dismiss button and checks the flag held by the activity's SingleActivityViewModel.
 */
package com.lanmetra.esv.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.betawarning.BetaWarningFragment
import com.lanmetra.esv.ui.bible.BibleFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The beta warning, opened by the Bible screen's route to it (nothing in the app takes
 * that route yet); dismissing it marks it shown and returns to the Bible screen.
 */
@RunWith(RobolectricTestRunner::class)
class BetaWarningTest {
    @get:Rule
    val app = StartedApp()

    @Test
    fun dismissMarksTheWarningShownAndReturnsToTheBible() {
        // Written before launch, since the wait below expects BibleFragment as the first
        // foreground fragment.
        Settings(ApplicationProvider.getApplicationContext<Context>()).markTutorialCompleted()
        app.launch()
        app.waitFor { (app.activity.getForegroundFragment() as BibleFragment).view != null }
        // ViewModelProvider over the activity returns the one instance kept for that activity, so
        // the flag read after the dismiss is the one the app changed.
        val shell = ViewModelProvider(app.activity)[SingleActivityViewModel::class.java]
        assertEquals(false, shell.hasShownBetaWarning.value)

        app.navController.navigate(R.id.action_bibleFragment_to_betaWarningFragment)
        app.waitFor { (app.activity.getForegroundFragment() as BetaWarningFragment).view != null }
        // The click comes only after the warning's view exists; the next wait then holds until
        // navigation is back on the Bible screen.
        app.activity.getForegroundFragment()!!.requireView().findViewById<View>(R.id.dismiss_beta_warning).performClick()
        app.waitFor { (app.activity.getForegroundFragment() as BibleFragment).view != null }
        assertEquals(true, shell.hasShownBetaWarning.value)
    }
}
