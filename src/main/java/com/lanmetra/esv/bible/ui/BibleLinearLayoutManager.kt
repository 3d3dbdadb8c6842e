package com.lanmetra.esv.bible.ui

import android.content.Context
import com.lanmetra.esv.R
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * This is an implementation of the LinearLayoutManager that allows inputting a view's position and
 * know how far down the page the view will display.
 *
 * i.e. If position of the view is 5, if you were to scroll to that view, how many pixels down would
 * it display.
 */
class BibleLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

  init {
    isItemPrefetchEnabled = true
    initialPrefetchItemCount = 10
  }

  /**
   * Declines to scroll a child into view when a descendant of it holds focus, so focus changes
   * inside a cell don't jump the list; otherwise the default scrolling applies.
   */
  override fun requestChildRectangleOnScreen(
      parent: RecyclerView,
      child: View,
      rect: Rect,
      immediate: Boolean,
      focusedChildVisible: Boolean
  ): Boolean {
    // The cast assumes every item view is a ViewGroup; any other view type throws
    // ClassCastException here.
    return if ((child as ViewGroup).focusedChild != null) {
      false
    } else super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
  }

  /**
   * Measures the height from the top of the Recycler Cell View to the top of the text.
   * The top of the text is all of the information above the verse number.
   */
  fun measureHeightFromCellTopToTextTop(cellPosition: Int): Int {
    // Only laid-out cells can be measured, so an off-screen position yields 0 rather than an
    // estimate.
    val cellView = findViewByPosition(cellPosition) ?: return 0
    var height = 0

    // Item View top padding
    height += cellView.paddingTop

    // Each cell must contain all six ids; a missing one makes these non-null declarations fail at
    // runtime.
    val chapterImage: ImageView = cellView.findViewById(R.id.chapter_image)
    val chapterTitle: TextView = cellView.findViewById(R.id.chapter_title)
    val psalmsBookTitle: TextView = cellView.findViewById(R.id.pb)
    val firstH3Title: TextView = cellView.findViewById(R.id.firstH3)
    val firstH4Title: TextView = cellView.findViewById(R.id.firstH4)
    val textView: TextView = cellView.findViewById(R.id.chapter_text)

    // Chapter Image
    if (chapterImage.visibility == View.VISIBLE) {
      // A header view only counts when VISIBLE; both GONE and INVISIBLE are skipped, though
      // INVISIBLE still takes space in the layout.
      height += chapterImage.marginTop
      height += chapterImage.marginBottom
      height += chapterImage.height
    }
    // Chapter Title
    if (chapterTitle.visibility == View.VISIBLE) {
      height += chapterTitle.marginTop
      height += chapterTitle.marginBottom
      height += chapterTitle.height
    }
    // Psalms Book Title
    if (psalmsBookTitle.visibility == View.VISIBLE) {
      height += psalmsBookTitle.marginTop
      height += psalmsBookTitle.marginBottom
      height += psalmsBookTitle.height
    }
    // First H3 - Section Heading
    if (firstH3Title.visibility == View.VISIBLE) {
      height += firstH3Title.marginTop
      height += firstH3Title.marginBottom
      height += firstH3Title.height
    }
    // First H4 - Sub Section Heading
    if (firstH4Title.visibility == View.VISIBLE) {
      height += firstH4Title.marginTop
      height += firstH4Title.marginBottom
      height += firstH4Title.height
    }
    // Main Text View
    val mainTextViewHeight = height + textView.marginTop + textView.paddingTop
    return mainTextViewHeight
  }
}
