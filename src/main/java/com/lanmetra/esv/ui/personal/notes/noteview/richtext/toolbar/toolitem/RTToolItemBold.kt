/*
 * A toolbar button that toggles bold. It lazily builds a centred "B" text view and lazily creates
 * the bold style bound to that view and to the updater. On each selection change it scans the
 * editor's spans to decide whether bold applies, then pushes the result to the updater, which sets
 * the button's checked look. The updater is created in init, so it already exists when getStyle
 * hands it to RTStyleBold. getStyle casts the stored view, so getView must have built it with a
 * non-null context first.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lanmetra.esv.R
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RTStyleBold
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RichTextStyle
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolItemUpdaterDefault
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.screenWidth

class RTToolItemBold @JvmOverloads constructor(val isBibleNote: Boolean = true) : RTToolItemAbstract() {

    init {
        // Creating the updater up front means getStyle and onSelectionChanged never run before it
        // exists.
        getToolItemUpdater()
    }

    override fun getStyle(): RichTextStyle {
        if (mStyle == null) {
            mStyle = RTStyleBold(getEditText(), mToolItemView as TextView, mToolItemUpdater)
        }
        return mStyle
    }

    override fun getToolItemUpdater(): RichTextToolItemUpdater? {
        if (mToolItemUpdater == null) {
            mToolItemUpdater = RTToolItemUpdaterDefault(this, 0xff72abbf.toInt(), Color.TRANSPARENT)
        }
        return mToolItemUpdater
    }

    override fun getView(context: Context?): View {
        // Without a context, no view can be built, so whatever was built earlier is returned.
        if (context == null) {
            return mToolItemView
        }
        if (mToolItemView == null) {
            val textView = TextView(context)
            val height = 50.dpToPx()
            // Integer division by six: a 1080-pixel screen gives 180 for a Bible note, otherwise
            // (1080-132)/6 = 158.
            val width = (screenWidth - if (isBibleNote) 0 else 132) / 6
            textView.layoutParams = LinearLayout.LayoutParams(width, height)
            textView.text = Html.fromHtml("<b>B</b>")
            textView.setTextColor(context.resources.getColor(R.color.telvebex_blue))
            textView.bringToFront()
            textView.gravity = Gravity.CENTER
            textView.setPadding(0, 0, 0, 0)
            mToolItemView = textView
        }
        return mToolItemView
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        var isActive = false
        val edit = getEditText().editableText
        // A collapsed cursor after the first character looks at the preceding character; for
        // example, cursor 4 checks spans over 3..4. Only plain BOLD spans count in this branch.
        if (selStart > 0 && selStart == selEnd) {
            val temp = edit.getSpans(selStart - 1, selStart, CharacterStyle::class.java)
            for (one in temp) {
                if (one is StyleSpan && one.style == Typeface.BOLD) {
                    isActive = true // is bold
                }
            }
        } else {
            // For a range, or a cursor at 0, one bold or bold-italic span must cover the whole
            // selection; a partly bold selection reports inactive.
            val temp = edit.getSpans(selStart, selEnd, CharacterStyle::class.java)

            for (one in temp) {
                if (one is StyleSpan && one.style == Typeface.BOLD) {
                    if (edit.getSpanStart(one) <= selStart && edit.getSpanEnd(one) >= selEnd) {
                        isActive = true
                    }
                } else if (one is StyleSpan && one.style == Typeface.BOLD_ITALIC) {
                    if (edit.getSpanStart(one) <= selStart && edit.getSpanEnd(one) >= selEnd) {
                        isActive = true
                    }
                }
            }
        }

        // The updater turns the computed flag into the button's checked state.
        mToolItemUpdater.onCheckStatusUpdate(isActive)
    }
}
