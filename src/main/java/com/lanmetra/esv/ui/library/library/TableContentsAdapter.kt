/*
 * Lists the view model's table-of-contents strings as rows, sized by the library text setting.
 * Tapping a row navigates to the resource screen with the current item's slug and the tapped
 * group. The adapter reads tableOfContents live on every count and bind, so the list must not
 * change without a matching notify call.
 */
package com.lanmetra.esv.ui.library.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lanmetra.esv.R
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.ui.UISettings
import com.lanmetra.esv.ui.library.LibraryViewModel

class TableContentsAdapter(private val libraryViewModel: LibraryViewModel, private val uiSettings: UISettings) : RecyclerView.Adapter<TableContentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.table_content_item, parent, false)
        val viewHolder = ViewHolder(view)
        // Text size is set once when the holder is created, because binding does not set it, so a
        // settings change only reaches holders created afterwards.
        viewHolder.mTextView.textSize = uiSettings.textSizeForLibrary
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mTextView.text = libraryViewModel.tableOfContents[position]
        holder.mWrapper.setOnClickListener {
            // Requires currentLibraryItem to hold a LibraryItem at tap time; a null value or any
            // other type throws.
            it.findNavController().navigate(R.id.action_tableOfContentsFragment_to_resourceFragment, bundleOf(
                "LIBRARY_ITEM_SLUG" to (libraryViewModel.currentLibraryItem.value!! as LibraryItem).slug,
                "GROUP" to libraryViewModel.tableOfContents[position]
            ))
        }
    }

    override fun getItemCount(): Int {
        return libraryViewModel.tableOfContents.size
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val mWrapper: RelativeLayout = view.findViewById<RelativeLayout>(R.id.wrapper)!!
        val mTextView: TextView = view.findViewById<TextView>(R.id.text_view)!!
    }

}
