/*
 * Builds Compose font families from bundled font resources. Each family declares a single weight,
 * so any other weight requested is served from that one file.
 */
package com.lanmetra.esv.ui.spec

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.lanmetra.esv.R

/**
 * Gotham as shipped in `res/font`: only the light cut (300), which also serves the thinner weights
 * the book picker asks for.
 */
val gotham = FontFamily(Font(R.font.gotham_300, FontWeight.Light))

val sentinel = FontFamily(Font(R.font.sentinel_book, FontWeight.Normal))
