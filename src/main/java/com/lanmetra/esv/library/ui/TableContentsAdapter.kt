package com.lanmetra.esv.library.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanmetra.esv.routing.deeplinks.navigateToLibraryResourceTableOfContents
import com.lanmetra.esv.ui.UISettings

/**
 * Holds no list of its own and reads tableOfContents from the view model on every call.
 */
class TableContentsAdapter(private val libraryViewModel: LibraryViewModel, private val uiSettings: UISettings) :
    RecyclerView.Adapter<TableContentsAdapter.ViewHolder>() {

    /**
     * A reference to the views for each data item.
     * Provide access to the views for a data item in a view holder.
     * Each data item is just a string in this case that is shown in a TextView.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mWrapper: RelativeLayout = view.findViewById(R.id.wrapper)
        val mTextView: TextView = view.findViewById(R.id.text_view)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.table_content_item,
            parent,
            false
        )

        return ViewHolder(view).also {
            // Text size is read once per holder; recycled holders keep it, so a size change only
            // shows on new holders or a new adapter.
            it.mTextView.textSize = uiSettings.textSizeForLibrary
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes tableOfContents directly, so this list must still hold at least
        // getItemCount() entries when rows are bound.
        holder.mTextView.text = libraryViewModel.tableOfContents[position]
        holder.mWrapper.setOnClickListener {
            // Reads the entry again at click time, so the list must not change under a bound row;
            // the !! assumes an item is selected before any row is tapped.
            navigateToLibraryResourceTableOfContents(it, libraryViewModel.currentLibraryItem.value!!.slug, libraryViewModel.tableOfContents[position])
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = libraryViewModel.tableOfContents.size

}
