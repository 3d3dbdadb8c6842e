/*
 * Holds three integer widths, one each for single-, double- and triple-digit cases.
 */
package com.lanmetra.esv.bible.ui.utils

data class DropcapLineWidth(val singleDigit: Int, val doubleDigit: Int, val tripleDigit: Int)
