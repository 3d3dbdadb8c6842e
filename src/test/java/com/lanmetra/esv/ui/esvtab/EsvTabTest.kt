/*
 * Opens the ESV tab from the launched Bible screen and checks what its links start and where its
 * pages lead. started clicks a view in the foreground fragment and takes the next intent
 * Robolectric recorded for the activity, so each click is matched with exactly one read. The rate
 * link is tried twice: once as the plain click, then with activity checks on and only a web
 * resolver registered.
 */
package com.lanmetra.esv.ui.esvtab

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.esvtab.translation.TranslationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ESV tab the Bible screen's ESV button opens, its links and its pages. */
@RunWith(RobolectricTestRunner::class)
class EsvTabTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val app = StartedApp()

    @Before
    fun start() {
        Settings(context).markTutorialCompleted()
    }

    /**
     * The !! makes the test fail at once if no fragment is in the foreground.
     */
    private fun foreground(): Fragment = app.activity.getForegroundFragment()!!

    private fun click(id: Int) {
        foreground().requireView().findViewById<View>(id).performClick()
    }

    private fun openEsvTab() {
        app.launch()
        app.waitFor { (foreground() as BibleFragment).view != null }
        click(R.id.esv_button)
        app.waitFor { (foreground() as EsvFragment).view != null }
    }

    /** Taps [id] on the ESV tab and gives back the intent it started. */
    private fun started(id: Int): Intent {
        click(id)
        // nextStartedActivity removes the recorded intent it returns, so every click is read
        // exactly once.
        return shadowOf(app.activity).nextStartedActivity
    }

    @Test
    fun linksOpenTheSitesTheStoreAndAFeedbackMail() {
        openEsvTab()
        // Each pair is a view id and the URI its ACTION_VIEW intent must carry.
        for ((id, url) in listOf(
            R.id.esv_textview to "http://www.site.example",
            R.id.telvebex_textview to "http://www.publisher.example",
            R.id.help_textview to "https://www.site.example/help/",
        )) {
            val intent = started(id)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(url), intent.data)
        }

        val chooser = started(R.id.feedback_textview)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped extra getter is deprecated on newer platforms but still works.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The recipient travels in EXTRA_EMAIL, not in the mailto URI.
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertEquals(listOf("service@publisher.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("DEVICE INFO"))

        // Rate: the store app's market page, as its own task.
        val market = started(R.id.rate_textview)
        assertEquals(Uri.parse("market://details?id=${context.packageName}"), market.data)
        // Masks the flags, so any others may be set as well.
        assertTrue(market.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0)
        // Without a store app the store's web page opens instead.
        val web = Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
        // Only the web page intent gets a resolver; nothing resolves the market intent.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } },
        )
        // With activity checks on, starting an intent with no resolver throws
        // ActivityNotFoundException, so the market intent fails and the tab starts the web page
        // instead.
        shadowOf(app.activity.application).checkActivities(true)
        assertEquals(web, started(R.id.rate_textview).data)
    }

    @Test
    fun translationPageAndTutorialOpenFromTheTab() {
        openEsvTab()
        click(R.id.translation_textview)
        app.waitFor { (foreground() as TranslationFragment).view != null }
        click(R.id.back_button)
        app.waitFor { (foreground() as EsvFragment).view != null }

        click(R.id.tutorial_textview)
        // The tutorial is checked by its navigation destination id rather than by its fragment
        // class.
        app.waitForDestination(R.id.tutorialFragment)
        click(R.id.top_cancel_button)
        app.waitFor { (foreground() as EsvFragment).view != null }

        // Done leaves the tab and returns to the Bible screen.
        click(R.id.done_button)
        app.waitFor { (foreground() as BibleFragment).view != null }
    }
}
