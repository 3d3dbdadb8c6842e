/*
 * Builds the link button for the rich-text note toolbar. getView lazily creates a single TextView
 * sized to a sixth of the available width, and getStyle pairs that view with the editor text in an
 * RTStyleLink. The view, style and updater live in fields inherited from RTToolItemAbstract, and
 * each is created once. getView must run with a non-null context before getStyle or getView(null),
 * since both read the stored view.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RTStyleLink
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RichTextStyle
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolItemUpdaterDefault
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.screenWidth

class RTToolItemLink : RTToolItemAbstract {

    /**
     * Chooses the width formula in getView: true uses the whole screen width, while false first
     * subtracts 132.
     */
    val isBibleNote: Boolean

    constructor() : this(true)

    constructor(isBibleNote: Boolean) : super() {
        this.isBibleNote = isBibleNote
        getToolItemUpdater()
    }

    override fun getToolItemUpdater(): RichTextToolItemUpdater? {
        if (mToolItemUpdater == null) {
            mToolItemUpdater = RTToolItemUpdaterDefault(this, -0x8d5441, 0)
        }
        return mToolItemUpdater
    }

    override fun getStyle(): RichTextStyle {
        if (mStyle == null) {
            // Throws if getView(context) has not yet stored a view, because null cannot be cast to
            // TextView.
            mStyle = RTStyleLink(editText, mToolItemView as TextView)
        }
        return mStyle!!
    }

    override fun getView(context: Context?): View {
        if (context == null) {
            return mToolItemView!!
        }

        if (mToolItemView == null) {
            val linkButton = TextView(context)
            // With screenWidth 1080, this gives 180 when isBibleNote is true, else (1080 - 132) /
            // 6 = 158. Integer division drops any remainder.
            val toolWidth =
                (screenWidth - (if (isBibleNote)
                    0
                else
                    (4 + 128))
                        ) /
                        6

            linkButton.layoutParams = LinearLayout.LayoutParams(
                toolWidth, dpToPx(50)
            )
            linkButton.text = "#"
            linkButton.setTextColor(context.resources.getColor(R.color.telvebex_blue))
            linkButton.bringToFront()
            linkButton.gravity = Gravity.CENTER
            linkButton.setPadding(0, 0, 0, 0)
            mToolItemView = linkButton
        }
        return mToolItemView!!
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {

    }
}
