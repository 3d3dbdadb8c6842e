/*
 * Toggles paragraph lists for the bullet and number buttons; subclasses supply only newSpan and
 * isListSpan. A click takes the current selection and widens it to whole paragraphs. It then
 * either strips every list span from them or replaces those spans with this kind. Typed text never
 * reaches this class, because applyStyle does nothing.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.text.Editable
import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTNumberSpan

/**
 * A list kind (bullets or numbers) toggled on the paragraphs the selection touches: if they are all
 * already of this kind the list is removed, else each becomes an item of this kind (replacing the
 * other kind).
 */
abstract class RT_ABS_ListStyle(
    private val mEditText: RichEditText,
    private val mButton: TextView
) : RT_ABS_FreeStyle(mEditText.context) {

    init {
        setListenerForImageView(mButton)
    }

    /** A new item span of this list kind. */
    protected abstract fun newSpan(): Any

    protected abstract fun isListSpan(span: Any): Boolean

    override fun getEditText(): EditText = mEditText

    override fun getImageView(): TextView = mButton

    override fun setChecked(isChecked: Boolean) {
        // A list button shows no checked state.
    }

    override fun setListenerForImageView(imageView: TextView) {
        // After a backward drag selectionStart can exceed selectionEnd, so the pair is put in
        // order first.
        imageView.setOnClickListener { toggle(mEditText.editableText, minOf(mEditText.selectionStart, mEditText.selectionEnd), maxOf(mEditText.selectionStart, mEditText.selectionEnd)) }
    }

    override fun applyStyle(editable: Editable, start: Int, end: Int) {
        // Lists change only on a click.
    }

    private fun toggle(editable: Editable, selStart: Int, selEnd: Int) {
        // Selection offsets are -1 when there is no selection; clamping maps that case to the
        // first paragraph.
        val paragraphs = paragraphs(editable, maxOf(selStart, 0), maxOf(selEnd, 0))
        // Only this kind counts: if every selected paragraph is numbered, the bullet button turns
        // them into bullets instead of removing the list.
        val allOfKind = paragraphs.all { (start, end) -> listSpans(editable, start, end).any { isListSpan(it) } }
        for ((start, end) in paragraphs) {
            listSpans(editable, start, end).forEach { editable.removeSpan(it) }
            // SPAN_PARAGRAPH requires both ends on a paragraph boundary, just after a line break
            // or at the end of the text; paragraphs() returns only such ends, and setSpan throws
            // on any other offset.
            if (!allOfKind) editable.setSpan(newSpan(), start, end, Spanned.SPAN_PARAGRAPH)
        }
    }

    /** The paragraphs (start, end after its line break or at the text's end) that [selStart]..[selEnd] touches. */
    private fun paragraphs(text: CharSequence, selStart: Int, selEnd: Int): List<Pair<Int, Int>> {
        val result = ArrayList<Pair<Int, Int>>()
        // Backs up to the start of the paragraph. With text "ab\ncd\nef" and selection 1..4, the
        // scan starts at 0 and returns (0,3) and (3,6).
        var start = text.lastIndexOf('\n', selStart - 1).let { if (it < 0) 0 else it + 1 }
        do {
            val lineBreak = text.indexOf('\n', start)
            val end = if (lineBreak < 0) text.length else lineBreak + 1
            result.add(start to end)
            start = end
        } while (start < text.length && start <= selEnd && lineBreak >= 0 && lineBreak < selEnd)
        return result
    }

    /** The list item spans (of either kind) on the paragraph [start]..[end]. */
    private fun listSpans(editable: Editable, start: Int, end: Int): List<Any> =
        editable.getSpans(start, end, Any::class.java).filter {
            (it is RTNumberSpan || it is android.text.style.BulletSpan) &&
                (editable.getSpanStart(it) < end && editable.getSpanEnd(it) > start ||
                    start == end && editable.getSpanStart(it) == start)
        }
}
