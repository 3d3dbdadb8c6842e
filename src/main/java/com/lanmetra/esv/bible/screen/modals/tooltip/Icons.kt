/*
 * Draws small coloured dot markers and a tinted copy icon. The red, gold and blue variants each
 * pass a fixed colour into one shared Circle composable. Gold comes from the current theme, while
 * red and blue are fixed constants.
 */
package com.lanmetra.esv.bible.screen.modals.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanmetra.esv.R
import com.lanmetra.esv.ui.spec.TelvebexBlue
import com.lanmetra.esv.ui.spec.TelvebexRed
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun RedCircle(modifier: Modifier = Modifier) {
    Circle(modifier, TelvebexRed)
}

@Composable
fun GoldCircle(modifier: Modifier = Modifier) {
    Circle(modifier, TelvebexTheme.colors.gold)
}

@Composable
fun BlueCircle(modifier: Modifier = Modifier) {
    Circle(modifier, TelvebexBlue)
}

@Composable
fun Circle(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The 6dp horizontal padding sits outside the 18dp canvas, so each dot takes 30dp of width and
    // 18dp of height.
    Box(
        modifier = modifier.padding(horizontal = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // drawCircle with no radius or centre fills the largest circle that fits the canvas, so
        // the 18dp size gives a 9dp radius.
        Canvas(modifier = Modifier.size(18.dp), onDraw = {
            drawCircle(color = color)
        })
    }
}

@Composable
fun CopyIcon(
    modifier: Modifier = Modifier,
) {
    // A null contentDescription leaves this icon without an accessibility label, so any
    // description must come from the surrounding clickable element.
    Icon(
        painter = painterResource(R.drawable.copy),
        modifier = modifier
            .height(28.dp),
        contentDescription = null,
        tint = Color(0xFF72_AB_BF),
    )
}
