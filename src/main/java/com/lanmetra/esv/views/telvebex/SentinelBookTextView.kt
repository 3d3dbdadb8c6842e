/*
 * A text view that styles itself on construction. It uses the Sentinel Book font from assets, the
 * dark grey colour, the library text size from Settings and extra line spacing. All three
 * constructors repeat the same setup, so XML inflation and code creation look the same.
 * setDefaultSize can later switch to the medium size.
 */
package com.lanmetra.esv.views.telvebex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.lanmetra.esv.R
import com.lanmetra.esv.database.models.bible.Settings

class SentinelBookTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // Loads a new Typeface from assets for each view. A missing asset makes createFromAsset
        // throw RuntimeException.
        typeface = Typeface.createFromAsset(context.assets, "FONT/CONFIRMED/Sentinel/Sentinel-Book.otf")
        setTextColor(ContextCompat.getColor(context, R.color.telvebex_grey_dark))
        // The textSize setter reads the value as sp.
        textSize = Settings.instance.textSizeForLibrary
        // Adds 12dp converted to pixels to each line, for example 24px at density 2.0, while the
        // multiplier of 1 keeps the normal line height.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, context.resources.displayMetrics), 1f)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = Typeface.createFromAsset(context.assets, "FONT/CONFIRMED/Sentinel/Sentinel-Book.otf")
        setTextColor(ContextCompat.getColor(context, R.color.telvebex_grey_dark))
        textSize = Settings.instance.textSizeForLibrary
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, context.resources.displayMetrics), 1f)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = Typeface.createFromAsset(context.assets, "FONT/CONFIRMED/Sentinel/Sentinel-Book.otf")
        setTextColor(ContextCompat.getColor(context, R.color.telvebex_grey_dark))
        textSize = Settings.instance.textSizeForLibrary
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, context.resources.displayMetrics), 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Replaces the library size with the medium size, also in sp.
     */
    fun setDefaultSize() {
        textSize = Settings.instance.mediumFontSize
    }
}
