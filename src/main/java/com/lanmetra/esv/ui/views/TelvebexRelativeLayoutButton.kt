/*
 * A RelativeLayout that inflates a fixed layout into itself and offers setters for the inner text
 * and background. Each constructor sets the inflater before calling init, and init must run before
 * any setter because it assigns the lateinit views they use.
 */
package com.lanmetra.esv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lanmetra.esv.ui.R

class TelvebexRelativeLayoutButton : RelativeLayout {
    lateinit var mRelativeLayout: RelativeLayout
    lateinit var mTextView: GothamBookTextView
    var mInflater: LayoutInflater

    constructor(context: Context) : super(context) {
        mInflater = LayoutInflater.from(context)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mInflater = LayoutInflater.from(context)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)
        init(context)
    }

    /**
     * Inflation attaches to this view, so child 0 is the layout root, which must be a
     * RelativeLayout whose first child is a GothamBookTextView; otherwise the casts throw. Both
     * mRelativeLayout and contentView refer to that one root.
     */
    fun init(context: Context?) {
        mInflater.inflate(R.layout.telvebex_relativelayout_button, this, true)
        mRelativeLayout = getChildAt(0) as RelativeLayout
        val contentView = getChildAt(0) as ViewGroup
        mTextView = contentView.getChildAt(0) as GothamBookTextView
        if (context != null)
            mTextView.setTextColor(ContextCompat.getColor(context, R.color.telvebex_blue))
    }

    fun setButtonInnerText(string: CharSequence?) {
        // Null or empty text is shown as an empty string.
        mTextView.setText(if (string == null || string.length == 0) "" else string)
    }

    fun setButtonInnerTextColor(colorInt: Int) {
        mTextView.setTextColor(colorInt)
    }

    fun setButtonBackgroundColor(colorInt: Int) {
        mRelativeLayout.setBackgroundColor(colorInt)
    }

    fun setButtonBackground(backgroundResource: Int) {
        mRelativeLayout.setBackgroundResource(backgroundResource)
    }

    /**
     * The value is taken in sp; for example, 14 gives 14sp.
     */
    fun setTextSize(size: Int) {
        mTextView.setTextSize(size.toFloat())
    }
}
