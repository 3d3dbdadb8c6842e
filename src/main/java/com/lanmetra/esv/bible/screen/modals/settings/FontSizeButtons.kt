/*
 * Renders the font-size controls of the settings modal as one row: a smaller-text button, a
 * larger-text button and a line-height button, each taking an equal share of the width. The row
 * keeps no state of its own. The caller passes the min/max flags and the callbacks, and each tap
 * is forwarded unchanged, so the enabled states change only when the caller passes new flags.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.cornerstone.Spacer
import com.lanmetra.esv.ui.cornerstone.Body_1_Serif_Text
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun FontSizeRow(
    isMinFontSize: Boolean,
    isMaxFontSize: Boolean,
    onDecreaseFontSize: () -> Unit,
    onIncreaseFontSize: () -> Unit,
    lineHeight: DisplaySettings.LineHeight,
    onTapChangeLineHeight: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = TelvebexTheme.spacing.l)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Disabled once the size is at its minimum, so taps cannot push it lower; the larger
        // button mirrors this with the maximum flag.
        FontSizeButton(
            type = FontSizeButtonType.Smaller,
            enabled = !isMinFontSize,
            onTap = onDecreaseFontSize,
            modifier = Modifier.weight(1f)
        )
        // Spacers have a fixed width, so the three weighted buttons split only the space left
        // after them.
        Spacer(TelvebexTheme.spacing.xs)
        FontSizeButton(
            type = FontSizeButtonType.Larger,
            enabled = !isMaxFontSize,
            onTap = onIncreaseFontSize,
            modifier = Modifier.weight(1f)
        )
        Spacer(TelvebexTheme.spacing.xs)
        LineHeightButton(
            lineHeight = lineHeight,
            onTapChangeLineHeight = onTapChangeLineHeight,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun FontSizeButton(
    type: FontSizeButtonType,
    enabled: Boolean,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When enabled is false, Surface does not run onClick, so a disabled button ignores taps as
    // well as looking greyed out.
    Surface(
        onClick = onTap,
        modifier = modifier.height(TelvebexTheme.spacing.xxl),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        color = TelvebexTheme.colors.context_action_default
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // Both buttons show the same letter and differ only in its size, 14sp for Smaller and
            // 20sp for Larger, which shows the direction of the change.
            val fontSize = when (type) {
                FontSizeButtonType.Smaller -> 14.sp
                FontSizeButtonType.Larger -> 20.sp
            }
            // Disabled buttons draw the letter in the subdued icon colour as their visual cue.
            val color = if (enabled) {
                TelvebexTheme.colors.text_default
            } else {
                TelvebexTheme.colors.icons_subdued
            }
            Body_1_Serif_Text(
                text = "A",
                color = color,
                fontSize = fontSize
            )
        }
    }
}
