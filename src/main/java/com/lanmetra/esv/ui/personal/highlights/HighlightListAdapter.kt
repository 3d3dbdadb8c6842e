/*
 * Backs the highlight list by loading highlights from DatabaseClient once and binding each to a
 * row. Each row shows its abbreviated location and the verse text read from string-array
 * resources, and the list is reordered when sort runs. Row taps go to
 * HighlightFragment.setResultAndFinish, and deletes update the database, this list and the
 * fragment's count together.
 */
package com.lanmetra.esv.ui.personal.highlights

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.utils.Util

class HighlightListAdapter(
    private val context: Context,
    private val fragment: HighlightFragment,
    private val dbClient: DatabaseClient
) : RecyclerView.Adapter<HighlightListAdapter.ViewHolder>() {

    private var mHighlightList: MutableList<Highlight> = dbClient.getHighlights(null).toMutableList()
    /**
     * Last sort code, reused by sort() with no argument; the loaded list is not sorted until sort
     * runs.
     */
    private var mSortOrder = 1
    var mDataDidChange: Boolean = false

    // Orders highlights by book, chapter and verse numerically
    private val locationComparator = Comparator<Highlight> { a, b ->
        val aInfo = Util.getLocationInfoWithLocation(a.verse_location, context)!!
        val bInfo = Util.getLocationInfoWithLocation(b.verse_location, context)!!
        // Ties on book fall to chapter, then verse, so (1,3,5) sorts before (1,4,1). The !! above
        // throws if a location cannot be resolved.
        compareValuesBy(aInfo, bInfo, { it.first }, { it.second }, { it.third })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_general, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mHighlightList[position]

        holder.mLocationView.text = Util.getAbbreviatedTitle(item.verse_location, context)

        /**
         * Looks up the verse text in the book's string array.
         */
        val title = Util.getTitleForArray(item.verse_location, context)
        val array = context.resources.getStringArray(Util.getArrayId(title, context))
        var verseContent = ""
        for (el in array) {
            if (el.contains(item.verse_location)) {
                // Takes the part after the first '#' within the text before the first '^', so
                // "x#text^y" gives "text". If no element contains the location, the verse stays
                // blank.
                verseContent = el.split("^")[0].split("#")[1]
                break
            }
        }
        holder.mVerseView.text = verseContent

        holder.mWrapper.setOnClickListener {
            fragment.setResultAndFinish(item.verse_location)
        }

        holder.deleteTextView.setOnClickListener {
            // position was fixed when the row was bound, so this guard skips the delete if the
            // list has since shrunk below it.
            if (position <= mHighlightList.size - 1) {
                // The user's auth_key picks the path: either delete only from local storage, or
                // send the Highlight to the server for deletion.
                if(dbClient.user.auth_key == "") {
                    dbClient.deleteHighlightLocally(mHighlightList[position].verse_location)
                } else {
                    dbClient.deleteHighlightFromServer((mHighlightList[position]))
                }
                if (mHighlightList.isEmpty() || position < 0 || position >= mHighlightList.size) {
                } else {
                    mHighlightList.removeAt(position)
                }
                fragment.updateNums()
                // A full refresh rebinds every row, so the remaining delete listeners capture
                // positions in the shortened list.
                notifyDataSetChanged()
                mDataDidChange = true
            }
        }
    }

    override fun getItemCount(): Int {
        return mHighlightList.size
    }

    /**
     * Codes 0 and 1 sort by id ascending or descending, and 2 and 3 by location forward or
     * reversed; ids 3,1,2 give 1,2,3 for 0 and 3,2,1 for 1. An empty list keeps mSortOrder, and an
     * unknown code keeps the order but is stored.
     */
    fun sort(sortType: Int = mSortOrder) {
        if (mHighlightList.isNotEmpty()) {
            when (sortType) {
                0 -> {
                    mHighlightList =
                        mHighlightList.sortedBy { it.id }.toMutableList()
                }
                1 -> {
                    mHighlightList = mHighlightList.sortedBy { it.id }.reversed().toMutableList()
                }
                2 -> {
                    mHighlightList = mHighlightList.sortedWith(locationComparator).toMutableList()
                }
                3 -> {
                    mHighlightList = mHighlightList.sortedWith(locationComparator).reversed().toMutableList()
                }
            }
            mSortOrder = sortType

            notifyDataSetChanged()
        }
    }

    fun updatePosition(position: Int) {
        val bm = dbClient.getHighlightById(mHighlightList[position].id)
        // The !! throws if no highlight with this id remains in the database.
        mHighlightList[position] = bm!!
        notifyItemChanged(position)
        mDataDidChange = true
    }

    fun removePosition(position: Int) {
        mHighlightList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding the rows from position onward updates the positions their delete listeners
        // captured.
        notifyItemRangeChanged(position, itemCount)
        mDataDidChange = true
    }

    fun getListSize(): Int {
        return mHighlightList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mWrapper: LinearLayout = view.findViewById(R.id.wrapper)
        val mLocationView: TextView = view.findViewById(R.id.upper_text)
        val mVerseView: TextView = view.findViewById(R.id.lower_text)
        val deleteTextView: TextView = view.findViewById(R.id.delete_text_view)
    }
}
