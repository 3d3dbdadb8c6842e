package com.lanmetra.esv.bible.screen.modals.settings

/**
 * Internal to the module, as FontSizeButtons uses it; only two directions of size step exist.
 */
internal enum class FontSizeButtonType {
    Smaller,
    Larger
}
