/*
 * Both values are getters that ask settings on every read, so any change in settings shows at the
 * next read.
 */
package com.lanmetra.esv.ui

import com.lanmetra.esv.settings.Settings
import javax.inject.Inject

/**
 * The text sizes of the library screens, read from the reader's settings at each use.
 */
class UISettings @Inject constructor(private val settings: Settings) {
    val textSizeForLibrary: Float
        get() = settings.getTextSizeForLibrary()

    val mediumFontSize: Float
        get() = settings.getMediumFontSize()
}
