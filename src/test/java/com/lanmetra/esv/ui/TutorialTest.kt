/*
 * Launches the app with the tutorial not yet completed, waits for the tutorial destination, and
 * pages through it. The test expects three pages and a Done box that is hidden on the first page
 * and shown on the last. After a click on Done, it expects the completed flag to be set and the
 * Bible screen to be the current destination.
 */
package com.lanmetra.esv.ui

import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tutorial the Bible screen opens until it is completed. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    @get:Rule
    val app = StartedApp()

    private val settings = Settings(ApplicationProvider.getApplicationContext())

    @Test
    fun doneOnTheLastPageMarksTheTutorialCompletedAndCloses() {
        app.launch()
        app.waitForDestination(R.id.tutorialFragment)
        assertFalse(settings.hasCompletedTutorial())

        val pager = app.activity.findViewById<ViewPager>(R.id.pager)
        val pages = pager.adapter!!.count
        assertEquals(3, pages)
        // Done shows on the last page only.
        assertEquals(View.INVISIBLE, doneOfPage(pager, 0).visibility)
        // Setting currentItem and then idling lets the pager create and lay out the last page's
        // fragment before it is looked up.
        pager.currentItem = pages - 1
        app.idle()
        val done = doneOfPage(pager, pages - 1)
        assertEquals(View.VISIBLE, done.visibility)

        // The click writes the flag and navigates, and the idle lets both take effect before the
        // checks.
        done.performClick()
        app.idle()
        assertTrue(settings.hasCompletedTutorial())
        assertEquals(R.id.bibleFragment, app.navController.currentDestination?.id)
    }

    /** The Done box of the page at [position], among the pages the pager holds. */
    private fun doneOfPage(pager: ViewPager, position: Int): View {
        // The fragment in bible_screen_fragment is the nav host, its primary navigation fragment
        // is the tutorial, and the tutorial's child fragments are the pages.
        val tutorial = app.activity.supportFragmentManager.findFragmentById(R.id.bible_screen_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        // Pages are matched by their PAGE_NUM argument rather than by list order, and first throws
        // if the page at position has not been created.
        val page = tutorial.childFragmentManager.fragments
            .first { it.requireArguments().getInt("PAGE_NUM") == position }
        return page.requireView().findViewById(R.id.done_text_hit_box)
    }
}
