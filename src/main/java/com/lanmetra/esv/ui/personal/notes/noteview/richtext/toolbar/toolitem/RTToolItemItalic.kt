/*
 * A toolbar button that toggles italic. It lazily builds a centred "I" text view sized to a sixth
 * of the screen width, then lazily creates the italic style bound to that view and to the updater.
 * Every selection change rescans the editor's spans, and whether italic covers the cursor or
 * selection is sent to the updater. The updater is made during init, before getStyle can pass it
 * on. getStyle casts the stored view to TextView, so getView must have run with a non-null context
 * before the style is requested.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lanmetra.esv.R
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RTStyleItalic
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RichTextStyle
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolItemUpdaterDefault
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.screenWidth

class RTToolItemItalic @JvmOverloads constructor(
    val isBibleNote: Boolean = true,
) : RTToolItemAbstract() {

    private val mSettings: Settings = Settings.instance

    init {
        // The updater is built at construction so later calls to getStyle and onSelectionChanged
        // can rely on it.
        getToolItemUpdater()
    }

    override fun getToolItemUpdater(): RichTextToolItemUpdater {
        if (mToolItemUpdater == null) {
            // The first colour is used for the active state and transparent for the inactive one.
            mToolItemUpdater = RTToolItemUpdaterDefault(
                this,
                -0x8d5441,
                Color.TRANSPARENT
            )
        }
        return mToolItemUpdater
    }

    override fun getStyle(): RichTextStyle {
        if (mStyle == null) {
            mStyle = RTStyleItalic(getEditText(), mToolItemView as TextView, mToolItemUpdater)
        }
        return mStyle
    }

    override fun getView(context: Context?): View {
        if (context == null) {
            // A null context cannot build a view, so the previously built one is returned as it
            // is.
            return mToolItemView
        }
        if (mToolItemView == null) {
            val textView = TextView(context)
            val height: Int = 50.dpToPx()
            // Non-Bible notes reserve 132 pixels before dividing; for example, a 1080 screen gives
            // (1080-132)/6 = 158, while a Bible note gives 180.
            val width = (screenWidth - if (isBibleNote) 0 else 132) / 6
            textView.layoutParams =
                LinearLayout.LayoutParams(width, height)
            textView.text = Html.fromHtml("<i>I</i>")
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
        val edit: Editable = getEditText().editableText
        // With a collapsed cursor past position 0, the character just before it decides the state;
        // for example, cursor 7 checks 6..7. Bold-italic spans are not counted in this branch.
        if (selStart > 0 && selStart == selEnd) {
            val temp: Array<CharacterStyle> =
                edit.getSpans(selStart - 1, selStart, CharacterStyle::class.java)
            for (one in temp) {
                if (one is StyleSpan && one.style == Typeface.ITALIC) {
                    isActive = true // is italic
                }
            }
        } else {
            // Otherwise a single italic or bold-italic span must reach from at or before selStart
            // to at or after selEnd; a selection only partly italic stays inactive.
            val temp: Array<CharacterStyle> =
                edit.getSpans(selStart, selEnd, CharacterStyle::class.java)
            for (one in temp) {
                if (one is StyleSpan && one.style == Typeface.ITALIC) {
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
        // The updater receives the flag and updates the button's checked appearance.
        mToolItemUpdater.onCheckStatusUpdate(isActive)
    }
}
