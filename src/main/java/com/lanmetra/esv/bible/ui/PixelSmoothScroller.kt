/*
 * RecyclerView smooth scroller that moves by a fixed pixel distance instead of aligning to a
 * position.
 */
package com.lanmetra.esv.bible.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth-scrolls the list by [dY] pixels from the item at [startPointOffset]: it targets that
 * item and, once it is laid out, asks for exactly [dY] of vertical travel.
 */
class PixelSmoothScroller(startPointOffset: Int, private val dY: Int) : RecyclerView.SmoothScroller() {

    init {
        // The target is set before the scroller starts, because RecyclerView needs one to know
        // which view to find.
        targetPosition = startPointOffset
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: Action) {}

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        // A dx of 0 keeps the horizontal position. A null interpolator leaves the easing to
        // RecyclerView.
        action.update(0, dY, DURATION_MS, null)
    }

    private companion object {
        const val DURATION_MS = 300
    }
}
