/*
 * Supplies the underline span and its test to RT_ABS_Style.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.widget.TextView
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTUnderlineSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater

/** Underline, as an RTUnderlineSpan (`<u>` in HTML). */
class RTStyleUnderline(editText: RichEditText, button: TextView, updater: RichTextToolItemUpdater?) :
    RT_ABS_Style(editText, button, updater) {

    override fun newSpan(): Any = RTUnderlineSpan()

    /**
     * Matches only this subclass, not every UnderlineSpan; this is why Html.fromHtml swaps plain
     * underlines for RTUnderlineSpan.
     */
    override fun isStyleSpan(span: Any): Boolean = span is RTUnderlineSpan
}
