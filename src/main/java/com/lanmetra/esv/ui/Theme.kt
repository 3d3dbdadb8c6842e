/*
 * The three colour schemes the reader can be shown in.
 */
package com.lanmetra.esv.ui

/**
 * The reader colour scheme that [com.lanmetra.esv.settings.Settings.theme] maps its stored colour
 * name to.
 */
enum class Theme {
    LIGHT,
    DARK,
    SEPIA,
}
