/*
 * Launches the app past the tutorial and reads the primary text colour that the activity's theme
 * resolves. It then switches the display-settings DataStore to the dark theme, waits until the
 * scenario holds a different activity instance, and expects that one to resolve the night text
 * colour.
 */
package com.lanmetra.esv.ui

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.settings.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activity follows the display settings' theme. */
@RunWith(RobolectricTestRunner::class)
class ThemeChangeTest {
    @get:Rule
    val app = StartedApp()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aThemeChangeRecreatesTheActivityInTheNewTheme() {
        Settings(context).markTutorialCompleted()
        val first = app.launch()
        app.waitForDestination(R.id.bibleFragment)
        assertEquals(context.getColor(R.color.ink), textColorOf(first))

        // updateData suspends until the new settings are written, so the change is stored before
        // the wait below begins.
        runBlocking {
            context.displaySettingsDatastore.updateData { it.toBuilder().setTheme(DisplaySettings.Theme.Dark).build() }
        }
        // The comparison is by identity: a recreated activity is a new instance, so the loop ends
        // only once the recreation has happened.
        app.idleUntil { app.activity !== first }
        val second = app.activity
        assertNotSame(first, second)
        assertEquals(ContextCompat.getColor(context, R.color.setting_night_text), textColorOf(second))
    }

    /**
     * resolveAttribute is called with resolveRefs true, so it follows references and data holds
     * the final colour value rather than a reference.
     */
    private fun textColorOf(activity: SingleActivity): Int =
        TypedValue().also { activity.theme.resolveAttribute(R.attr.primaryTextColor, it, true) }.data
}
