/*
 * Styles a text view with the Sentinel Book Italic font from assets, the library text size from
 * injected UI settings and 12 dp of extra line spacing. The three constructors each repeat this,
 * covering XML inflation with and without a default style and creation in code. Field injection
 * happens in Hilt's generated base constructor, so uiSettings can already be read in the bodies
 * below.
 */
package com.lanmetra.esv.views.telvebex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.lanmetra.esv.ui.UISettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatTextView::class)
class SentinelBookItalicTextView : Hilt_SentinelBookItalicTextView {
    @Inject
    lateinit var uiSettings: UISettings

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        // A new Typeface is created from assets for each instance, and createFromAsset throws if
        // the font path is wrong.
        typeface = Typeface.createFromAsset(
            context.assets,
            "FONT/CONFIRMED/Sentinel/Sentinel-BookItalic.otf"
        )
        // A bare float size is read as scaled pixels, so it follows the user's font scale.
        setTextSize(uiSettings.textSizeForLibrary)
        setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f, context.resources.displayMetrics
            ), 1.0f
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = Typeface.createFromAsset(
            context.assets,
            "FONT/CONFIRMED/Sentinel/Sentinel-BookItalic.otf"
        )
        setTextSize(uiSettings.textSizeForLibrary)
        setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f, context.resources.displayMetrics
            ), 1.0f
        )
    }

    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(
            context.assets,
            "FONT/CONFIRMED/Sentinel/Sentinel-BookItalic.otf"
        )
        setTextSize(uiSettings.textSizeForLibrary)
        setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f, context.resources.displayMetrics
            ), 1.0f
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    @Suppress("unused")
    fun setDefaultSize() {
        setTextSize(uiSettings.mediumFontSize)
    }
}
