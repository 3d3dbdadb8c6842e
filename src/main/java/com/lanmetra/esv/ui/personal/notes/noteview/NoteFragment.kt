/*
 * Lets the user view and edit the note for one verse in a rich-text editor, then hands the saved
 * note back to the previous screen. onCreateView reads the list position, note and title from the
 * arguments, loads the note's HTML into the editor, then wires the buttons and the formatting
 * toolbar. Done picks one of four save paths, depending on whether a stored note for the verse has
 * a non-blank server_id and whether the user has a non-empty auth_key. It then sets a result under
 * NOTE_EDIT and pops back, while Cancel navigates up without setting any result.
 */
package com.lanmetra.esv.ui.personal.notes.noteview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.databinding.NoteFragmentBinding
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemBold
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemItalic
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemLink
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemListBullet
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemListNumber
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemUnderline
import com.lanmetra.esv.utils.TimeHelper
import com.lanmetra.esv.utils.UIUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NoteFragment : Hilt_NoteFragment() {

    /**
     * Argument and result keys shared with the calling fragment; NOTE_EDIT is the fragment-result
     * request key the caller listens on.
     */
    companion object {
        const val NOTE_EDIT = "note_edit"
        const val NOTE = "note"
        const val LIST_POSITION = "list_position"
        const val TITLE = "title"
        const val VERSE_ID = "verse_id"
        const val DID_CHANGE = "did_change"
        const val WAS_DELETED = "was_deleted"
    }

    private lateinit var mNote: Note
    /**
     * -1 means no list position was passed, and the position is then left out of the result.
     */
    private var mListPosition: Int = -1
    private var bibleRef: BibleRef? = null

    private var _binding: NoteFragmentBinding? = null

    /**
     * Only valid between the inflate in onCreateView and view teardown; throws if _binding is
     * null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dbClient: DatabaseClient

    @Inject
    lateinit var mSettings: Settings

    private val viewModel: NoteViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = NoteFragmentBinding.inflate(inflater, container, false)

        // A missing arguments bundle and a missing key both give -1.
        mListPosition = arguments?.getInt(LIST_POSITION, -1) ?: -1
        // Without a NOTE argument, a blank note with a fixed verse id is edited, so Done still has
        // a verse_location to look up.
        mNote = getArguments()?.getParcelable<Note>(NOTE) ?: Note(
            verse_location = "01001001",
            note_string = "", modified = "", server_id = ""
        )
        bibleRef = BibleRef.fromVerseId(mNote.verse_location)

        binding.verseLocationText.text = getArguments()?.getString(TITLE)
        // Note text is stored as HTML, and Done reads it back through rtEditText.html.
        binding.rtEditText.fromHtml(mNote.note_string)

        setClickListeners()
        setRTToolbar()
        return binding.root
    }

    private fun setRTToolbar() {
        binding.rtToolBar.addToolbarItem(RTToolItemBold())
        binding.rtToolBar.addToolbarItem(RTToolItemItalic())
        binding.rtToolBar.addToolbarItem(RTToolItemUnderline())
        binding.rtToolBar.addToolbarItem(RTToolItemListNumber())
        binding.rtToolBar.addToolbarItem(RTToolItemListBullet())
        binding.rtToolBar.addToolbarItem(RTToolItemLink())
        binding.rtEditText.setToolbar(binding.rtToolBar)
    }

    private fun setClickListeners() {
        // Cancel sets no fragment result, so the caller receives nothing under NOTE_EDIT.
        binding.cancelButton.setOnClickListener {
            UIUtils.closeKeyBoard(requireActivity())
            findNavController().navigateUp()
        }

        binding.doneButton.setOnClickListener {
            UIUtils.closeKeyBoard(requireActivity())
            // Ends any pending input-method composition before the HTML is read below.
            binding.rtEditText.clearComposingText()
            val result = Bundle()
            // Create a fresh timestamp
            val mTimeStamp = TimeHelper.getCurrentTimeStamp()
            // The stored note is looked up again by verse, so the save path depends on the
            // database rather than on the note passed in.
            val bibleNote = dbClient.getNoteByLocation(mNote.verse_location)
            // A stored note that already has a server_id is edited in place, marked offline 0 and
            // sent as a server update.
            if (bibleNote != null && bibleNote.server_id.isNotBlank()) {
                val noteText: String = binding.rtEditText.html
                bibleNote.note_string = noteText
                bibleNote.modified = mTimeStamp
                bibleNote.offline = 0
                dbClient.updateNoteToServer(bibleNote)
                result.putParcelable(NOTE, bibleNote)
            } else {
                // Reached when there is no stored note or it has a blank server_id; with a
                // non-empty auth_key, a new note with an empty server_id is added to the server.
                if (dbClient.user.auth_key != "") {
                    val newNote = Note(
                        verse_location = mNote.verse_location,
                        note_string = binding.rtEditText.html, modified = mTimeStamp,
                        server_id = "", offline = 0
                    )
                    dbClient.addNoteToServer(newNote)
                    // Send the note back to the calling fragment
                    result.putParcelable(NOTE, newNote)
                } else {
                    // With no auth_key the edit is only saved locally and marked offline 1, either
                    // by updating the stored row or by building a new note.
                    if (bibleNote != null) {
                        bibleNote.note_string = binding.rtEditText.html
                        bibleNote.modified = mTimeStamp
                        bibleNote.offline = 1

                        dbClient.updateNoteLocally(bibleNote)

                        result.putParcelable(NOTE, bibleNote)
                    } else {
                        val bn = Note(
                            verse_location = mNote.verse_location,
                            note_string = binding.rtEditText.html, modified = mTimeStamp,
                            server_id = "", offline = 1
                        )
                        dbClient.updateNoteLocally(bn)
                        result.putParcelable(NOTE, bn)
                    }
                }
            }
            // DID_CHANGE is true on every Done, even if the text was not edited.
            result.putBoolean(DID_CHANGE, true)
            if (mListPosition != -1) {
                result.putInt(LIST_POSITION, mListPosition)
            }
            // The result is set before popping, so the caller's NOTE_EDIT listener gets it when it
            // returns to the screen.
            setFragmentResult(NOTE_EDIT, result)
            findNavController().popBackStack()
        }
    }
}
