/*
 * An AppCompat text view that, on every construction path, loads the Gotham Book font from assets,
 * takes its size from the injected UI settings and adds fixed extra line spacing. setDefaultSize
 * later swaps that size for the medium font size.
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
class GothamBookTextView : androidx.appcompat.widget.AppCompatTextView {
    @Inject lateinit var uiSettings: UISettings

    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/gotham/Gotham-Book.otf")
        // This reads the lateinit injected field right after super, so it depends on injection
        // having finished by then; otherwise the read throws.
        textSize = uiSettings.getTextSizeForLibrary()
        // Adds 12dp, converted to pixels, between lines with a multiplier of 1; for example, 24px
        // extra on a density-2 screen.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics), 1f)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/gotham/Gotham-Book.otf")
        textSize = uiSettings.getTextSizeForLibrary()
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics), 1f)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/gotham/Gotham-Book.otf")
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
