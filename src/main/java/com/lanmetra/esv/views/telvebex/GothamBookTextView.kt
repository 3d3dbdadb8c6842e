/*
 * Styles a text view with the Gotham Book font from assets, a text size taken from injected UI
 * settings and 12 dp of extra line spacing. Each of the three constructors repeats this setup, so
 * views inflated from XML and views built in code look the same. Hilt's generated base class
 * injects fields while it is being constructed, so uiSettings is ready when the constructor bodies
 * read it.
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
class GothamBookTextView : Hilt_GothamBookTextView {
    @Inject
    lateinit var uiSettings: UISettings

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        // The font is loaded from assets anew for every instance, and createFromAsset throws if
        // the path is not found.
        typeface = Typeface.createFromAsset(
            context.assets,
            "FONT/CONFIRMED/Gotham/Gotham-Book.otf"
        )
        setTextSize(uiSettings.textSizeForLibrary)
        // The 12 dp becomes pixels for this screen, for example 24 px at density 2.0, and the 1.0
        // multiplier keeps the normal line height.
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
            "FONT/CONFIRMED/Gotham/Gotham-Book.otf"
        )
        setTextSize(uiSettings.textSizeForLibrary)
        setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                context.resources.displayMetrics
            ), 1.0f
        )
    }

    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(
            context.assets,
            "FONT/CONFIRMED/Gotham/Gotham-Book.otf"
        )
        setTextSize(uiSettings.textSizeForLibrary)
        setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                context.resources.displayMetrics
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
