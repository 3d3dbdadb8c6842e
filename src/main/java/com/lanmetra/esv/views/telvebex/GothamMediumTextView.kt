/*
 * Gives a text view the Gotham Book view's styling but with Gotham Medium, written once.
 * @JvmOverloads generates the three constructors, with attrs defaulting to null and defStyle to 0,
 * and the init block runs after the Hilt base constructor has injected uiSettings.
 */
package com.lanmetra.esv.views.telvebex

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.lanmetra.esv.ui.UISettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatTextView::class)
class GothamMediumTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Hilt_GothamMediumTextView(context, attrs, defStyle) {
    @Inject
    lateinit var uiSettings: UISettings

    init {
        typeface = Typeface.createFromAsset(
            context.assets,
            "FONT/CONFIRMED/Gotham/Gotham-Medium.otf"
        )
        setTextSize(uiSettings.textSizeForLibrary)
        setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f, context.resources.displayMetrics
            ), 1.0f
        )
    }

    /**
     * Switches from the library text size to the medium size in settings, in scaled pixels.
     */
    fun setDefaultSize() {
        setTextSize(uiSettings.mediumFontSize)
    }
}
