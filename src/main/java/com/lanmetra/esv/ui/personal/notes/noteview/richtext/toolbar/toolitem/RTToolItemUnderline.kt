/*
 * Builds the underline button for the rich-text note toolbar and keeps its checked state in step
 * with the selection. The constructor creates the updater first. getView then lazily builds one
 * TextView sized to a sixth of the available width, and getStyle passes the editor text, that view
 * and the updater to RTStyleUnderline. All three live in fields inherited from RTToolItemAbstract,
 * so getView needs a non-null context before getStyle runs. onSelectionChanged decides whether
 * underline covers the current selection and reports the result through the updater.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem

import android.content.Context
import android.text.style.CharacterStyle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTUnderlineSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RTStyleUnderline
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RichTextStyle
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolItemUpdaterDefault
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.screenWidth

class RTToolItemUnderline : RTToolItemAbstract {

    val isBibleNote: Boolean

    constructor() : this(true)

    constructor(isBibleNote: Boolean) : super() {
        this.isBibleNote = isBibleNote
        // Called here so that mToolItemUpdater is set before getStyle passes it on and before
        // onSelectionChanged calls it.
        getToolItemUpdater()
    }

    override fun getToolItemUpdater(): RichTextToolItemUpdater {
        if (mToolItemUpdater == null) {
            mToolItemUpdater = RTToolItemUpdaterDefault(this, -0x8d5441, 0)
        }
        return mToolItemUpdater
    }

    override fun getStyle(): RichTextStyle {
        if (mStyle == null) {
            mStyle = RTStyleUnderline(
                editText,
                mToolItemView as TextView,
                mToolItemUpdater
            )
        }

        return mStyle!!
    }

    override fun getView(context: Context?): View {
        if (context == null) {
            return mToolItemView!!
        }
        if (mToolItemView == null) {
            val imageButton = TextView(context)
            val totalWidth: Int =
                screenWidth - (if (isBibleNote)
                    0
                else
                    (4 + 128))
            val toolWidth = totalWidth / 6
            val layoutParams =
                LinearLayout.LayoutParams(
                    toolWidth, dpToPx(50)
                )
            imageButton.layoutParams = layoutParams
            imageButton.text = Html.fromHtml(" <u>U</u>")
            imageButton.setTextColor(context.resources.getColor(R.color.telvebex_blue))
            imageButton.bringToFront()
            imageButton.gravity = Gravity.CENTER
            imageButton.setPadding(0, 0, 0, 0)
            mToolItemView = imageButton
        }
        return mToolItemView!!
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val editable = editText.editableText
        var isActive = false
        // A plain cursor after position 0 checks only the spans over the preceding character, so a
        // cursor placed just after underlined text shows the button as active.
        if (selStart > 0 && selStart == selEnd) {
            for (i in editable.getSpans(selStart - 1, selStart, CharacterStyle::class.java)) {
                if (i is RTUnderlineSpan) {
                    isActive = true
                }
            }
        } else {
            // A range, or a cursor at 0, counts as active only when a single underline span covers
            // it whole. A span over 2..8 makes 3..6 active but not 1..6.
            for (i in editable.getSpans(selStart, selEnd, CharacterStyle::class.java)) {
                if (i is RTUnderlineSpan && editable.getSpanStart(i) <= selStart && editable.getSpanEnd(
                        i
                    ) >= selEnd
                ) {
                    isActive = true
                }
            }
        }
        // Reports false whenever no span qualified, including on empty text.
        mToolItemUpdater.onCheckStatusUpdate(isActive)

    }
}
