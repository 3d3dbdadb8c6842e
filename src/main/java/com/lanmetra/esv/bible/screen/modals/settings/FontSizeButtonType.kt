package com.lanmetra.esv.bible.screen.modals.settings

/**
 * Private to this file; only two directions of size step exist.
 */
private enum class FontSizeButtonType {
    Smaller,
    Larger
}
