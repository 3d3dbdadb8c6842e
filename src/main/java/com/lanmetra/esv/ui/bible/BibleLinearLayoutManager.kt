package com.lanmetra.esv.ui.bible

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmetra.esv.R

class BibleLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    init {
        // Prefetching ten items ahead lets chapter cells lay out before they scroll into view.
        isItemPrefetchEnabled = true
        initialPrefetchItemCount = 10
    }

    /**
     * Does not scroll to a child whose own children currently hold focus.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // Returns false so a focused descendant, such as selected text, does not make the list
        // jump to reveal its cell.
        return if ((child as ViewGroup).focusedChild != null) {
            false
        } else {
            super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
        }
    }

    /**
     * @param cellPosition the position (cell) index in the RecyclerView
     * @return the measured height from the top of the cell to the top of the text of the chapter,
     * or 0 if the cell is not laid out
     */
    fun measureHeightFromCellTopToTextTop(cellPosition: Int): Int {
        val topOfListViewScreen = 0
        var neededDimen = topOfListViewScreen
        // A cell that is not laid out has no measured views, so 0 is returned instead of a partial
        // sum.
        val view = findViewByPosition(cellPosition) ?: return topOfListViewScreen
        // The top padding of the cell itself
        neededDimen += view.paddingTop
        val chapterImage = view.findViewById<ImageView>(R.id.chapter_image)
        // After it, in this layout, the following views, if visible, take up layout height

        // Add layout height of the image, if visible
        if (chapterImage.visibility == TextView.VISIBLE) {
            // Measure (or translate) adjusted height into layout height and space around it,
            // namely margins
            neededDimen += ((chapterImage.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((chapterImage.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    chapterImage.height
            // After the image is the title or chapter number; these are added too if visible
        }

        val chapterTitle = view.findViewById<TextView>(R.id.chapter_title)
        if (chapterTitle.visibility == TextView.VISIBLE) {
            // Measure (or translate) adjusted height into layout height and space around it,
            // namely margins
            neededDimen += ((chapterTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((chapterTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    chapterTitle.height
        }

        val chapterNumber = view.findViewById<TextView>(R.id.pb)
        if (chapterNumber.visibility == TextView.VISIBLE) {
            // Measure (or translate) adjusted height into layout height and space around it,
            // namely margins
            neededDimen += ((chapterNumber.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((chapterNumber.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    chapterNumber.height
        }

        val h3Text = view.findViewById<TextView>(R.id.firstH3)
        if(h3Text.visibility == TextView.VISIBLE)
        {
            neededDimen += ((h3Text.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((h3Text.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    h3Text.height
        }

        val h4Text = view.findViewById<TextView>(R.id.firstH4)
        if(h4Text.visibility == TextView.VISIBLE)
        {
            neededDimen += ((h4Text.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((h4Text.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    h4Text.height
        }

        // These lookups assume every cell layout contains all these ids; a missing view would make
        // findViewById return null and throw.
        val chapterText = view.findViewById<TextView>(R.id.chapter_text)
        // Only the top margin and top padding of the chapter text lie above its text
        neededDimen += ((chapterText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                chapterText.paddingTop

        // Sums only the parts above the chapter text's first line. Example: cell padding 8, image
        // margins 4+4 with height 100, chapter text margin 6 and padding 2 gives 124.
        return neededDimen
    }
}
