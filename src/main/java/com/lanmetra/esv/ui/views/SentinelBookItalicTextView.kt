/*
 * An AppCompat text view that applies Sentinel Book Italic from assets, the injected library text
 * size and extra line spacing. Each of its three constructors repeats the same three steps.
 * setDefaultSize replaces the size with the medium font size.
 */
package com.lanmetra.esv.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.lanmetra.esv.ui.UISettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SentinelBookItalicTextView : androidx.appcompat.widget.AppCompatTextView {
    @Inject lateinit var uiSettings: UISettings

    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/sentinel/Sentinel-BookItalic.otf")
        // uiSettings is lateinit, so this read needs injection to be done once super returns, or
        // it throws.
        textSize = uiSettings.getTextSizeForLibrary()
        // The extra spacing is 12dp in pixels added to each line height with a multiplier of 1; at
        // density 3 that is 36px.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics), 1f)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/sentinel/Sentinel-BookItalic.otf")
        textSize = uiSettings.getTextSizeForLibrary()
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics), 1f)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/sentinel/Sentinel-BookItalic.otf")
        textSize = uiSettings.getTextSizeForLibrary()
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics), 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setDefaultSize() {
        textSize =  uiSettings.getMediumFontSize()
    }
}
