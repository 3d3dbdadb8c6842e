/*
 * Three fixed, fully opaque colors for Compose UI code.
 */
package com.lanmetra.esv.ui.spec

import androidx.compose.ui.graphics.Color

val TelvebexBlue = Color(0xff72abbf)
val TelvebexRed = Color(0xffa34f56)
val TelvebexGold = Color(0xffbfb391)
