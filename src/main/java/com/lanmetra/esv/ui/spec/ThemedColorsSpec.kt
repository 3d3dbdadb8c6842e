/*
 * Gives each of the three reader themes a full set of role colours. Each theme is a singleton
 * subclass of one sealed class, so every theme must supply all sixteen roles and code that matches
 * on the subclasses can name all three. Colours are written as ARGB longs with alpha ff, so every
 * role is fully opaque. Roles that one theme gives the same value, such as sectionDivider,
 * plansOutline and pillBorder, are still separate fields and can be changed one at a time.
 */
package com.lanmetra.esv.ui.spec

import androidx.compose.ui.graphics.Color

/**
 * The reader's colours for each theme, named by role. The palettes in `ui/theme/TelvebexColors.kt`
 * map these onto the Compose roles. Background and ink tones follow `res/values/colors_settings.xml`.
 */
sealed class ThemedColorsSpec(
    val backgroundLight: Color,
    val backgroundBase: Color,
    val backgroundDark: Color,
    val inkLight: Color,
    val inkBase: Color,
    val inkDark: Color,
    val redLetterText: Color,
    val blueHighlight: Color,
    val redHighlight: Color,
    val goldHighlight: Color,
    val sectionDivider: Color,
    val listDivider: Color,
    val libraryButton: Color,
    val plansOutline: Color,
    val pillBorder: Color,
    val pillBackground: Color,
) {
    /**
     * Backgrounds step from white (light) through 0xfff4f4f4 to 0xffe6e6e6 (dark). Inks step from
     * pale grey (light) to near black (dark). redLetterText shares the TelvebexRed value with
     * Sepia.
     */
    object Light : ThemedColorsSpec(
        backgroundLight = Color(0xffffffff),
        backgroundBase = Color(0xfff4f4f4),
        backgroundDark = Color(0xffe6e6e6),
        inkLight = Color(0xff888888),
        inkBase = Color(0xff555555),
        inkDark = Color(0xff222222),
        redLetterText = TelvebexRed,
        blueHighlight = Color(0xffc7e3f7),
        redHighlight = Color(0xfff8cfcf),
        goldHighlight = Color(0xfffcf0a4),
        sectionDivider = Color(0xffd6d6d6),
        listDivider = Color(0xffebebeb),
        libraryButton = Color(0xfff4f4f4),
        plansOutline = Color(0xffd6d6d6),
        pillBorder = Color(0xffd6d6d6),
        pillBackground = Color(0xffffffff),
    )

    /**
     * The light roles stay the brighter ones here: backgroundLight 0xff3a3a3a is above
     * backgroundBase 0xff232323, and inkLight 0xffd0d0d0 is the brightest ink. The highlights are
     * dark tints rather than the pale tints of the other themes.
     */
    object Dark : ThemedColorsSpec(
        backgroundLight = Color(0xff3a3a3a),
        backgroundBase = Color(0xff232323),
        backgroundDark = Color(0xff2e2e2e),
        inkLight = Color(0xffd0d0d0),
        inkBase = Color(0xffa4a4a4),
        inkDark = Color(0xff7a7a7a),
        redLetterText = Color(0xffc7767c),
        blueHighlight = Color(0xff284050),
        redHighlight = Color(0xff502828),
        goldHighlight = Color(0xff4d4420),
        sectionDivider = Color(0xff444444),
        listDivider = Color(0xff363636),
        libraryButton = Color(0xff2e2e2e),
        plansOutline = Color(0xff444444),
        pillBorder = Color(0xff444444),
        pillBackground = Color(0xff2e2e2e),
    )

    /**
     * Warm versions of the Light roles. inkBase keeps Light's 0xff555555 and redLetterText keeps
     * TelvebexRed, so only the other roles differ from Light.
     */
    object Sepia : ThemedColorsSpec(
        backgroundLight = Color(0xfff5f1e5),
        backgroundBase = Color(0xffede6d3),
        backgroundDark = Color(0xffe2d9c1),
        inkLight = Color(0xff8a8273),
        inkBase = Color(0xff555555),
        inkDark = Color(0xff2b2823),
        redLetterText = TelvebexRed,
        blueHighlight = Color(0xffc5dae0),
        redHighlight = Color(0xffedc8bc),
        goldHighlight = Color(0xfff1e09c),
        sectionDivider = Color(0xffd8cfb6),
        listDivider = Color(0xffe6dfcb),
        libraryButton = Color(0xffede6d3),
        plansOutline = Color(0xffd8cfb6),
        pillBorder = Color(0xffd8cfb6),
        pillBackground = Color(0xfff5f1e5),
    )
}
