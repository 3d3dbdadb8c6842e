/*
 * Lists a library item's resources by name and opens the chosen one in ResourceItemHtmlFragment.
 * Each row's name is rendered from HTML at the library text size. A tap navigates with the library
 * item slug and that resource's slug and title.
 */
package com.lanmetra.esv.ui.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lanmetra.esv.R
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html

class ResourceListAdapter(
    private val libraryItemSlug: String,
    private val libraryResources: List<LibraryItemResourceInfo>,
    private val uiSettings: UISettings
) : RecyclerView.Adapter<ResourceListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.table_content_item, parent, false)
        val holder = ViewHolder(view)
        // The text size is read once when a holder is created, so later changes reach only newly
        // created rows.
        holder.mTextView.textSize = uiSettings.textSizeForLibrary
        // The listener is attached once per holder and reads listPosition, which onBindViewHolder
        // updates, so a recycled row opens the item it currently shows.
        holder.mWrapper.setOnClickListener {
            val info = libraryResources[holder.listPosition]
            // These keys must match the argument names that ResourceItemHtmlFragment reads in
            // onCreate.
            val bundle = bundleOf(
                "LIBRARY_ITEM_SLUG" to libraryItemSlug,
                "RESOURCE_SLUG" to info.slug,
                "TITLE" to info.name
            )
            it.findNavController().navigate(R.id.action_resourceFragment_to_resourceItemHtmlFragment, bundle)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.listPosition = position
        // Resource names may contain markup, so they are parsed as HTML rather than shown as plain
        // text.
        holder.mTextView.text = Html.fromHtml(libraryResources[position].name, 0)
    }

    override fun getItemCount(): Int {
        return libraryResources.size
    }
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var listPosition = 0
        val mWrapper: RelativeLayout = view.findViewById(R.id.wrapper)
        val mTextView: TextView = view.findViewById(R.id.text_view)
    }
}
