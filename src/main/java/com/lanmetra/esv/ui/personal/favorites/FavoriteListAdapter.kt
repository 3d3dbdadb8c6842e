/*
 * Lists saved favorite verses, loaded once from the database client into a mutable list that
 * binding, sorting and removal all read or replace. Each row shows a location title and verse text
 * found in a per-book string array resource. Tapping a title returns the verse location to the
 * fragment. Tapping delete removes the favorite from the database and the list, then asks the
 * fragment to update its counts.
 */
package com.lanmetra.esv.ui.personal.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.utils.Util

class FavoriteListAdapter constructor(private val context: Context, private val fragment: FavoriteFragment, private val dbClient: DatabaseClient) : RecyclerView.Adapter<FavoriteListAdapter.ViewHolder>() {


    /**
     * sort assigns a new list here, so any older reference to this list stops tracking changes.
     */
    var mFavoriteList = dbClient.getFavoritesWithoutDelete(null).toMutableList()

    /**
     * Default for sort() when no argument is given; the constructor does not sort, so the first
     * list keeps database order.
     */
    private var mSortOrder = 1

    /**
     * Set by updatePosition and removePosition; nothing here clears it.
     */
    var mDataDidChange = false

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val locationView: TextView = view.findViewById(R.id.upper_text)
        val verseView: TextView = view.findViewById(R.id.lower_text)
        val deleteTextView: TextView = view.findViewById(R.id.delete_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_general, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val favorite = mFavoriteList[position]
        holder.locationView.text = Util.getLocationTitleFromVerseId(mFavoriteList[position].verse_location, context)
        // The book title, with spaces turned into underscores and prefixed with book_, names the
        // string array resource for that book.
        val parsedTitle = Util.getTitleFromPosition(Util.getPositionFromVerseId(context, mFavoriteList[position].verse_location)).replace(' ', '_')
        val resId = context.resources.getIdentifier("book_$parsedTitle", "array", context.packageName) // Fetch book
        val resourceArray = context.resources.getStringArray(resId)
        var verseText = ""
        // The first entry containing the location supplies the text after its first '#' up to the
        // next '^'; with no match the text stays empty.
        for (verse in resourceArray) {
            if (verse.contains(mFavoriteList[position].verse_location)) {
                verseText = verse.split(*charArrayOf('#'))[1].split(*charArrayOf('^'))[0]
                break
            }
        }
        holder.verseView.text = verseText

        // position is captured at bind time; notifyDataSetChanged after a delete rebinds rows so
        // the listeners get current positions.
        holder.locationView.setOnClickListener {
            fragment.setResultAndFinish(mFavoriteList[position].verse_location)
        }

        holder.deleteTextView.setOnClickListener {
            if (position <= mFavoriteList.lastIndex){
                // An empty auth key takes the server-delete-success path; otherwise deleteFavorite
                // is called with false.
                if (dbClient.user.auth_key == ""){ // User has no auth_key
                    dbClient.serverDeleteSuccessForFavorite(mFavoriteList[position].verse_location)
                } else {
                    dbClient.deleteFavorite(mFavoriteList[position].verse_location,false)
                }
                if (mFavoriteList != null ) {
                    if(mFavoriteList.size != 0) {
                        if(position >= 0 && position < mFavoriteList.size) {
                            mFavoriteList.removeAt(position)
                        }
                    }
                }
                fragment.updateNums()
                notifyDataSetChanged()
            }
        }

    }



    override fun getItemCount() = mFavoriteList.size

    /**
     * 0 sorts by id ascending, 1 by id descending, 2 by location ascending, any other value by
     * location descending; an empty list is left alone and mSortOrder is kept.
     */
    fun sort(sortType: Int = mSortOrder) {
        if (mFavoriteList.isNotEmpty()) {
            // Orders by book, then chapter, then verse
            val locationComparator = Comparator<Favorite> { favorite1, favorite2 ->
                val location1 = Util.getLocationInfoWithLocation(favorite1.verse_location, context)!!
                val location2 = Util.getLocationInfoWithLocation(favorite2.verse_location, context)!!
                compareValuesBy(location1, location2, { it.first }, { it.second }, { it.third })
            }

            mFavoriteList = when (sortType) {
                0 -> { // Id ascending
                    mFavoriteList?.sortedWith(compareBy { it.id })?.toMutableList()
                }
                1 -> { // Id descending
                    mFavoriteList?.sortedWith(compareBy { it.id })?.reversed()?.toMutableList()
                }
                2 -> { // Location Sort Ascending
                    mFavoriteList?.sortedWith(locationComparator)?.toMutableList()
                }
                else -> { // Location Sort Descending
                    mFavoriteList?.sortedWith(locationComparator)?.reversed()?.toMutableList()
                }
            }!!
            mSortOrder = sortType
            notifyDataSetChanged()
        }
    }

    /**
     * Throws if position is outside the list or the id is no longer in the database.
     */
    fun updatePosition(position: Int) {  // Reload the favorite from the database
        if (mFavoriteList != null) {
            mFavoriteList!!.set(position, dbClient.getFavoriteById(mFavoriteList!![position].id)!!)
        }
        notifyItemChanged(position)
        mDataDidChange = true
    }

    fun removePosition(position: Int) {
        mFavoriteList?.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding rows from position onward refreshes the positions that their click listeners
        // captured.
        notifyItemRangeChanged(position,itemCount)
        mDataDidChange = true
    }

    fun getListSize(): Int{
        return mFavoriteList.size
    }

}
