/*
 * Lists earlier search terms, each row showing the term's input in one text colour. Tapping a row
 * passes that term back through OnSearchHistoryClickListener, which SearchFragment implements to
 * rerun the search. The list and colour are fixed at construction.
 */
package com.lanmetra.esv.ui.bible.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.models.search.SearchHistory

class SearchListAdapter(
    private val mSearchHistorys: List<SearchHistory>,
    private val mTextColor: Int,
    private val mSearchHistoryClickListener: OnSearchHistoryClickListener
) :
    RecyclerView.Adapter<SearchListAdapter.ViewHolder>() {

    interface OnSearchHistoryClickListener {
        fun onSearchHistoryClick(searchTerm: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_history_list_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Throws if the row layout lacks search_history_text, since the lookup in ViewHolder may
        // return null.
        holder.searchHistoryText!!.text = mSearchHistorys[position].input
        holder.searchHistoryText!!.setTextColor(mTextColor)

        // The listener captures this bind's position and reads the term at click time from the
        // same list.
        holder.searchHistoryLayout!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mSearchHistoryClickListener != null) {
                    mSearchHistoryClickListener.onSearchHistoryClick(mSearchHistorys[position].input)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return mSearchHistorys.size
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        /**
         * Both views are looked up once per holder and reused on every rebind.
         */
        var searchHistoryLayout: RelativeLayout? = mView.findViewById(R.id.search_history_layout)
        var searchHistoryText: TextView? = mView.findViewById(R.id.search_history_text)
    }
}
