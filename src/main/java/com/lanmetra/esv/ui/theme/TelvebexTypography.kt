/*
 * Gathers the text styles of TelvebexTypographySpec into eleven named roles in one AppTypography
 * instance, which composables receive through LocalTelvebexTypography. That local has no default
 * and throws when nothing provides it. uglyTypographyNotForUse fills a Material Typography with
 * one oversized style, as uglyColorsNotForUse does for colours.
 */
package com.lanmetra.esv.ui.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.lanmetra.esv.ui.spec.TelvebexTypographySpec

/**
 * The text styles Compose screens read through `TelvebexTheme.typography`.
 */
data class TelvebexTypography(
  val title1: TextStyle,
  val title2: TextStyle,
  val title3: TextStyle,
  val title4: TextStyle,
  val body1: TextStyle,
  val body2: TextStyle,
  val serifBody1: TextStyle,
  val serifBody2: TextStyle,
  val button: TextStyle,
  val crossref: TextStyle,
  val footnote: TextStyle
)

/**
 * The role names differ from the spec's: title2 to title4 take subtitle1 to subtitle3, and body1
 * and body2 take the sans bodies, so serif text comes only through serifBody1 and serifBody2.
 */
val AppTypography = TelvebexTypography(
  title1 = TelvebexTypographySpec.title1,
  title2 = TelvebexTypographySpec.subtitle1,
  title3 = TelvebexTypographySpec.subtitle2,
  title4 = TelvebexTypographySpec.subtitle3,
  body1 = TelvebexTypographySpec.sansBody1,
  body2 = TelvebexTypographySpec.sansBody2,
  serifBody1 = TelvebexTypographySpec.serifBody1,
  serifBody2 = TelvebexTypographySpec.serifBody2,
  button = TelvebexTypographySpec.button,
  crossref = TelvebexTypographySpec.crossref,
  footnote = TelvebexTypographySpec.footnote
)

val LocalTelvebexTypography = staticCompositionLocalOf<TelvebexTypography> {
  error("No TelvebexTypography provided")
}

/**
 * Fills each Material text slot with one magenta, 150 sp, italic cursive style, so text still
 * styled from MaterialTheme typography rather than TelvebexTypography stands out.
 */
fun uglyTypographyNotForUse(
  uglyTextStyle: TextStyle = TextStyle(
    color = Color.Magenta,
    fontSize = 150.sp,
    fontStyle = FontStyle.Italic,
    fontFamily = FontFamily.Cursive
  )
): Typography = Typography(
  h1 = uglyTextStyle,
  h2 = uglyTextStyle,
  h3 = uglyTextStyle,
  h4 = uglyTextStyle,
  h5 = uglyTextStyle,
  h6 = uglyTextStyle,
  subtitle2 = uglyTextStyle,
  subtitle1 = uglyTextStyle,
  body1 = uglyTextStyle,
  body2 = uglyTextStyle,
  button = uglyTextStyle,
  caption = uglyTextStyle,
  overline = uglyTextStyle
)
