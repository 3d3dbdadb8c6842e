package com.lanmetra.esv.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.lanmetra.esv.R

/**
 * The reader's fonts, stored in the display settings by display name.
 */
enum class TelvebexFont {
    Sentinel,
    Gotham;

    fun displayName(): String = when (this) {
        Sentinel -> "Serif"
        Gotham -> "Sans Serif"
    }

    /** Gotham is not bundled; the system sans serif stands in for it. */
    fun fontFamily(): FontFamily = when (this) {
        Sentinel -> FontFamily(Font(R.font.sentinel_book))
        Gotham -> FontFamily.SansSerif
    }

    companion object {
        /** An unknown name reads as the serif default. */
        fun fromName(name: String): TelvebexFont =
            entries.firstOrNull { it.displayName() == name } ?: Sentinel
    }
}
