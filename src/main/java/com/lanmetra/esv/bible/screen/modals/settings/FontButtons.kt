/*
 * Draws one tappable font row for a settings modal. FontRow pads a full-width box horizontally and
 * places the private FontButton at its top start, passing the font and callback through unchanged.
 * FontButton is a rounded surface whose click calls onTap, showing the font's name at the left and
 * a forward chevron at the right. No state is held here.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanmetra.esv.bible.screen.R
import com.lanmetra.esv.ui.TelvebexFont
import com.lanmetra.esv.ui.cornerstone.Body_2_Text
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun FontRow(
    font: TelvebexFont,
    onTap: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = TelvebexTheme.spacing.l)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        FontButton(
            font = font,
            onTap = onTap
        )
    }
}

@Composable
private fun FontButton(
    font: TelvebexFont,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The height comes from the theme's xxl spacing, so it follows the spacing scale and not the
    // text size.
    Surface(
        onClick = onTap,
        modifier = modifier
            .height(TelvebexTheme.spacing.xxl),
        shape = RoundedCornerShape(4.dp),
        color = TelvebexTheme.colors.context_action_default,
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = TelvebexTheme.spacing.m)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The name is drawn in the font's own family, so the label previews that font.
            Body_2_Text(
                text = font.displayName(),
                fontFamily = font.fontFamily(),
                modifier = Modifier
                    .align(Alignment.CenterStart),
            )

            // A null contentDescription makes accessibility services skip the chevron and read
            // only the font name.
            Icon(
                painter = painterResource(R.drawable.chevron_forward),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
                tint = TelvebexTheme.colors.icons_default
            )
        }
    }
}
