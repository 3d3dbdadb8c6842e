package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * Function that alters the in-progress [DisplaySettings.Builder] to set its
 * [DisplaySettings.Builder.setShowHeadings].
 */
internal object SetShowHeadingsFunction : (DisplaySettings.Builder, Boolean) -> DisplaySettings.Builder {
    /**
     * Passes the flag straight to setShowHeadings and returns its result; callers should keep
     * using the returned builder.
     */
    override fun invoke(builder: DisplaySettings.Builder, enabled: Boolean): DisplaySettings.Builder =
        builder.setShowHeadings(enabled)
}
