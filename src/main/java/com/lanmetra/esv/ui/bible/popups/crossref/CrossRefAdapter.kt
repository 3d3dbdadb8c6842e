/*
 * Shows the whole Bible one chapter per row, with each row position used as the absolute chapter
 * number given to CrossrefTextHelper. Binding colours the holder's heading views from the shared
 * Settings instance and lets the helper lay out that chapter. It then caches the helper's verse
 * spans by position, so getVerseSpansList can answer later.
 */
package com.lanmetra.esv.ui.bible.popups.crossref

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.EntireBibleRecyclerAdapter
import com.lanmetra.esv.data.bible.BibleTextRepository
import com.lanmetra.esv.database.models.bible.Settings
import com.lanmetra.esv.to_be_refactored.BibleViewHolder
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.bible.VerseSpan

class CrossRefAdapter(
    private val bibleFragment: BibleFragment,
    private val context: Context,
    private val bibleTextRepo: BibleTextRepository
) :
    RecyclerView.Adapter<BibleViewHolder>() {

    private val settings = Settings.getInstance()
    private val verseSpansMap: MutableMap<Int, List<VerseSpan>> = mutableMapOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BibleViewHolder {
        val view = parent.context.let {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_bible, parent, false)
        }
        return BibleViewHolder(view)
    }

    override fun onBindViewHolder(holder: BibleViewHolder, position: Int) {


        applySettings(holder)

        val textHelper = CrossrefTextHelper(bibleFragment, context, bibleTextRepo, holder, position)

        // A rebind of the same position replaces the earlier entry.
        verseSpansMap[position] = textHelper.spansList
    }

    fun getVerseSpansList(position: Int): List<VerseSpan> {
        // Returns an empty list until the row at this position has been bound at least once.
        return verseSpansMap[position] ?: listOf()
    }

    private fun applySettings(holder: BibleViewHolder) {
        // Reads settings.textColor on every bind rather than keeping a copy.
        holder.firstH3.setTextColor(settings.textColor)
        holder.firstH4.setTextColor(settings.textColor)
        holder.chapterNumberView.setTextColor(settings.textColor)
        holder.titleTextView.setTextColor(settings.textColor)
    }

    override fun getItemCount() = EntireBibleRecyclerAdapter.NUM_CHAPTERS_IN_BIBLE
}
