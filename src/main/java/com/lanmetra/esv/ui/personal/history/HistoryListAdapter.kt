/*
 * Loads every history record from the database client into a mutable list and binds each one to a
 * row that shows an abbreviated title and a verse text looked up from string resources. Row taps
 * and deletes call back into HistoryFragment, which either pops back with the picked location or
 * refreshes its count. sort swaps in a reordered copy of the list and redraws all rows. It
 * remembers the chosen order in mSortOrder for later calls made without an argument.
 */
package com.lanmetra.esv.ui.personal.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.History
import com.lanmetra.esv.utils.Util

class HistoryListAdapter(
    private val context: Context,
    private val fragment: HistoryFragment,
    private val dbClient: DatabaseClient
) : RecyclerView.Adapter<HistoryListAdapter.ViewHolder>() {

    /**
     * getHistorys is called with null, and the result is copied into a mutable list so rows can be
     * removed and reordered locally.
     */
    private var mHistoryList: MutableList<History> = dbClient.getHistorys(null).toMutableList()
    private var mSortOrder: Int

    var mDataDidChange = false

    init {
        // Starts at 1 (newest first), but the loaded list keeps its database order until sort is
        // called.
        mSortOrder = 1
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val mWrapper: LinearLayout = view.findViewById(R.id.wrapper)
        val mLocationView: TextView = view.findViewById(R.id.upper_text)
        val mVerseView: TextView = view.findViewById(R.id.lower_text)
        val deleteTextView: TextView = view.findViewById(R.id.delete_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_general, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = mHistoryList[position]

        val longLocation = Util.getTitleForArray(history.verse_location, context)
        holder.mLocationView.text =
            Util.getAbbreviatedTitle(mHistoryList[position].verse_location, context)

        val bookTitleId = Util.getArrayId(longLocation, context)
        val versesArray = context.resources.getStringArray(bookTitleId)
        // The verse text comes from the first resource entry that contains the location. It keeps
        // the part before the first "^", then the piece after the first "#"; for "a#b^c" that
        // gives "b". If no entry matches, the result is an empty string.
        val info = versesArray.find { it.contains(history.verse_location) }?.split("^")?.let {
            it[0].split("#")[1]
        } ?: ""
        holder.mVerseView.text = info

        holder.mWrapper.setOnClickListener {
            fragment.setResultAndFinish(history.verse_location)
        }

        holder.deleteTextView.setOnClickListener {
            // position is the value captured at bind time, and this check stops a stale click from
            // indexing past the end. notifyDataSetChanged then rebinds every row, so the remaining
            // rows capture fresh positions.
            if (position <= mHistoryList.lastIndex) {
                dbClient.deleteHistory(history.verse_location)
                if (mHistoryList.isNotEmpty() && position in 0 until mHistoryList.size) {
                    mHistoryList.removeAt(position)
                }

                fragment.updateNums()
                notifyDataSetChanged()

                mDataDidChange = true
            }
        }
    }

    override fun getItemCount(): Int {
        return mHistoryList.size
    }

    /**
     * Codes: 0 sorts by ascending id, 1 by descending id, 2 by book, chapter and verse, and 3 by
     * that order reversed. Any other value also gets the reversed location order. An empty list is
     * left as it is, and mSortOrder does not change.
     */
    fun sort(sortType: Int = mSortOrder) {
        if (mHistoryList.isNotEmpty()) {
            // Orders by book, then chapter, then verse; a location that yields no info throws.
            val locationComparator = Comparator<History> { a, b ->
                compareValuesBy(
                    Util.getLocationInfoWithLocation(a.verse_location, context)!!,
                    Util.getLocationInfoWithLocation(b.verse_location, context)!!,
                    { it.first }, { it.second }, { it.third }
                )
            }
            mHistoryList = when (sortType) {
                0 -> mHistoryList.sortedBy { it.id }.toMutableList()
                1 -> mHistoryList.sortedBy { it.id }.reversed().toMutableList()
                2 -> mHistoryList.sortedWith(locationComparator).toMutableList()
                else -> mHistoryList.sortedWith(locationComparator).reversed().toMutableList()
            }

            mSortOrder = sortType
            notifyDataSetChanged()
        }
    }

    fun updatePosition(position: Int) {
        // Reloads the row by its id so changes stored in the database show up; the record must
        // still exist, or !! throws.
        mHistoryList?.set(position, dbClient.getHistoryById(mHistoryList[position].id)!!)
        notifyItemChanged(position)
        mDataDidChange = true
    }

    fun removePosition(position: Int) {
        mHistoryList?.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one are rebound so their positions shift down by one.
        notifyItemRangeChanged(position, itemCount)
        mDataDidChange = true
    }

    val listSize get() = mHistoryList.size
}
