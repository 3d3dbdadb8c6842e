/*
 * Names the two reader fonts and maps each one to its stored display name and its Compose font
 * family. fromName maps a stored name back: "Sans Serif" gives Gotham, while "Serif" or any
 * unknown name gives Sentinel.
 */
package com.lanmetra.esv.ui

import androidx.compose.ui.text.font.FontFamily
import com.lanmetra.esv.ui.spec.gotham
import com.lanmetra.esv.ui.spec.sentinel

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

    fun fontFamily(): FontFamily = when (this) {
        Sentinel -> sentinel
        Gotham -> gotham
    }

    companion object {
        /** An unknown name reads as the serif default. */
        fun fromName(name: String): TelvebexFont =
            entries.firstOrNull { it.displayName() == name } ?: Sentinel
    }
}
