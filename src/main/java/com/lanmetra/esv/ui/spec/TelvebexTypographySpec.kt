/*
 * Defines the reader's fixed text styles as TextStyle values in two font families, gotham and
 * sentinel. Headings, sans body text and the button use gotham. Serif body, cross-reference and
 * footnote text use sentinel. Every line height is larger than its font size; for example, title1
 * sets 24 sp type on a 32 sp line.
 */
package com.lanmetra.esv.ui.spec

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles of the reader: titles and sans body text in Gotham, Bible-like body text,
 * cross-references and footnotes in Sentinel.
 */
object TelvebexTypographySpec {
    val title1 = TextStyle(fontFamily = gotham, fontWeight = FontWeight.Normal, fontSize = 24.sp, lineHeight = 32.sp)
    val subtitle1 = TextStyle(fontFamily = gotham, fontWeight = FontWeight.Normal, fontSize = 18.sp, lineHeight = 24.sp)
    val subtitle2 = TextStyle(fontFamily = gotham, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp)
    val subtitle3 = TextStyle(fontFamily = gotham, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp)
    val sansBody1 = TextStyle(fontFamily = gotham, fontWeight = FontWeight.Light, fontSize = 16.sp, lineHeight = 24.sp)
    val sansBody2 = TextStyle(fontFamily = gotham, fontWeight = FontWeight.Light, fontSize = 14.sp, lineHeight = 20.sp)
    /**
     * The sentinel styles leave fontWeight unset, so the weight comes from a style merged over
     * them or from the default weight.
     */
    val serifBody1 = TextStyle(fontFamily = sentinel, fontSize = 18.sp, lineHeight = 28.sp)
    val serifBody2 = TextStyle(fontFamily = sentinel, fontSize = 16.sp, lineHeight = 24.sp)
    /**
     * Same 14 sp size as subtitle3, but with a 16 sp line height instead of 20 sp, so button text
     * sits on a tighter line.
     */
    val button = TextStyle(fontFamily = gotham, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 16.sp)
    /**
     * These are the same values as footnote, but the two are separate objects, so changing one
     * leaves the other as it is.
     */
    val crossref = TextStyle(fontFamily = sentinel, fontSize = 14.sp, lineHeight = 20.sp)
    val footnote = TextStyle(fontFamily = sentinel, fontSize = 14.sp, lineHeight = 20.sp)
}
