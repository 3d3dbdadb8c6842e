/*
 * Applies the given text color, as a ForegroundColorSpan of its own type.
 */
package com.lanmetra.esv.utils

import android.text.style.ForegroundColorSpan

class HighlightTextSpan(color: Int) : ForegroundColorSpan(color)
