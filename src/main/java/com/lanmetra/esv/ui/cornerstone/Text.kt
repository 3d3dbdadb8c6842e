/*
 * Gives each text style of the design system its own composable, so callers choose a style by
 * function instead of passing a TextStyle. Every public function fixes the style and forwards
 * text, modifier, colour and alignment unchanged to StyledText, the only place that calls
 * Material's Text.
 */
package com.lanmetra.esv.ui.cornerstone

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.lanmetra.esv.ui.spec.TelvebexTypographySpec
import com.lanmetra.esv.ui.theme.TelvebexTheme

/*
 * The text styles of the design system, one composable per style. The colour defaults to the
 * theme's dark ink.
 */

@Composable
fun Title_2_Text(text: String, modifier: Modifier = Modifier, color: Color = TelvebexTheme.colors.onSurfaceDark, textAlign: TextAlign? = null) =
    StyledText(text, TelvebexTheme.typography.title2, modifier, color, textAlign)

@Composable
fun Subtitle_1_Text(text: String, modifier: Modifier = Modifier, color: Color = TelvebexTheme.colors.onSurfaceDark, textAlign: TextAlign? = null) =
    StyledText(text, TelvebexTypographySpec.subtitle1, modifier, color, textAlign)

@Composable
fun Subtitle_3_Text(text: String, modifier: Modifier = Modifier, color: Color = TelvebexTheme.colors.onSurfaceDark, textAlign: TextAlign? = null) =
    StyledText(text, TelvebexTypographySpec.subtitle3, modifier, color, textAlign)

@Composable
fun Body_1_Text(text: String, modifier: Modifier = Modifier, color: Color = TelvebexTheme.colors.onSurfaceDark, textAlign: TextAlign? = null) =
    StyledText(text, TelvebexTheme.typography.body1, modifier, color, textAlign)

@Composable
private fun StyledText(text: String, style: TextStyle, modifier: Modifier, color: Color, textAlign: TextAlign?) {
    // Only these five values reach Text; maxLines, overflow and every other parameter keep Text's
    // defaults, and a null textAlign leaves Text's default alignment.
    Text(text = text, style = style, color = color, textAlign = textAlign, modifier = modifier)
}
