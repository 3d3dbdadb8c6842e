/*
 * Supplies a Compose ripple theme that derives both ripple color and alpha from the theme's
 * primary action color, using the light-theme defaults even when the app is in dark mode.
 */
package com.lanmetra.esv.ui.cornerstone

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lanmetra.esv.ui.theme.TelvebexTheme

object SecondaryButtonRipple : RippleTheme {
    @Composable
    override fun defaultColor(): Color = RippleTheme.defaultRippleColor(
        contentColor = TelvebexTheme.colors.action_primary_default,
        lightTheme = true,
    )

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = TelvebexTheme.colors.action_primary_default,
        lightTheme = true,
    )
}
