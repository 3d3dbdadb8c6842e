/*
 * Text view that remembers the last non-empty selection range. When it is built with a LiveData,
 * it posts that range on every selection change so observers can follow it. Both span fields stay
 * at -1 until a real selection is made.
 */
package com.lanmetra.esv

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

open class CustomTextView : AppCompatTextView {
    var lastSpanStart: Int = -1
    var lastSpanEnd: Int = -1
    /**
     * This is set only by the LiveData constructor. The other constructors leave it null, so the
     * span is still tracked but nothing is posted.
     */
    private var mCurrentSelLiveData: MutableLiveData<Pair<Int, Int>>? = null
    var isHighlighted: Boolean = false

    constructor(context: Context, liveData: MutableLiveData<Pair<Int, Int>>) : super(context) {
        mCurrentSelLiveData = liveData
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {

        // only a real, non-empty selection updates the remembered span
        if (selStart != selEnd && selStart != -1 && selEnd != -1) {
            lastSpanStart = selStart
            lastSpanEnd = selEnd
        }

        // This posts even when the selection has collapsed, so observers get the last remembered
        // span, or (-1, -1) before any selection. postValue can be called from any thread.
        mCurrentSelLiveData?.postValue(Pair(lastSpanStart, lastSpanEnd))

    }
}
