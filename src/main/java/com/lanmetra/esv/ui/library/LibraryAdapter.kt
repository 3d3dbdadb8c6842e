/*
 * Shows library items as a RecyclerView list. ListAdapter diffs each submitted list with
 * LibraryItemDiffCallback. When a row's binding is created, it gets the shared view model and the
 * parent's view-tree lifecycle owner. When the row is bound, it gets the item, a content
 * description, a Picasso-loaded cover image and a click handler that passes the item to onClick.
 */
package com.lanmetra.esv.ui.library

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.LibraryListItemBinding
import com.lanmetra.esv.library.domain.model.LibraryItem

class LibraryAdapter(
    private val viewModel: LibraryViewModel,
    private val onClick: (LibraryItem) -> Unit
): ListAdapter<LibraryItem, LibraryAdapter.LibraryItemViewHolder>(LibraryItemDiffCallback) {

    class LibraryItemViewHolder(
        internal val binding: LibraryListItemBinding,
        val onClick: (LibraryItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every rebind of a recycled holder. The new click listener replaces the old one
         * and captures the current item, so taps always report the item now shown.
         */
        fun bind(libraryItem: LibraryItem){
            binding.libraryItem = libraryItem
            binding.imageButton.contentDescription = libraryItem.name
            Picasso.get().load(libraryItem.coverImageUrl).into(binding.imageButton)
            binding.imageButton.setOnClickListener { onClick(libraryItem) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryItemViewHolder {
        val binding: LibraryListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.library_list_item,
            parent,
            false
        )
        binding.viewmodel = viewModel
        // This lets LiveData expressions in the row layout observe the lifecycle of the list's
        // host; the lookup can return null if the parent has no owner set.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return LibraryItemViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: LibraryItemViewHolder, position: Int) {
        val libraryItem = getItem(position)
        holder.bind(libraryItem)
        // Applies the binding now instead of on the next frame, so the row is measured with its
        // new data.
        holder.binding.executePendingBindings()
    }
}

/**
 * Rows show the same item when their slugs match, and need no rebind when the items are equal.
 */
object LibraryItemDiffCallback : DiffUtil.ItemCallback<LibraryItem>() {
    override fun areItemsTheSame(oldItem: LibraryItem, newItem: LibraryItem): Boolean =
        oldItem.slug == newItem.slug

    override fun areContentsTheSame(oldItem: LibraryItem, newItem: LibraryItem): Boolean =
        oldItem == newItem
}
