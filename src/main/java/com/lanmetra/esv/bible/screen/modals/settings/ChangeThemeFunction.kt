package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * Function that alters the in-progress [DisplaySettings.Builder] to set its
 * [DisplaySettings.Builder.setTheme].
 */
internal object ChangeThemeFunction :
    (DisplaySettings.Builder, DisplaySettings.Theme?) -> DisplaySettings.Builder {
    /**
     * A null theme reaches setTheme unchanged; chain on the returned builder, since setTheme may
     * not return the one passed.
     */
    override fun invoke(
        builder: DisplaySettings.Builder,
        theme: DisplaySettings.Theme?,
    ): DisplaySettings.Builder =
        builder.setTheme(theme)
}
