/*
 * Provides the app's shared Compose controls. There are two text buttons that differ in colour and
 * in an optional overlay, a close button and a back button that share one icon-button body, and a
 * themed divider. All colours and text styles come from TelvebexTheme at composition, so they
 * follow whichever theme is in effect.
 */
package com.lanmetra.esv.ui.cornerstone

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.theme.TelvebexTheme

/**
 * The main action: white text on the action colour.
 */
@Composable
fun PrimaryButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = TelvebexTheme.colors.action_primary_default),
    ) {
        Text(text, style = TelvebexTheme.typography.button, color = Color.White)
    }
}

/**
 * A lesser action: white text on the gold; [content] is drawn over the label (a progress
 * spinner, say).
 */
@Composable
fun SecondaryButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, content: @Composable () -> Unit = {}) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = TelvebexTheme.colors.gold),
    ) {
        // The Box fills the button's width, so the label is centred across it. The content is
        // stacked on top of the label at the same centre.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(text, style = TelvebexTheme.typography.button, color = Color.White)
            content()
        }
    }
}

/** A close (×) button of [size]. */
@Composable
fun CloseIcon(modifier: Modifier = Modifier, size: Dp = 48.dp, onClick: () -> Unit) =
    IconOnlyButton(R.drawable.ic_close, "Close", modifier, size, onClick)

/** A back (←) button of [size]. */
@Composable
fun BackIcon(modifier: Modifier = Modifier, size: Dp = 48.dp, onClick: () -> Unit) =
    IconOnlyButton(R.drawable.ic_settings_back, "Back", modifier, size, onClick)

/**
 * Sizes the touch target to size and the icon to three quarters of it, so the 48 dp default gives
 * a 36 dp icon.
 */
@Composable
private fun IconOnlyButton(icon: Int, description: String, modifier: Modifier, size: Dp, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier.size(size)) {
        // The description doubles as the accessibility label, so screen readers announce these
        // buttons as Close and Back.
        Icon(painterResource(icon), contentDescription = description, Modifier.size(size * 0.75f), tint = TelvebexTheme.colors.onSurfaceDark)
        // The icon is a placeholder shape: its word stands over it.
        Text(description, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
    }
}

/** The full-width line between sections. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // The modifier passes straight through, so callers can add padding, while the colour and the 1
    // dp thickness stay fixed.
    Divider(modifier = modifier, color = TelvebexTheme.colors.deepDivider, thickness = 1.dp)
}
