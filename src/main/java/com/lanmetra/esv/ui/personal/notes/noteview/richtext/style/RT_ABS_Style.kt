/*
 * Toggles character styles for bold, italic and underline; subclasses supply only the span and its
 * test. One checked flag serves two paths. A click flips it and styles any selection.
 * RichEditText's watcher calls applyStyle with each insertion, which sets or clears the span
 * according to that same flag. The updater is told of every flip so the button can be repainted.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.text.Editable
import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater

/**
 * A character style (bold, italic, underline) toggled by its button: on a selection the click sets or
 * clears the span over it; with a bare cursor it only checks the button, and text typed while
 * checked gets the span (text typed while unchecked is cut out of a span it would extend).
 */
abstract class RT_ABS_Style(
    private val mEditText: RichEditText,
    private val mButton: TextView,
    private val mUpdater: RichTextToolItemUpdater?
) : RichTextStyle {

    /**
     * Flipped by a click and also set through setChecked; every insertion reads it.
     */
    private var mChecked = false

    init {
        setListenerForImageView(mButton)
    }

    /** A new span of this style. */
    protected abstract fun newSpan(): Any

    /** Whether [span] is this style's. */
    protected abstract fun isStyleSpan(span: Any): Boolean

    override fun getEditText(): EditText = mEditText

    override fun getImageView(): TextView = mButton

    override fun setChecked(isChecked: Boolean) {
        mChecked = isChecked
    }

    override fun setListenerForImageView(imageView: TextView) {
        imageView.setOnClickListener {
            mChecked = !mChecked
            // RTToolItemUpdaterDefault answers by calling setChecked with the same value and
            // recolouring the view.
            mUpdater?.onCheckStatusUpdate(mChecked)
            val start = minOf(mEditText.selectionStart, mEditText.selectionEnd)
            val end = maxOf(mEditText.selectionStart, mEditText.selectionEnd)
            // With a bare cursor no text changes; the flag alone then decides how the next typed
            // text is styled.
            if (start < end) {
                if (mChecked) setStyle(mEditText.editableText, start, end) else clearStyle(mEditText.editableText, start, end)
            }
        }
    }

    override fun applyStyle(editable: Editable, start: Int, end: Int) {
        // Deletions arrive as an empty range and are ignored.
        if (start >= end) return
        if (mChecked) setStyle(editable, start, end) else clearStyle(editable, start, end)
    }

    /** Covers [start]..[end] with one span, joined with the spans it touches. */
    private fun setStyle(editable: Editable, start: Int, end: Int) {
        var from = start
        var to = end
        // The query is widened by one character on each side because getSpans leaves out spans
        // that end exactly at the query start. For example, bold 0..3 and a character typed at 3
        // merge into one span 0..4.
        val touching = styleSpans(editable, maxOf(start - 1, 0), minOf(end + 1, editable.length)).filter {
            editable.getSpanEnd(it) >= start && editable.getSpanStart(it) <= end
        }
        for (span in touching) {
            from = minOf(from, editable.getSpanStart(span))
            to = maxOf(to, editable.getSpanEnd(span))
            editable.removeSpan(span)
        }
        // Exclusive at both ends so a span never grows by itself; typed text joins it only through
        // this merge, and only while the style is checked.
        editable.setSpan(newSpan(), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Takes [start]..[end] out of every span of this style, keeping the parts outside it. */
    private fun clearStyle(editable: Editable, start: Int, end: Int) {
        for (span in styleSpans(editable, start, end)) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            if (spanEnd <= start || spanStart >= end) continue
            editable.removeSpan(span)
            // The parts outside the range are rebuilt as new spans. Bold 0..6 with unchecked text
            // typed at 2..3 becomes bold 0..2 and bold 3..6.
            if (spanStart < start) editable.setSpan(newSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (spanEnd > end) editable.setSpan(newSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun styleSpans(editable: Editable, start: Int, end: Int): List<Any> =
        editable.getSpans(start, end, Any::class.java).filter { isStyleSpan(it) }
}
