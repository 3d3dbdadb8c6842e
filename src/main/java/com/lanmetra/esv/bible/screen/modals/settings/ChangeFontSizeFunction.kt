package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * Function that alters the in-progress [DisplaySettings.Builder] to set its
 * [DisplaySettings.Builder.setFontSize].
 */
internal object ChangeFontSizeFunction : (DisplaySettings.Builder, Float) -> DisplaySettings.Builder {
    /**
     * The size goes through as given, with no range check here, and the builder that setFontSize
     * returns becomes the result.
     */
    override fun invoke(
        builder: DisplaySettings.Builder,
        size: Float,
    ): DisplaySettings.Builder =
        builder.setFontSize(size)
}
