/*
 * Holds the reader's display and copy preferences in memory, reads them from the private SETTINGS
 * preferences file when constructed and writes them back through save(). resetSettings() writes
 * the defaults to storage and then reloads them. The color string drives the theme and every
 * colour getter through one three-way choice: "night", "sepia", or anything else treated as light.
 * font_size drives the text-size and line-height getters. setArticleTemplateFile() combines both
 * to fill in a CSS asset and keeps the written file in articleFile, while tutorial, device-size
 * and screen-size values are read and written straight from storage.
 */
package com.lanmetra.esv.settings

import android.content.Context
import androidx.core.content.ContextCompat
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.Theme
import com.lanmetra.esv.utils.StringHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * Hilt builds it with the application context, so preference files, assets and the cache directory
 * are reached through a context that is not tied to any screen.
 */
class Settings @Inject constructor(@ApplicationContext val appContext: Context) {

    /**
     * id is neither loaded nor saved, so it stays 1 on every instance.
     */
    var id = 1
    var color = "white"
    var font = "Serif"
    var font_size = "Medium"
    /**
     * load(), save() and resetSettings() each list these fields with the same key names and
     * defaults, so a new persisted field needs an entry in all three.
     */
    var book_illustrations = 1
    var one_verse_per_line = 0
    var vertical_scrolling = 1
    var woc = 0
    var footnote = 1
    var crossref = 1
    var headings = 1
    var copy_headings = 1
    var copy_verse_numbers = 1
    var verse_numbers = 1
    var readers_mode = 0
    var red_letter = 0
    var justified_text = 0
    /**
     * The only preference stored as a boolean; the others are strings or ints.
     */
    var library_download_images: Boolean = false

    /**
     * Null until setArticleTemplateFile() runs; after that it points at the most recently written
     * CSS file.
     */
    var articleFile: File? = null

    companion object {
        /**
         * SETTINGS names the file holding both the reader preferences and the tutorial flag;
         * DEVICE_SIZE and SCREEN_SIZE name two further files.
         */
        const val SETTINGS = "SETTINGS"
        const val HAS_COMPLETED_TUTORIAL = "has_completed_tutorial"
        const val DEVICE_SIZE = "DEVICE_SIZE"
        const val SCREEN_SIZE = "SCREEN_SIZE"

        /**
         * Assigned by the init block, so reading it before any Settings has been constructed
         * throws UninitializedPropertyAccessException, and each later construction replaces it.
         */
        lateinit var instance: Settings
    }

    /**
     * For example, color "sepia" gives Theme.SEPIA, while "white" or any unknown value gives
     * Theme.LIGHT.
     */
    val theme: Theme
        get() = when (color) {
            "night" ->  Theme.DARK
            "sepia" ->  Theme.SEPIA
            else -> Theme.LIGHT
        }

    /**
     * Mode 0 is Context.MODE_PRIVATE. A key missing from storage takes the same default as the
     * field initializer, so a first run leaves every field at its initial value.
     */
    fun load() {
        val pref = appContext.getSharedPreferences(SETTINGS, 0)
        color = pref.getString("color", "white")!!
        font = pref.getString("font", "Serif")!!
        font_size = pref.getString("font_size", "Medium")!!
        readers_mode = pref.getInt("readers_mode", 0)
        red_letter = pref.getInt("red_letter", 0)
        justified_text = pref.getInt("justified_text", 0)
        book_illustrations = pref.getInt("book_illustrations", 1)
        one_verse_per_line = pref.getInt("one_verse_per_line", 0)
        vertical_scrolling = pref.getInt("vertical_scrolling", 1)
        woc = pref.getInt("woc", 0)
        footnote = pref.getInt("footnote", 1)
        crossref = pref.getInt("crossref", 1)
        headings = pref.getInt("headings", 1)
        copy_headings = pref.getInt("copy_headings", 1)
        copy_verse_numbers = pref.getInt("copy_verse_numbers", 1)
        verse_numbers = pref.getInt("verse_numbers", 1)
        library_download_images = pref.getBoolean("library_download_images", false)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * load() straight after sees the new values.
     */
    fun save() {
        val pref = appContext.getSharedPreferences(SETTINGS, 0).edit()
        pref.putString("color", color)
        pref.putString("font", font)
        pref.putString("font_size", font_size)
        pref.putInt("readers_mode", readers_mode)
        pref.putInt("red_letter", red_letter)
        pref.putInt("justified_text", justified_text)
        pref.putInt("book_illustrations", book_illustrations)
        pref.putInt("one_verse_per_line", one_verse_per_line)
        pref.putInt("vertical_scrolling", vertical_scrolling)
        pref.putInt("woc", woc)
        pref.putInt("footnote", footnote)
        pref.putInt("crossref", crossref)
        pref.putInt("headings", headings)
        pref.putInt("copy_headings", copy_headings)
        pref.putInt("copy_verse_numbers", copy_verse_numbers)
        pref.putInt("verse_numbers", verse_numbers)
        pref.putBoolean("library_download_images", library_download_images)
        pref.apply()
    }

    /**
     * Writes explicit defaults rather than clearing the file, so the tutorial flag, stored in the
     * same file under a key not written here, is kept.
     */
    fun resetSettings() {
        val pref = appContext.getSharedPreferences(SETTINGS, 0).edit()
        pref.putString("color", "white")
        pref.putString("font", "Serif")
        pref.putString("font_size", "Medium")
        pref.putInt("readers_mode", 0)
        pref.putInt("red_letter", 0)
        pref.putInt("justified_text", 0)
        pref.putInt("book_illustrations", 1)
        pref.putInt("one_verse_per_line", 0)
        pref.putInt("vertical_scrolling", 1)
        pref.putInt("woc", 0)
        pref.putInt("footnote", 1)
        pref.putInt("crossref", 1)
        pref.putInt("headings", 1)
        pref.putInt("copy_headings", 1)
        pref.putInt("copy_verse_numbers", 1)
        pref.putInt("verse_numbers", 1)
        pref.putBoolean("library_download_images", false)
        pref.apply()

        // Copies the just-written defaults back into the fields; this works right after apply()
        // because the in-memory preferences already hold them.
        this.load()
    }

    /**
     * The flag shares the SETTINGS file but is not part of load(), save() or resetSettings(), so
     * resetting preferences does not bring the tutorial back.
     */
    fun markTutorialCompleted() {
        val pref = appContext.getSharedPreferences(SETTINGS, 0).edit()
        pref.putBoolean(HAS_COMPLETED_TUTORIAL, true)
        pref.apply()
    }

    fun hasCompletedTutorial(): Boolean {
        val pref = appContext.getSharedPreferences(SETTINGS, 0)
        return pref.getBoolean(HAS_COMPLETED_TUTORIAL, false)
    }

    fun hasNotCompletedTutorial(): Boolean {
        return !hasCompletedTutorial()
    }

    /**
     * Kept in its own preferences file, apart from the reader preferences.
     */
    fun setDeviceSize(device_width: Int, device_height: Int) {
        val pref = appContext.getSharedPreferences(DEVICE_SIZE, 0).edit()
        pref.putInt("device_width", device_width)
        pref.putInt("device_height", device_height)
        pref.apply()
    }

    /**
     * Returns (1, 1) if setDeviceSize() was never called, so a missing value never yields a zero
     * dimension.
     */
    fun getDeviceSize(): Pair<Int, Int> {
        val pref = appContext.getSharedPreferences(DEVICE_SIZE, 0)
        val device_width = pref.getInt("device_width", 1)
        val device_height = pref.getInt("device_height", 1)
        return Pair(device_width, device_height)
    }

    /**
     * Same pattern as the device size, but in the SCREEN_SIZE file under the keys width and
     * height, also defaulting to 1.
     */
    fun setScreenSize(screenWidth: Int, screenHeight: Int) {
        val pref = appContext.getSharedPreferences(SCREEN_SIZE, 0).edit()
        pref.putInt("width", screenWidth)
        pref.putInt("height", screenHeight)
        pref.apply()
    }

    fun getScreenSize(): Pair<Int, Int> {
        val pref = appContext.getSharedPreferences(SCREEN_SIZE, 0)
        val width = pref.getInt("width", 1)
        val height = pref.getInt("height", 1)
        return Pair(width, height)
    }

    /**
     * Reads the template from assets and substitutes each ##NAME## token with String.replace,
     * which changes every occurrence; a token absent from the template is simply left out. Because
     * the values come from color and font_size, this should run again after either changes.
     */
    fun setArticleTemplateFile() {
        var articleHTML = StringHelper.loadAssetTextAsString(appContext, "CSS/article_template.css")

        // The Float size times 1.1 gives a Double, which is inserted as text; "Large" gives 18 ×
        // 1.1, about 19.8.
        articleHTML = articleHTML.replace("##FONT_SIZE##", "${getTextSizeForLibrary() * 1.1}")

        // Sepia and light share one foreground colour; only night differs.
        val foregroundColor = when (color) {
            "night" -> "#A4A4A4"
            "sepia" -> "#555555"
            else -> "#555555"
        }
        articleHTML = articleHTML.replace("##FOREGROUND_COLOR##", foregroundColor)

        val backgroundColor = when (color) {
            "night" -> "#232323"
            "sepia" -> "#F5F1E5"
            else -> "#FFFFFF"
        }
        articleHTML = articleHTML.replace("##BACKGROUND_COLOR##", backgroundColor)

        val borderColor = when (color) {
            "night" -> "#4E4E4E"
            "sepia" -> "#DDD9C9"
            else -> "#E5E5E5"
        }
        articleHTML = articleHTML.replace("##BORDER_COLOR##", borderColor)

        articleHTML = articleHTML.replace("##TEXT_FONT##", "Gotham-Book")

        articleHTML = articleHTML.replace("##LINE_HEIGHT##", "${getLineHeightForLibraryCSS()}")

        // Inserts the literal text 0.
        articleHTML = articleHTML.replace("##MARGIN_LEFT##", "${0}")

        articleHTML = articleHTML.replace("##BOLD_TEXT_FONT##", "Gotham-Medium")

        articleHTML = articleHTML.replace("##HYPERLINK_COLOR##", "#72abbf")

        val oddTableBackgroundColor = when (color) {
            "night" -> "#232323"
            "sepia" -> "#F2EDDE"
            else -> "#FAFAFA"
        }
        articleHTML = articleHTML.replace("##ODD_TABLE_BACKGROUND_COLOR##", oddTableBackgroundColor)

        val lineColor = when (color) {
            "night" -> "#222222"
            "sepia" -> "#F0EAD8"
            else -> "#F2F2F2"
        }
        articleHTML = articleHTML.replace("##LINE_COLOR##", lineColor)

        // In night mode diagrams are inverted and then hue-rotated by 180 degrees, so light and
        // dark swap while hues stay close; other modes insert none.
        val diagramFilter = if (color == "night") "invert(100%) hue-rotate(180deg)" else "none"
        articleHTML = articleHTML.replace("##DIAGRAM_FILTER##", diagramFilter)

        val diagramBlendMode = if (color == "night") "screen" else "none"
        articleHTML = articleHTML.replace("##DIAGRAM_BLEND_MODE##", diagramBlendMode)

        articleHTML = articleHTML.replace("##RESOURCE_BUTTON_BACKGROUND_COLOR##", "#BFB391")

        articleHTML = articleHTML.replace("##BUTTON_BACKGROUND_COLOR##", "#BFB391")

        // Create a temporary file
        val tempFile = File.createTempFile("article_temp", ".css", appContext.cacheDir)

        // Write the content to the file
        tempFile.writeText(articleHTML)

        // Each call creates a new, uniquely named file under cacheDir and points articleFile at
        // it.
        articleFile = tempFile
    }

    /**
     * The default "Medium" matches no branch and falls to else, giving 20f, the same as "Extra
     * Large".
     */
    fun getTextSizeForLibrary(): Float {
        return when (font_size) {
            "Small" -> 14f
            "Large" -> 18f
            "Extra Small" -> 12f
            "Extra Large" -> 20f
            else -> 20f
        }
    }

    /**
     * "Medium" falls to else here too, giving 36.58f; for example, "Large" gives 30f, inserted
     * into the template as 30.0.
     */
    fun getLineHeightForLibraryCSS(): Float {
        return when (font_size) {
            "Small" -> 28f
            "Large" -> 30f
            "Extra Small" -> 25f
            "Extra Large" -> 40f
            else -> 36.58f
        }
    }

    /**
     * Matches getInkColor() in night and sepia; the two differ only in light mode.
     */
    fun getTextColor(): Int {
        return when (color) {
            "night" -> ContextCompat.getColor(appContext, R.color.setting_night_text)
            "sepia" -> ContextCompat.getColor(appContext, R.color.setting_sepia_text)
            else -> ContextCompat.getColor(appContext, R.color.setting_white_text)
        }
    }

    fun getInkColor(): Int {
        return when (color) {
            "night" -> ContextCompat.getColor(appContext, R.color.setting_night_text)
            "sepia" -> ContextCompat.getColor(appContext, R.color.setting_sepia_text)
            else -> ContextCompat.getColor(appContext, R.color.ink)
        }
    }

    fun getBackgroundColor(): Int {
        return when (color) {
            "night" -> ContextCompat.getColor(appContext, R.color.setting_night_background)
            "sepia" -> ContextCompat.getColor(appContext, R.color.setting_sepia_background)
            else -> ContextCompat.getColor(appContext, R.color.setting_white_background)
        }
    }

    /**
     * In light mode this uses figma_white rather than a setting_white colour resource.
     */
    fun getToolbarColor(): Int {
        return when (color) {
            "night" -> ContextCompat.getColor(appContext, R.color.setting_night_bar)
            "sepia" -> ContextCompat.getColor(appContext, R.color.setting_sepia_bar)
            else -> ContextCompat.getColor(appContext, R.color.figma_white)
        }
    }

    /**
     * This and the other two highlight getters each pick a dark, sepia or light variant of their
     * hue from color.
     */
    fun getHighlightBlueBackgroundColor(): Int {
        return when (color) {
            "night" -> ContextCompat.getColor(appContext, R.color.highlight_blue_dark)
            "sepia" -> ContextCompat.getColor(appContext, R.color.highlight_blue_sepia)
            else -> ContextCompat.getColor(appContext, R.color.highlight_blue_light)
        }
    }

    fun getHighlightRedBackgroundColor(): Int {
        return when (color) {
            "night" -> ContextCompat.getColor(appContext, R.color.highlight_red_dark)
            "sepia" -> ContextCompat.getColor(appContext, R.color.highlight_red_sepia)
            else -> ContextCompat.getColor(appContext, R.color.highlight_red_light)
        }
    }

    fun getHighlightYellowBackgroundColor(): Int {
        return when (color) {
            "night" -> ContextCompat.getColor(appContext, R.color.highlight_yellow_dark)
            "sepia" -> ContextCompat.getColor(appContext, R.color.highlight_yellow_sepia)
            else -> ContextCompat.getColor(appContext, R.color.highlight_yellow_light)
        }
    }

    /**
     * Fixed at 20f whatever font_size holds.
     */
    fun getMediumFontSize(): Float {
        return 20f
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so placing this last
     * lets load() overwrite the initial values instead of being overwritten by them.
     */
    init {
        instance = this
        this.load()
    }
}
