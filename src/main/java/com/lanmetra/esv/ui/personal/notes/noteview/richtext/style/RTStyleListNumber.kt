/*
 * Gives RT_ABS_ListStyle its numbered item span.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.widget.TextView
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTNumberSpan

/** Numbered list items, as RTNumberSpans (`<ol><li>` in HTML). */
class RTStyleListNumber(editText: RichEditText, button: TextView) : RT_ABS_ListStyle(editText, button) {

    /**
     * Stores no index; RTNumberSpan works out the number each time it draws, so numbering follows
     * edits.
     */
    override fun newSpan(): Any = RTNumberSpan()

    override fun isListSpan(span: Any): Boolean = span is RTNumberSpan
}
