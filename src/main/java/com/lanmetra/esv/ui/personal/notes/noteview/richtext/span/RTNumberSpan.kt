/*
 * Draws one numbered list paragraph: a fixed leading margin and, on its first line, a number
 * worked out at draw time by walking back through the RTNumberSpans that adjoin it.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A numbered list item: one paragraph, drawn with its number in the margin. The number is its place
 * among the numbered paragraphs that run on without a break before it, so it follows edits.
 */
class RTNumberSpan(private val margin: Int = 60) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = margin

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Draws once per item, on the first line where the span begins; if the text is not
        // Spanned, span positions can't be read, so nothing is drawn.
        if (!first || text !is Spanned || text.getSpanStart(this) != start) return
        c.drawText("${number(text)}.", x.toFloat(), baseline.toFloat(), p)
    }

    private fun number(text: Spanned): Int {
        var n = 1
        var start = text.getSpanStart(this)
        // Counts the spans that end exactly where the current one starts. With items at 0..4, 4..8
        // and 8..12, the third item gets 3. A plain paragraph in between breaks the chain, and
        // numbering starts again at 1.
        while (start > 0) {
            val previous = text.getSpans(start - 1, start, RTNumberSpan::class.java)
                .firstOrNull { text.getSpanEnd(it) == start } ?: break
            n++
            start = text.getSpanStart(previous)
        }
        return n
    }
}
