/*
 * Builds the bulleted-list button for the rich-text note toolbar. getView lazily creates one
 * centred TextView, and getStyle hands that view and the editor text to RTStyleListBullet. The
 * view and style sit in fields inherited from RTToolItemAbstract and are each created once.
 * getView must therefore be called with a non-null context before getStyle or getView(null).
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RTStyleListBullet
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.style.RichTextStyle
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RichTextToolItemUpdater
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.screenWidth

class RTToolItemListBullet : RTToolItemAbstract {

    private val mSettings: Settings
    val isBibleNote: Boolean

    constructor() : this(true)

    constructor(isBibleNote: Boolean) : super() {
        this.isBibleNote = isBibleNote
        mSettings = Settings.instance
        getToolItemUpdater()
    }

    /**
     * No updater is ever created, so the constructor's call yields null and this item keeps none.
     */
    override fun getToolItemUpdater(): RichTextToolItemUpdater? {
        return null
    }

    override fun getStyle(): RichTextStyle {
        if (mStyle == null) {
            mStyle = RTStyleListBullet(editText, mToolItemView as TextView)
        }
        return mStyle!!
    }

    override fun getView(context: Context?): View {
        if (context == null) {
            return mToolItemView!!
        }

        if (mToolItemView == null) {
            val imageButton = TextView(context)
            // When isBibleNote is false, 132 is taken off the screen width before it is split into
            // six. For a width of 1080 that gives 158 per button, against 180 when isBibleNote is
            // true.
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
            imageButton.text = Html.fromHtml("\u2022")
            imageButton.setTextColor(context.resources.getColor(R.color.telvebex_blue))
            imageButton.bringToFront()
            imageButton.gravity = Gravity.CENTER
            imageButton.setPadding(0, 0, 0, 0)
            mToolItemView = imageButton
        }
        return mToolItemView!!
    }

    /**
     * Selection changes are ignored, so nothing here reflects whether the cursor sits inside a
     * bulleted list.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {

    }
}
