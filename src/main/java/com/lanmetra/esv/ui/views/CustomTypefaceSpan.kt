/*
 * Puts its own Typeface on the paint when drawing and when measuring, so measured widths match
 * what is drawn. It fakes any bold or italic that the previous typeface had and the new one lacks.
 */
package com.lanmetra.esv.ui.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Alter a TypefaceSpan so we can use it for more than just font family
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle: Int
        val old = paint.getTypeface()
        oldStyle = old?.getStyle() ?: 0
        // These are the style bits the old face had but tf lacks: an old BOLD_ITALIC (3) with a
        // BOLD tf (1) leaves ITALIC (2), so only the skew is faked.
        val fake = oldStyle and tf.getStyle().inv()
        if (fake and Typeface.BOLD != 0) {
            paint.setFakeBoldText(true)
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
