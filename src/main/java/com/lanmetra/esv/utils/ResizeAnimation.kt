/*
 * Animates a view's layout width in a straight line between the two values given to setParams,
 * asking for a new layout on each frame. Without setParams, the width is set to 0.
 */
package com.lanmetra.esv.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(private val view: View) : Animation() {
    private var startWidth = 0
    private var deltaWidth = 0

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.width = (startWidth + (deltaWidth * interpolatedTime)).toInt()
        view.requestLayout()
    }

    /**
     * For example, setParams(100, 300) gives width 200 at interpolated time 0.5.
     */
    fun setParams(start: Int, end: Int) {
        startWidth = start
        deltaWidth = end - start
    }

    override fun willChangeBounds() = true

    override fun setDuration(duration: Long) = super.setDuration(duration)
}
