/*
 * Shows the user's notes in a sortable list with a count, and lets the user open, jump to or
 * delete each one. onCreateView loads the notes from the injected DatabaseClient, builds the
 * adapter with this fragment's three click handlers and fills in the count. onViewCreated then
 * listens for "note_edit" results so it can patch or remove a row. Leaving the screen pops the
 * back stack, and can first post a "note" result.
 */
package com.lanmetra.esv.ui.personal.notes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.R
import com.lanmetra.esv.databinding.NoteListFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.ui.personal.notes.NoteListAdapter.Companion.SortOrder
import com.lanmetra.esv.utils.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NoteListFragment : Hilt_NoteListFragment() {

    private var _binding: NoteListFragmentBinding? = null

    @Inject
    lateinit var _userInstance: DatabaseClient

    private var mNoteListAdapter: NoteListAdapter? = null
    private lateinit var notes: MutableList<Note>

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NoteListFragmentBinding.inflate(inflater, container, false)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.noteListToolbar.toolbar)

        // Wired before the adapter is built; each handler reaches the adapter with a null-checked
        // call, and it is assigned by the time a click arrives.
        setListeners()

        // The adapter works on this same list only until its first sort, which swaps in a new
        // list.
        notes = _userInstance.getNotesWithoutDelete(null).toMutableList()

        val mContext: Context = requireContext()
        mNoteListAdapter = NoteListAdapter(
            notes,
            mContext,
            ::onClickNote,
            ::onClickReference,
            ::onClickDelete
        )
        binding.list.adapter = mNoteListAdapter
        updateNums()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the result has did_change set and a real list_position, that row is replaced with the
        // returned note. Otherwise, if was_deleted is set, the row at list_position is removed.
        setFragmentResultListener("note_edit") { _, bundle ->

            val position = bundle.getInt("list_position", -1)
            if (bundle.getBoolean("did_change", false) && position != -1) {
                val note: Note? = bundle.getParcelable("note")
                mNoteListAdapter?.updatePosition(position, note)
            } else if (bundle.getBoolean("was_deleted", false)) {
                mNoteListAdapter?.removePosition(position)
            }
        }

    }

    private fun setListeners() {

        binding.noteListToolbar.cancelButton.setOnClickListener {
            setResultAndFinish()
        }
        binding.noteListToolbar.doneButton.setOnClickListener {
            setResultAndFinish()
        }

        binding.sortOldestTextView.setOnClickListener {
            // The oldest-first control uses DATE_DESCENDING, which orders ids smallest first; the
            // newest-first control uses DATE_ASCENDING, which reverses that order.
            mNoteListAdapter?.sort(SortOrder.DATE_DESCENDING)
        }
        binding.sortNewestTextView.setOnClickListener {
            mNoteListAdapter?.sort(SortOrder.DATE_ASCENDING)
        }
        binding.sortGenRevTextView.setOnClickListener {
            mNoteListAdapter?.sort(SortOrder.VERSE_ID_DESCENDING)
        }
        binding.sortRevGenTextView.setOnClickListener {
            mNoteListAdapter?.sort(SortOrder.VERSE_ID_ASCENDING)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onClickReference(bibleRef: BibleRef) {
        setFragmentResult("note", bundleOf("" to bibleRef.verseId))
        findNavController().popBackStack()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onClickNote(note: Note, position: Int) {

        val verseID = note.verse_location
        val bibleRef = BibleRef.fromVerseId(verseID)
        val location = bibleRef.verseId
        val noteTitle = Util.getLocationTitleFromVerseId(location, requireContext())
        val bundle = bundleOf("list_position" to position, "note" to note, "title" to noteTitle)
        findNavController().navigate(R.id.action_noteListFragment_to_noteFragment, bundle)

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onClickDelete(note: Note, position: Int) {
        if (_userInstance.user.auth_key == "") {
            _userInstance.deleteNoteLocally(note.verse_location)
        } else {
            _userInstance.deleteNoteFromServer(note)
        }
        mNoteListAdapter?.removePosition(position)
        updateNums()

    }

    /**
     * Both toolbar buttons call this with no argument, so they only pop the back stack.
     */
    private fun setResultAndFinish(verseLocation: String? = null) {
        if (verseLocation != null) {
            setFragmentResult("note", bundleOf("" to verseLocation))
        }
        findNavController().popBackStack()
    }

    /**
     * Passes the adapter's size both to choose the plural form and as the format argument, so the
     * number shown matches the wording chosen.
     */
    private fun updateNums() {
        binding.countTextView.text = resources.getQuantityString(
            R.plurals.you_have_x_notes,
            mNoteListAdapter!!.getListSize(),
            mNoteListAdapter!!.getListSize()
        )
    }


}
