/*
 * Supplies the bold span and its test to RT_ABS_Style, which does all the toggling and merging.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.widget.TextView
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater

/** Bold, as a StyleSpan(BOLD) (`<b>` in HTML). */
class RTStyleBold(editText: RichEditText, button: TextView, updater: RichTextToolItemUpdater?) :
    RT_ABS_Style(editText, button, updater) {

    override fun newSpan(): Any = StyleSpan(Typeface.BOLD)

    /**
     * Only style BOLD matches, so this button neither merges nor clears a StyleSpan(BOLD_ITALIC).
     */
    override fun isStyleSpan(span: Any): Boolean = span is StyleSpan && span.style == Typeface.BOLD
}
