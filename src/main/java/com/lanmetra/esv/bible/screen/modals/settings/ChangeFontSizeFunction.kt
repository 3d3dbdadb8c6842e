package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * Function that alters the in-progress [DisplaySettings.Builder] to set its
 * [DisplaySettings.Builder.setFontSize].
 */
internal object ChangeFontSizeFunction : (DisplaySettings.Builder, Float) -> DisplaySettings.Builder {
    /**
     * The size is stored as the name of its step (18 to 26 sp, two apart, as map reads it back),
     * and the builder that setFontSize returns becomes the result.
     */
    override fun invoke(
        builder: DisplaySettings.Builder,
        size: Float,
    ): DisplaySettings.Builder =
        builder.setFontSize(
            when {
                size <= 18f -> "Extra Small"
                size <= 20f -> "Small"
                size <= 22f -> "Medium"
                size <= 24f -> "Large"
                else -> "Extra Large"
            }
        )
}
