/*
 * Defines a private ripple theme that colours press ripples with the theme's subdued icon colour.
 */
package com.lanmetra.esv.bible.screen.modals.tooltip

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lanmetra.esv.ui.theme.TelvebexTheme

private object VerseSelectionRowRipple : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        return TelvebexTheme.colors.icons_subdued
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Alpha is taken from the default ripple alpha table for black content in a light theme.
        return RippleTheme.defaultRippleAlpha(Color.Black, true)
    }
}
