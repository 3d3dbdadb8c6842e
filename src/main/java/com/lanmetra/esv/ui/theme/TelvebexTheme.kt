/*
 * Sets up the reader's theme for a tree of composables. The TelvebexTheme function picks a palette
 * from the stored display settings, publishes it and the typography through composition locals,
 * and nests MaterialTheme inside those providers. The TelvebexTheme object reads the locals back,
 * so only composables inside the function get the chosen values from its colors and typography.
 */
package com.lanmetra.esv.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.displaySettingsSnapshot

/**
 * Provides the palette of the reader theme stored in the display settings (light for any other
 * value) and [AppTypography]. Material's own colours and text styles are set to the loud
 * "not for use" values, so a composable that reads them instead of [TelvebexTheme] shows at once.
 * A theme change recreates the hosting activity, so the theme is read once per composition.
 */
@Composable
fun TelvebexTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // remember has no keys, so the palette is chosen on the first composition and kept. A later
    // change to the settings does not reach it while this composition lives.
    val colors = remember {
        when (context.displaySettingsSnapshot.theme) {
            DisplaySettings.Theme.Dark -> DarkColorPalette
            DisplaySettings.Theme.Sepia -> SepiaColorPalette
            else -> LightColorPalette
        }
    }
    // The providers wrap MaterialTheme, so the content sees both the custom locals and the
    // Material values.
    CompositionLocalProvider(
        LocalTelvebexColors provides colors,
        LocalTelvebexTypography provides AppTypography,
    ) {
        MaterialTheme(
            colors = uglyColorsNotForUse(),
            typography = uglyTypographyNotForUse(),
            content = content,
        )
    }
}

/**
 * The current theme's values, for use inside [TelvebexTheme].
 */
object TelvebexTheme {
    /**
     * Reads the nearest LocalTelvebexColors provided above the caller. It is read-only, so it can
     * be used in a composable without adding a group.
     */
    val colors: TelvebexColors
        @Composable
        @ReadOnlyComposable
        get() = LocalTelvebexColors.current

    val typography: TelvebexTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTelvebexTypography.current

    /** The spacing scale; the same in every theme. */
    val spacing: TelvebexSpacing = TelvebexSpacing
}

/**
 * The spacing steps between and around items, smallest to largest.
 */
object TelvebexSpacing {
    /**
     * The steps grow 8, 12, 16, 24, 32 and 48 dp, and every step is a multiple of 4 dp.
     */
    val s = 8.dp
    val m = 12.dp
    val l = 16.dp
    val xl = 24.dp
    val xxl = 32.dp
    val xxxl = 48.dp
}
