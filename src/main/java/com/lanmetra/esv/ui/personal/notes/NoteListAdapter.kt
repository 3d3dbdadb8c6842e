/*
 * Backs a RecyclerView of notes where each row shows a verse-location title and the note's HTML
 * body, and taps on the title, body or delete text go to the three host callbacks. The host edits
 * rows with updatePosition and removePosition and reorders them with sort. Each of these changes
 * the adapter's list and then notifies the RecyclerView so the affected rows are rebound.
 */
package com.lanmetra.esv.ui.personal.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.html.Html
import com.lanmetra.esv.utils.Util

class NoteListAdapter(
    private var notes: MutableList<Note>, private val context: Context,
    private val onClickNote: (note: Note, position: Int) -> Unit,
    private val onClickReference: (bibleRef: BibleRef) -> Unit,
    private val onClickDelete: (note: Note, position: Int) -> Unit
) :
    RecyclerView.Adapter<NoteListAdapter.ViewHolder>() {

    companion object {
        enum class SortOrder {
            DATE_DESCENDING,
            DATE_ASCENDING,
            VERSE_ID_DESCENDING,
            VERSE_ID_ASCENDING
        }
    }

    /**
     * Only sort updates this order, and a no-argument sort() reapplies it; the list passed in is
     * not sorted when the adapter is built.
     */
    private var mSortOrder = SortOrder.DATE_ASCENDING
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val locationView: TextView = view.findViewById(R.id.upper_text)!!
        val noteView: TextView = view.findViewById(R.id.lower_text)!!
        val deleteTextView: TextView = view.findViewById(R.id.delete_text_view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_general,
            parent, false
        )
        return ViewHolder(view)
    }

    /**
     * The listeners capture position at bind time, so they stay accurate only because rows are
     * rebound after each removal (see removePosition).
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = Util.getLocationTitleFromVerseId(notes[position].verse_location, context)
        holder.locationView.text = title
        holder.noteView.text = Html.fromHtml(notes[position].note_string)

        holder.locationView.setOnClickListener { _ ->
            onClickReference(BibleRef.fromVerseId(notes[position].verse_location))
        }
        holder.noteView.setOnClickListener { _ ->
            onClickNote(notes[position], position)
        }
        holder.deleteTextView.setOnClickListener { _ ->
            onClickDelete(notes[position], position)
        }
    }

    override fun getItemCount(): Int {
        return notes.size
    }

    /**
     * Assigns a newly sorted list instead of sorting in place, so the caller's original list no
     * longer tracks the adapter after this call. The DESCENDING variants keep sortedBy's
     * smallest-first order and the ASCENDING ones reverse it. For example, ids 3,1,2 become 1,2,3
     * under DATE_DESCENDING and 3,2,1 under DATE_ASCENDING. An empty list returns early and leaves
     * mSortOrder unchanged.
     */
    fun sort(sortType: SortOrder = mSortOrder) {
        if (notes.isNotEmpty()) {
            notes = when (sortType) {
                SortOrder.DATE_DESCENDING -> {
                    notes.sortedBy { it.id }.toMutableList()
                }
                SortOrder.DATE_ASCENDING -> {
                    notes.sortedBy { it.id }.reversed().toMutableList()
                }
                SortOrder.VERSE_ID_DESCENDING -> {
                    notes.sortedBy { it.verse_location }.toMutableList()
                }
                SortOrder.VERSE_ID_ASCENDING -> {
                    notes.sortedBy { it.verse_location }.reversed().toMutableList()
                }
            }
            mSortOrder = sortType
            notifyDataSetChanged()
        }
    }

    /**
     * A null note leaves the row untouched; a non-null note is also passed as the change payload.
     */
    fun updatePosition(position: Int, note: Note?) {
        if (note != null) {
            notes[position] = note
            notifyItemChanged(position, note)
        }
    }

    fun getListSize(): Int {
        return notes.size
    }

    /**
     * Rebinding from position to the end refreshes the positions captured by later rows' click
     * listeners, which would otherwise point one past their row.
     */
    fun removePosition(position: Int) {
        notes.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

}
