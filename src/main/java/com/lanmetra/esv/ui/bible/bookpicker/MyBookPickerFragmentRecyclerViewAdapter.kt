/*
 * Lists each entry of R.array.titles as a row, with a grid of that book's chapter numbers under
 * it. The chapter counts come from R.array.chapter_numbers at the same position, so the two arrays
 * must line up. The row position is also the book index sent to both callbacks. On bind,
 * currentBook decides which row's grid is open. A title tap toggles that row's grid, and
 * setCurrentBook rebinds every row so the open grid follows the new book.
 */
package com.lanmetra.esv.ui.bible.bookpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanmetra.esv.R

class MyBookPickerFragmentRecyclerViewAdapter(
    context: Context,
    private val textColor: Int,
    private var currentBook: Int,
    private val onTitleClicked: (Int) -> Unit,
    private val onChapterClicked: (book: Int, chapter: Int) -> Unit
) : RecyclerView.Adapter<MyBookPickerFragmentRecyclerViewAdapter.ViewHolder>() {


    private val mTitleValues: List<String> = listOf(*context.resources.getStringArray(R.array.titles))
    private val mChapterNum: IntArray = context.resources.getIntArray(R.array.chapter_numbers)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_bookpickerfragment, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only positions 0 and 39 show a header. Every other row hides it explicitly, since a
        // recycled holder may still show one from its previous position.
        when (position) {
            0 -> {
                holder.mHeaderView.text = holder.mView.context.getString(R.string.Old_Testament)
                holder.mHeaderView.setTextColor(textColor)
                holder.mHeaderView.visibility = View.VISIBLE
            }
            39 -> {
                holder.mHeaderView.text = holder.mView.context.getString(R.string.New_Testament)
                holder.mHeaderView.setTextColor(textColor)
                holder.mHeaderView.visibility = View.VISIBLE
            }
            else -> {
                holder.mHeaderView.visibility = View.GONE
            }
        }


        holder.mTitleView.text = mTitleValues[position]
        holder.mTitleView.setTextColor(textColor)

        // A book with n chapters yields the labels "1" to "n"; for example, 3 gives ["1","2","3"]
        // and 0 gives an empty grid.
        val chapterArray = ArrayList<String>()

        val chapterNumber: Int = mChapterNum[position]

        for (i in 0 until chapterNumber) {
            chapterArray.add((i + 1).toString())
        }

        // textColor goes in the resource slot because this GridItemAdapter constructor stores that
        // argument as its text colour.
        val gridItemAdapter =
            GridItemAdapter(holder.mView.context, textColor, chapterArray)

        holder.mGridView.adapter = gridItemAdapter

        holder.mGridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            // The grid reports a zero-based index, so the first cell is sent as chapter 1. The
            // grid is collapsed before the callback runs.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, chapter: Int, id: Long) {

                holder.mGridView.visibility = View.GONE
                onChapterClicked(position, chapter + 1)

            }

        }

        // Set on every bind so a recycled holder does not keep the previous row's open grid.
        holder.mGridView.visibility = if (position == currentBook) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.mTitleView.setOnClickListener {
            holder.mGridView.visibility = if (holder.mGridView.visibility == View.GONE) View.VISIBLE else View.GONE

            onTitleClicked(position)
        }

    }

    override fun getItemCount(): Int = mTitleValues.size

    fun setCurrentBook(book: Int) {
        currentBook = book
        // Rebinds all rows because the old and new books' rows both change visibility.
        notifyDataSetChanged()
    }


    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mHeaderView: TextView = mView.findViewById(R.id.header)
        val mTitleView: TextView = mView.findViewById(R.id.title)
        val mGridView: GridView = mView.findViewById(R.id.gridview)


    }
}
