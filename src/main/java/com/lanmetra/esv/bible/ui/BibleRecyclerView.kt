/*
 * Extends RecyclerView to keep a running ScrollLocation, the first visible item and the pixels
 * scrolled into it, and to report item changes, settled scrolls and fast flings to one
 * OnBibleScrollListener. The init block installs a BibleLinearLayoutManager and a scroll listener
 * that updates the location on every scroll event. scrollToPosition sets the location itself, so
 * landing on the target is not counted as a move to a new item.
 */
package com.lanmetra.esv.bible.ui

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class BibleRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    /**
     * Only one listener is held; each setOnScrollListener call replaces the previous one.
     */
    private var onBibleScrollListener: OnBibleScrollListener? = null

    val scrollLocation = ScrollLocation()

    /**
     * The cast fails when no manager or another type is set, so every use relies on init having
     * installed a BibleLinearLayoutManager.
     */
    override fun getLayoutManager(): BibleLinearLayoutManager {
        return super.getLayoutManager() as BibleLinearLayoutManager
    }

    /**
     * Resets the tracked location to the top of the target item and scrolls that top to the list's
     * top (the plain scrollToPosition lines a later item's bottom up with the list's bottom).
     */
    override fun scrollToPosition(position: Int) {
        scrollLocation.position = position
        scrollLocation.offset = 0

        stopScroll()
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    fun scrollBy(dY: Int) {
        scrollBy(0, dY)
    }

    fun smoothScrollBy(dY: Int) {
        val startPointOffset = scrollLocation.position
        // The scroller gets the tracked item position and the pixel distance dY, and the layout
        // manager runs it.
        val smoothScroller = PixelSmoothScroller(startPointOffset, dY)
        layoutManager.startSmoothScroll(smoothScroller)
    }

    fun setOnScrollListener(listener: OnBibleScrollListener) {
        this.onBibleScrollListener = listener
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Fast flings are reported to the listener; the vertical fling velocity is halved
        if (abs(velocityY) > 10000) {
            onBibleScrollListener?.onFling()
        }

        // Example: a fling at -14000 px/s calls onFling and continues at -7000.
        return super.fling(velocityX, velocityY / 2)
    }

    init {
        layoutManager = BibleLinearLayoutManager(context)
        setItemViewCacheSize(10)

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePosition != scrollLocation.position) {
                    onBibleScrollListener?.onScrollToNewItem()

                    scrollLocation.position = firstVisiblePosition
                    // On entering a new first item, the offset restarts from its top when moving
                    // down or from its bottom when moving up; e.g. entering a 500 px item with dy
                    // = -40 gives 500, then 460 after the addition below.
                    scrollLocation.offset = if (dy < 0) layoutManager
                        .findViewByPosition(firstVisiblePosition)!!.height else 0
                }

                scrollLocation.offset += dy
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == SCROLL_STATE_IDLE) {
                    onBibleScrollListener?.onScrollComplete()
                }
            }
        })
    }

    interface OnBibleScrollListener {
        fun onScrollToNewItem()
        fun onScrollComplete()
        fun onFling()
    }

    class ScrollLocation {
        var position: Int = 0
            internal set
        var offset: Int = 0
            internal set
    }
}
