/*
 * Lists the colors a highlight can carry, with the older colors grouped under a legacy subtype.
 * The companion function turns stored names into those values and keeps unknown names as
 * Unsupported instead of failing.
 */
package com.lanmetra.esv.highlights.domain.model

sealed class HighlightColor(val name: String) {
    data object Yellow : HighlightColor("yellow")

    data object Red : HighlightColor("red")

    data object Blue : HighlightColor("blue")

    // Legacy
    sealed class LegacyHighlightColor(name: String) : HighlightColor(name) {
        // Invalid color
        class Unsupported(name: String) : LegacyHighlightColor(name)

        data object Gold : LegacyHighlightColor("gold")
        data object Green : LegacyHighlightColor("green")
        data object Purple : LegacyHighlightColor("purple")
    }

    companion object {
        /**
         * The input is lowercased before it is matched, so "Gold" gives Gold. An unmatched name
         * gives Unsupported holding the text exactly as passed, so "Pink" keeps its capital P.
         */
        fun from(name: String): HighlightColor {
            return when (name.lowercase()) {
                Yellow.name -> Yellow
                Red.name -> Red
                Blue.name -> Blue
                // Legacy
                LegacyHighlightColor.Gold.name -> LegacyHighlightColor.Gold
                LegacyHighlightColor.Green.name -> LegacyHighlightColor.Green
                LegacyHighlightColor.Purple.name -> LegacyHighlightColor.Purple
                else -> LegacyHighlightColor.Unsupported(name)
            }
        }
    }
}
