package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * Function that alters the in-progress [DisplaySettings.Builder] to set its
 * [DisplaySettings.Builder.setLineHeight].
 */
internal object ChangeLineHeightFunction :
    (DisplaySettings.Builder, DisplaySettings.LineHeight?) -> DisplaySettings.Builder {
    /**
     * A null height is handed to setLineHeight as is; the returned builder, not the argument, is
     * what callers should continue with.
     */
    override fun invoke(
        builder: DisplaySettings.Builder,
        height: DisplaySettings.LineHeight?,
    ): DisplaySettings.Builder =
        builder.setLineHeight(height)
}
