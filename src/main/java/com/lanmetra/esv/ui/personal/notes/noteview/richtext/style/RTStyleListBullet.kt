/*
 * Gives RT_ABS_ListStyle its bullet item span.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.style

import android.text.style.BulletSpan
import android.widget.TextView
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText

/** Bulleted list items, as BulletSpans (`<ul><li>` in HTML). */
class RTStyleListBullet(editText: RichEditText, button: TextView) : RT_ABS_ListStyle(editText, button) {

    /**
     * 20 is the gap width passed to BulletSpan.
     */
    override fun newSpan(): Any = BulletSpan(20)

    /**
     * Any BulletSpan counts, including those parsed from li items.
     */
    override fun isListSpan(span: Any): Boolean = span is BulletSpan
}
