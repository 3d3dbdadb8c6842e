/*
 * Holds the views of one chapter item, looked up once per inflated layout, so rebinding a recycled
 * holder does not search the view tree again.
 */
package com.lanmetra.esv.bible.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView

class BibleViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
    val mainLayout: RelativeLayout = mView.findViewById(R.id.layout)
    val bookImage: ImageView = mView.findViewById(R.id.chapter_image)
    val bookTitle: TextView = mView.findViewById(R.id.chapter_title)

    val psalmsBookTitle: TextView = mView.findViewById(R.id.pb)
    val sectionHeading: TextView = mView.findViewById(R.id.firstH3)
    /**
     * The subheading and chapter text are SpanSelectTextViews because the adapter attaches verse
     * tap listeners to both.
     */
    val sectionSubheading: SpanSelectTextView = mView.findViewById(R.id.firstH4)
    val chapterNumber: TextView = mView.findViewById(R.id.chapter_number)
    val chapterText: SpanSelectTextView = mView.findViewById(R.id.chapter_text)
}
