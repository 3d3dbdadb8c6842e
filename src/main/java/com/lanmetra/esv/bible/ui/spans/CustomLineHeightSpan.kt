/*
 * Adds extra blank space below the lines the span covers.
 */
package com.lanmetra.esv.bible.ui.spans

import android.graphics.Paint
import android.text.style.LineHeightSpan

class CustomLineHeightSpan(private val size: Int) : LineHeightSpan {
    override fun chooseHeight(
        charSequence: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fontMetricsInt: Paint.FontMetricsInt,
    ) {
        // Only descent grows, so the space lands below the text: descent 8 with size 12 gives 20.
        fontMetricsInt.descent += size
    }
}
