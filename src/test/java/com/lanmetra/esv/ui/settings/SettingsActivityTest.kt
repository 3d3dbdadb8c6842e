/*
 * Launches SettingsActivity under Robolectric and checks that its controls reach their stores. The
 * theme and display values live in a DataStore that is written off the main thread, so awaitMain
 * alternates advancing the main looper's clock with short real sleeps until the stored value
 * shows. Copy options go to SharedPreferences instead, so they are read back directly. Theme
 * colors are compared by resolving one attribute in each theme.
 */
package com.lanmetra.esv.ui.settings

import android.content.Context
import android.os.Looper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Switch
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.displaySettingsSnapshot
import com.lanmetra.esv.views.CustomSpinner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Runs the main looper until [done] holds; the DataStore writes finish on other threads. */
    private fun awaitMain(done: () -> Boolean) {
        // At most 200 rounds: each advances the main looper by 20 ms and sleeps 10 ms of real
        // time, about 2 s of real waiting in all, before the final assertion fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        // One last check, so a condition that comes true during the final sleep still passes.
        assertTrue("condition not reached", done())
    }

    /**
     * With resolveRefs true the attribute's references are followed, so data holds the final value
     * that the themes can be compared by.
     */
    private fun primaryTextColorOf(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(R.attr.primaryTextColor, it, true) }.data

    @Test
    fun themeButtonStoresTheThemeAndReopensTheScreenInIt() {
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.night_color_button).performClick() }
            awaitMain { context.displaySettingsSnapshot.theme == DisplaySettings.Theme.Dark }
            scenario.onActivity { activity ->
                awaitMain { activity.isFinishing }
                // The restart is recorded as the next started activity, so its class is compared.
                val next = shadowOf(activity).nextStartedActivity
                assertEquals(SettingsActivity::class.java.name, next.component!!.className)
            }
        }
        // A fresh launch reads the stored theme.
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(DisplaySettings.Theme.Dark, activity.currentTheme)
                // Both themes are resolved from plain wrappers, independent of the activity.
                val dark = primaryTextColorOf(ContextThemeWrapper(context, R.style.Theme_Telvebex_Dark))
                val light = primaryTextColorOf(ContextThemeWrapper(context, R.style.Theme_Telvebex_Light))
                assertEquals(dark, primaryTextColorOf(activity))
                // Without this check, equal colors in both themes would let the activity check
                // above pass whatever theme was applied.
                assertNotEquals(light, dark)
                // Opening the screen in the stored theme does not recreate it again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                assertTrue(!activity.isFinishing)
            }
        }
    }

    @Test
    fun fontSizeAndSwitchesAreWrittenToTheirStores() {
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                // Opened with the stored size ("Medium") selected.
                val spinner = activity.findViewById<CustomSpinner>(R.id.font_size_spinner)
                // The stored size at first start reads as "Medium".
                assertEquals("Medium", spinner.selectedItem)
                // The chosen size stands apart from the "Font Size" label.
                val label = activity.findViewById<View>(R.id.font_size_settings)
                // The label's right edge must be positive and lie at or before the left edge of
                // the wrapper holding the selection.
                assertTrue(label.right > 0 && label.right <= activity.findViewById<View>(R.id.font_size_spinner_static_wrapper).left)
                // Position 3 of the spinner is the "Large" entry, as the next wait shows.
                spinner.setSelection(3)
                awaitMain { context.displaySettingsSnapshot.fontSize == "Large" }

                // A display switch goes to the DataStore, a copy option to SharedPrefs SETTINGS.
                activity.findViewById<Switch>(R.id.red_letter_switch).performClick()
                activity.findViewById<Switch>(R.id.copy_headings_switch).performClick()
                // Waiting on the red-letter switch alone suffices for the DataStore; the size is
                // asserted again to show the switch write kept it.
                awaitMain { context.displaySettingsSnapshot.redLetter }
                assertEquals("Large", context.displaySettingsSnapshot.fontSize)
                val prefs = context.getSharedPreferences(Settings.SETTINGS, Context.MODE_PRIVATE)
                // The fallback is 1, so reading 0 proves a 0 was written, not that the key is
                // missing.
                assertEquals(0, prefs.getInt("copy_headings", 1))
            }
        }
    }
}
