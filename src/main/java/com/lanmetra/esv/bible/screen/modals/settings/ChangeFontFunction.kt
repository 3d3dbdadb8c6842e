package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * Function that alters the in-progress [DisplaySettings.Builder] to set its
 * [DisplaySettings.Builder.setFont].
 */
internal object ChangeFontFunction : (DisplaySettings.Builder, String?) -> DisplaySettings.Builder {
    /**
     * Returns whatever setFont returns rather than the argument, so callers must use the result; a
     * null font is passed through unchanged.
     */
    override fun invoke(
        builder: DisplaySettings.Builder,
        font: String?,
    ): DisplaySettings.Builder =
        builder.setFont(font)
}
