/*
 * Supplies the italic span and its test to RT_ABS_Style, which does all the toggling and merging.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.widget.TextView
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater

/** Italic, as a StyleSpan(ITALIC) (`<i>` in HTML). */
class RTStyleItalic(editText: RichEditText, button: TextView, updater: RichTextToolItemUpdater?) :
    RT_ABS_Style(editText, button, updater) {

    override fun newSpan(): Any = StyleSpan(Typeface.ITALIC)

    /**
     * Bold and italic share the StyleSpan class and are told apart by style, so each button
     * toggles on its own.
     */
    override fun isStyleSpan(span: Any): Boolean = span is StyleSpan && span.style == Typeface.ITALIC
}
