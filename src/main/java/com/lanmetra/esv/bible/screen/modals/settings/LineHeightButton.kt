/*
 * Draws a tappable rounded button whose icon previews a display line-height choice as three thin
 * horizontal strokes, with a gap that grows with the chosen setting. Taps go straight to the
 * caller's callback, and the button keeps no state of its own.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.cornerstone.Spacer
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun LineHeightButton(
    lineHeight: DisplaySettings.LineHeight,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = onTap,
        modifier = modifier.height(TelvebexTheme.spacing.xxl),
        shape = RoundedCornerShape(4.dp),
        color = TelvebexTheme.colors.context_action_default
    ) {
        Box(contentAlignment = Alignment.Center) {
            LineHeightIcon(lineHeight)
        }
    }
}

@Composable
private fun LineHeightIcon(height: DisplaySettings.LineHeight) {
    // The gap sets the icon's total height: Large gives three 1.25dp strokes plus two 12dp gaps,
    // or 27.75dp, while Small gives 15.75dp.
    val lineSpacing = when (height) {
        DisplaySettings.LineHeight.Small -> 6.dp
        DisplaySettings.LineHeight.Medium -> 8.dp
        DisplaySettings.LineHeight.Large -> 12.dp
        // An unrecognized value falls back to the Medium gap, so the icon still draws.
        DisplaySettings.LineHeight.UNRECOGNIZED -> 8.dp
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LineHeightIconLine()
        Spacer(lineSpacing)
        LineHeightIconLine()
        Spacer(lineSpacing)
        LineHeightIconLine()
    }
}

@Composable
private fun LineHeightIconLine() {
    // Each stroke is a fixed 30dp wide, so only the spacing changes between settings.
    Divider(
        modifier = Modifier.width(30.dp),
        thickness = 1.25.dp,
        color = TelvebexTheme.colors.icons_default
    )
}
