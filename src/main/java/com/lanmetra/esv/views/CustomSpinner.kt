/*
 * Lets a listener hear when this spinner's dropdown opens and closes. performClick reports the
 * open and sets a flag before the normal click handling shows the dropdown. The next time the
 * window regains focus while that flag is set, the close is reported and the flag is cleared.
 */
package com.lanmetra.esv.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that reports when its dropdown opens and closes. The dropdown takes the window focus
 * while it is shown, so the spinner's window getting the focus back after an opening click means
 * the dropdown has closed.
 */
class CustomSpinner : AppCompatSpinner {

    interface OnSpinnerEventsListener {
        fun onSpinnerOpened(spin: Spinner)
        fun onSpinnerClosed(spin: Spinner)
    }

    private var listener: OnSpinnerEventsListener? = null
    /**
     * Set only by a click and cleared by the first focus gain after it, so a focus gain with no
     * click before it reports nothing.
     */
    private var openInitiated = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener) {
        listener = onSpinnerEventsListener
    }

    override fun performClick(): Boolean {
        openInitiated = true
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }

    /**
     * The flag is cleared before the listener runs, so each open is matched by at most one close.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (openInitiated && hasWindowFocus) {
            openInitiated = false
            listener?.onSpinnerClosed(this)
        }
    }
}
