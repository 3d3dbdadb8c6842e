/*
 * A platform TextView that uses Gotham Medium, the library text size from the injected settings
 * and 12dp of extra line spacing. setDefaultSize switches it to the medium font size.
 */
package com.lanmetra.esv.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.lanmetra.esv.ui.UISettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@SuppressLint("AppCompatCustomView")
@AndroidEntryPoint
class GothamMediumTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextView(context, attrs, defStyle) {
    @Inject
    lateinit var uiSettings: UISettings

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/gotham/Gotham-Medium.otf")
        textSize = uiSettings.getTextSizeForLibrary()
        setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
            ), 1f
        )
    }

    fun setDefaultSize() {
        textSize = uiSettings.getMediumFontSize()
    }
}
