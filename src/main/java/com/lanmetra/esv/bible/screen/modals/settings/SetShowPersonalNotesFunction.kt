package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

/**
 * Function that alters the in-progress [DisplaySettings.Builder] to set its
 * [DisplaySettings.Builder.setShowPersonalNotes].
 */
internal object SetShowPersonalNotesFunction : (DisplaySettings.Builder, Boolean) -> DisplaySettings.Builder {
    /**
     * Passes the flag straight to setShowPersonalNotes and returns its result, so callers should
     * keep using the returned builder.
     */
    override fun invoke(builder: DisplaySettings.Builder, enabled: Boolean): DisplaySettings.Builder =
        builder.setShowPersonalNotes(enabled)
}
