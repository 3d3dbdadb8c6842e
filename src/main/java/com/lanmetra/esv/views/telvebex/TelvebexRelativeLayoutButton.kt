/*
 * Builds a button-like container by inflating a fixed layout into itself and keeping the layout
 * root and its first child, a Gotham Book text view, so callers can set the label, color, size and
 * background directly. Each constructor creates the inflater before init, which uses it.
 */
package com.lanmetra.esv.views.telvebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.lanmetra.esv.R

class TelvebexRelativeLayoutButton : RelativeLayout {

    var mInflater: LayoutInflater
    lateinit var mTextView: GothamBookTextView
    lateinit var mRelativeLayout: RelativeLayout

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mInflater = LayoutInflater.from(context)
        init(context)
    }
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        mInflater = LayoutInflater.from(context)
        init(context)
    }
    
    constructor(context: Context?) : super(context) {
        mInflater = LayoutInflater.from(context)
        init(context)
    }

    fun init(context: Context?) {
        // With attachToRoot set, the inflated root becomes child 0 here; the casts below throw
        // ClassCastException if that root is not a RelativeLayout or its first child is not a
        // GothamBookTextView.
        mInflater.inflate(R.layout.telvebex_relativelayout_button, this, true)
        mRelativeLayout = getChildAt(0) as RelativeLayout
        mTextView = (getChildAt(0) as ViewGroup).getChildAt(0) as GothamBookTextView
        if (context != null) {
            mTextView.setTextColor(ContextCompat.getColor(context, R.color.telvebex_blue))
        }
    }

    fun setButtonInnerText(string: CharSequence?) {
        // Null and empty input both clear the label.
        mTextView.text = if (string != null && string.isNotEmpty()) {
            string
        } else {
            ""
        }
    }

    fun setButtonInnerTextColor(@ColorInt colorInt: Int) {
        mTextView.setTextColor(colorInt)
    }

    fun setButtonBackgroundColor(@ColorInt colorInt: Int) {
        mRelativeLayout.setBackgroundColor(colorInt)
    }

    fun setButtonBackground(resId: Int) {
        mRelativeLayout.setBackgroundResource(resId)
    }

    /**
     * The integer is passed on as scaled pixels.
     */
    fun setTextSize(size: Int) {
        mTextView.setTextSize(size.toFloat())
    }
}
