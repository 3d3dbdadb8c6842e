/*
 * Exercises Settings against the app's resources. The colour name picks a Theme and the colour
 * getters, font_size picks the library text size and line height, and setArticleTemplateFile
 * writes a CSS file filled from both. Field changes stay in memory until save, which a fresh
 * Settings(context) shows by loading only what is stored. The tutorial flag and the device and
 * screen sizes are read back the same way.
 */
package com.lanmetra.esv.settings

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Resolves the colour resource the way the getters are expected to, so expectations follow
     * resource values rather than literal numbers.
     */
    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun colourChoiceGivesThemeAndColoursAndPersistsOnlyOnSave() {
        val settings = Settings(context)
        // Constructing a Settings also makes that object Settings.instance.
        assertSame(settings, Settings.instance)
        assertEquals(Theme.LIGHT, settings.theme)
        assertEquals(color(R.color.setting_white_background), settings.getBackgroundColor())

        settings.color = "night"
        assertEquals(Theme.DARK, settings.theme)
        assertEquals(color(R.color.setting_night_text), settings.getTextColor())
        assertEquals(color(R.color.highlight_red_dark), settings.getHighlightRedBackgroundColor())
        // Not saved yet: a new instance loads the stored white.
        assertEquals(Theme.LIGHT, Settings(context).theme)

        settings.color = "sepia"
        // Zero differs from the default of one, so after the reload it shows a stored value and
        // not the default.
        settings.copy_headings = 0
        settings.save()
        val reloaded = Settings(context)
        assertEquals(Theme.SEPIA, reloaded.theme)
        assertEquals(color(R.color.setting_sepia_background), reloaded.getBackgroundColor())
        assertEquals(0, reloaded.copy_headings)

        // Unknown colours read as light; reset brings back every default.
        reloaded.color = "purple"
        assertEquals(Theme.LIGHT, reloaded.theme)
        reloaded.resetSettings()
        assertEquals("white", reloaded.color)
        assertEquals(1, reloaded.copy_headings)
        assertEquals("Medium", reloaded.font_size)
    }

    @Test
    fun fontSizeChoiceGivesLibraryTextSizeAndLineHeight() {
        val settings = Settings(context)
        // Each name is set on the same instance and read at once, giving one pair per name in list
        // order; Medium and Huge give the same 20f and 36.58f.
        val sizes = listOf("Extra Small", "Small", "Medium", "Large", "Extra Large", "Huge").map {
            settings.font_size = it
            settings.getTextSizeForLibrary() to settings.getLineHeightForLibraryCSS()
        }
        assertEquals(
            listOf(12f to 25f, 14f to 28f, 20f to 36.58f, 18f to 30f, 20f to 40f, 20f to 36.58f),
            sizes
        )
    }

    @Test
    fun articleTemplateIsFilledForThemeAndSize() {
        val settings = Settings(context)
        settings.color = "night"
        settings.font_size = "Large"
        settings.setArticleTemplateFile()

        val css = settings.articleFile!!.readText()
        // A leftover ## marks a template field left unfilled; the message prints the whole CSS
        // when this fails.
        assertFalse(css, css.contains("##"))
        assertTrue(css.contains("background-color: #232323"))
        assertTrue(css.contains("color: #A4A4A4"))
        // Large gives 18f for the library text size, and the article uses 1.1 times that, written
        // as Kotlin prints the product.
        assertTrue(css.contains("font-size: ${18f * 1.1}px"))
        assertTrue(css.contains("filter: invert(100%) hue-rotate(180deg)"))
    }

    @Test
    fun tutorialFlagAndSizesKeepTheirDefaultsUntilSet() {
        val settings = Settings(context)
        assertTrue(settings.hasNotCompletedTutorial())
        assertEquals(1 to 1, settings.getDeviceSize())
        settings.markTutorialCompleted()
        settings.setDeviceSize(1080, 1920)
        settings.setScreenSize(1000, 1800)
        // Only the tutorial flag is read through a new instance; the sizes are read from the
        // instance that set them.
        assertTrue(Settings(context).hasCompletedTutorial())
        assertEquals(1080 to 1920, settings.getDeviceSize())
        assertEquals(1000 to 1800, settings.getScreenSize())
    }
}
