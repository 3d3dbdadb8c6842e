/*
 * A text view whose movement method clicks or selects ClickableSpans under a touch. Every other
 * touch goes to standard scrolling and is returned unconsumed, so it keeps propagating. The
 * movement method holds no state, so one shared instance serves every view.
 */
package com.lanmetra.esv.bible.ui.views

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose links take only the touches that land on them.
 */
open class TextViewFixTouchConsume @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Clicks a [ClickableSpan] under the touch; any other touch is left unconsumed, so it reaches
     * the view's own touch listener and the text selection.
     */
    class LocalLinkMovementMethod : LinkMovementMethod() {

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            // Only down and up are hit-tested; moves and cancels go straight to scrolling.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts the touch from view coordinates to text-layout coordinates by
                // subtracting padding and adding scroll. Example: x 50 with 16 px left padding and
                // no scroll gives layout x 34.
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val layout = widget.layout
                // Takes the character offset nearest x on the line at y. A touch past a line's end
                // therefore maps to that line's last offset.
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val link = buffer.getSpans(offset, offset, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    } else {
                        // On down the span is selected to show it as pressed; the click itself
                        // waits for up.
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                    }
                    return true
                }
            }
            // Lets Touch scroll scrollable text. Even so, the false below leaves the event
            // unconsumed.
            Touch.onTouchEvent(widget, buffer, event)
            return false
        }

        companion object {
            /**
             * Holds no state, so every view shares this one instance.
             */
            private val instance = LocalLinkMovementMethod()

            fun getInstance(): LocalLinkMovementMethod = instance
        }
    }
}
