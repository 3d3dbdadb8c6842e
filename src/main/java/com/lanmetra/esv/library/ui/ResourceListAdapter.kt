/*
 * Lists library resources by name and opens the tapped resource. onCreateViewHolder attaches one
 * click listener to each holder, and that listener reads the holder's listPosition.
 * onBindViewHolder updates listPosition each time the holder is rebound, so a recycled holder
 * opens the resource it currently shows. The slug and resource list are fixed at construction.
 */
package com.lanmetra.esv.library.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo
import com.lanmetra.esv.routing.deeplinks.navigateToLibraryItemResource
import com.lanmetra.esv.ui.UISettings

class ResourceListAdapter(
    private val libraryItemSlug: String,
    private val libraryResources: List<LibraryItemResourceInfo>,
    private val uiSettings: UISettings
) : RecyclerView.Adapter<ResourceListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.table_content_item, parent, false)
        val viewHolder = ViewHolder(v)
        // Text size is read only when the holder is created, so reused holders keep the size from
        // that moment.
        viewHolder.mTextView.setTextSize(uiSettings.textSizeForLibrary)
        viewHolder.mWrapper.setOnClickListener { v ->
            val resourceInfo = libraryResources[viewHolder.listPosition]
            v.navigateToLibraryItemResource(libraryItemSlug, resourceInfo.slug)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.listPosition = position

        val resource = libraryResources[holder.listPosition]
        // A flags value of 0 is legacy mode, so HTML markup in the name is shown as styled text.
        holder.mTextView.text = Html.fromHtml(resource.name, 0)
    }

    override fun getItemCount(): Int {
        return libraryResources.size
    }

    inner class ViewHolder (v: View) : RecyclerView.ViewHolder(v) {
        val mWrapper: RelativeLayout
        val mTextView: TextView

        init {
            mWrapper = v.findViewById(R.id.wrapper)
            mTextView = v.findViewById(R.id.text_view)
        }

        /**
         * Holds 0 until the first bind, and onBindViewHolder overwrites it on every rebind.
         */
        var listPosition: Int = 0
    }
}
