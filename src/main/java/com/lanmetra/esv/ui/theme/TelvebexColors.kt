/*
 * Maps the entries of ThemedColorsSpec onto one set of colour roles and builds a light, a dark and
 * a sepia palette from them, each taking the gold and action colours from the shared defaults. A
 * palette reaches composables only when it is provided through LocalTelvebexColors. That local's
 * default throws, so a read outside a provider fails at composition instead of falling back to
 * some colour. uglyColorsNotForUse sits beside these as a Material Colors whose every slot holds
 * one colour.
 */
package com.lanmetra.esv.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.lanmetra.esv.ui.spec.TelvebexBlue
import com.lanmetra.esv.ui.spec.TelvebexGold
import com.lanmetra.esv.ui.spec.ThemedColorsSpec

/**
 * The colour roles Compose screens read through `TelvebexTheme.colors`.
 */
data class TelvebexColors(
  val background: Color,
  val surface: Color,
  val onSurfaceDark: Color,
  val onSurface: Color,
  val backgroundDark: Color,
  val highlightBlack: Color,
  val highlightBlue: Color,
  val highlightRed: Color,
  val highlightGold: Color,
  val deepDivider: Color,
  val lightDivider: Color,
  val libraryButton: Color,
  val planOutline: Color,
  val pillBorder: Color,
  val pillBackground: Color,
  /** The brand gold, for links and accents; the same in every theme. */
  val gold: Color = TelvebexGold,
  /** The colour of actions (buttons); the same in every theme. */
  val action_primary_default: Color = TelvebexBlue
)

/**
 * Background and surface both take backgroundLight, the backgroundDark role takes backgroundBase,
 * and highlightBlack takes redLetterText.
 */
val LightColorPalette = TelvebexColors(
  background = ThemedColorsSpec.Light.backgroundLight,
  surface = ThemedColorsSpec.Light.backgroundLight,
  onSurfaceDark = ThemedColorsSpec.Light.inkDark,
  onSurface = ThemedColorsSpec.Light.inkBase,
  backgroundDark = ThemedColorsSpec.Light.backgroundBase,
  highlightBlack = ThemedColorsSpec.Light.redLetterText,
  highlightBlue = ThemedColorsSpec.Light.blueHighlight,
  highlightRed = ThemedColorsSpec.Light.redHighlight,
  highlightGold = ThemedColorsSpec.Light.goldHighlight,
  deepDivider = ThemedColorsSpec.Light.sectionDivider,
  lightDivider = ThemedColorsSpec.Light.listDivider,
  libraryButton = ThemedColorsSpec.Light.libraryButton,
  planOutline = ThemedColorsSpec.Light.plansOutline,
  pillBorder = ThemedColorsSpec.Light.pillBorder,
  pillBackground = ThemedColorsSpec.Light.pillBackground
)

/**
 * The role names follow the light mapping, so here several point the other way: background is
 * backgroundBase, surface is backgroundDark, the backgroundDark role holds backgroundLight and
 * onSurfaceDark holds inkLight.
 */
val DarkColorPalette = TelvebexColors(
  background = ThemedColorsSpec.Dark.backgroundBase,
  surface = ThemedColorsSpec.Dark.backgroundDark,
  onSurfaceDark = ThemedColorsSpec.Dark.inkLight,
  onSurface = ThemedColorsSpec.Dark.inkBase,
  backgroundDark = ThemedColorsSpec.Dark.backgroundLight,
  highlightBlack = ThemedColorsSpec.Dark.redLetterText,
  highlightBlue = ThemedColorsSpec.Dark.blueHighlight,
  highlightRed = ThemedColorsSpec.Dark.redHighlight,
  highlightGold = ThemedColorsSpec.Dark.goldHighlight,
  deepDivider = ThemedColorsSpec.Dark.sectionDivider,
  lightDivider = ThemedColorsSpec.Dark.listDivider,
  libraryButton = ThemedColorsSpec.Dark.libraryButton,
  planOutline = ThemedColorsSpec.Dark.plansOutline,
  pillBorder = ThemedColorsSpec.Dark.pillBorder,
  pillBackground = ThemedColorsSpec.Dark.pillBackground
)

/**
 * Uses the same role-to-entry mapping as the light palette, entry for entry, reading from
 * ThemedColorsSpec.Sepia instead.
 */
val SepiaColorPalette = TelvebexColors(
  background = ThemedColorsSpec.Sepia.backgroundLight,
  surface = ThemedColorsSpec.Sepia.backgroundLight,
  onSurfaceDark = ThemedColorsSpec.Sepia.inkDark,
  onSurface = ThemedColorsSpec.Sepia.inkBase,
  backgroundDark = ThemedColorsSpec.Sepia.backgroundBase,
  highlightBlack = ThemedColorsSpec.Sepia.redLetterText,
  highlightBlue = ThemedColorsSpec.Sepia.blueHighlight,
  highlightRed = ThemedColorsSpec.Sepia.redHighlight,
  highlightGold = ThemedColorsSpec.Sepia.goldHighlight,
  deepDivider = ThemedColorsSpec.Sepia.sectionDivider,
  lightDivider = ThemedColorsSpec.Sepia.listDivider,
  libraryButton = ThemedColorsSpec.Sepia.libraryButton,
  planOutline = ThemedColorsSpec.Sepia.plansOutline,
  pillBorder = ThemedColorsSpec.Sepia.pillBorder,
  pillBackground = ThemedColorsSpec.Sepia.pillBackground
)

/**
 * Reads of a static local are not tracked, so providing a different palette recomposes everything
 * under the provider rather than only the composables that read it.
 */
val LocalTelvebexColors = staticCompositionLocalOf<TelvebexColors> {
  // Runs only when nothing up the tree provides a palette, and throws IllegalStateException
  // instead of supplying a default.
  error("No TelvebexColors provided")
}

/**
 * Every Material color slot is set to one loud color, so any composable still reading
 * MaterialTheme colors instead of the Telvebex palette stands out at once.
 */
fun uglyColorsNotForUse(
  uglyColor: Color = Color.Magenta,
): androidx.compose.material.Colors = androidx.compose.material.Colors(
  primary = uglyColor,
  primaryVariant = uglyColor,
  secondary = uglyColor,
  secondaryVariant = uglyColor,
  background = uglyColor,
  surface = uglyColor,
  error = uglyColor,
  onPrimary = uglyColor,
  onSecondary = uglyColor,
  onBackground = uglyColor,
  onSurface = uglyColor,
  onError = uglyColor,
  isLight = true
)
