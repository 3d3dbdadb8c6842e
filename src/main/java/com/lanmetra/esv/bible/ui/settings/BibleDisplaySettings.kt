/*
 * Converts stored display settings into the form the Bible text views read. It resolves named font
 * sizes to sp and the line height to the local enum.
 */
package com.lanmetra.esv.bible.ui.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * The display settings the Bible text views read, with the font size in sp.
 */
data class BibleDisplaySettings(
    val font: String,
    val fontSize: Float,
    val lineHeight: LineHeight,
    val showCrossrefs: Boolean,
    val showFootnotes: Boolean,
)

enum class LineHeight {
    Small,
    Medium,
    Large
}

/**
 * Maps the stored settings to the text views' form. The named font sizes take the sp steps of the
 * text settings (18 to 26, two apart); an unknown name reads as "Medium".
 */
fun map(settings: DisplaySettings): BibleDisplaySettings = BibleDisplaySettings(
    font = settings.font,
    fontSize = when (settings.fontSize) {
        "Extra Small" -> 18f
        "Small" -> 20f
        "Large" -> 24f
        "Extra Large" -> 26f
        else -> 22f
    },
    lineHeight = when (settings.lineHeight) {
        // Any other stored line height, Medium included, maps to Medium. Font sizes work the same
        // way: a name such as "Huge" falls to the else branch and gives 22f.
        DisplaySettings.LineHeight.Small -> LineHeight.Small
        DisplaySettings.LineHeight.Large -> LineHeight.Large
        else -> LineHeight.Medium
    },
    showCrossrefs = settings.showCrossrefs,
    showFootnotes = settings.showFootnotes,
)
