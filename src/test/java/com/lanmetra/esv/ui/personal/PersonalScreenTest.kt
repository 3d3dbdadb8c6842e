/*
 * Drives the personal screen through the running app under Robolectric: each test seeds the legacy
 * store through DatabaseClient, launches, reaches the screen from the Bible screen's personal
 * button, then checks both the views and the store. Fragment changes and list reloads land on
 * later loop passes, so every click is followed by app.waitFor before the next lookup. The four
 * list tests seed the same three verses, so one helper with one set of expected row orders covers
 * favorites, highlights, history and notes. The first test covers the bookmark row, the last one
 * sign-out.
 */
package com.lanmetra.esv.ui.personal

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.personal.notes.noteview.NoteFragment
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.utils.ApiManagerImpl
import com.telvebex.bibleref.BibleRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The personal screen as the app reaches it (Bible screen → personal button), over the legacy
 * SQLite store: bookmarks, the four lists (sort, delete, jump back to the Bible), a note opened
 * from its list, and sign-out.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalScreenTest {
    /**
     * The application context is shared by db, Settings and ApiManagerImpl below.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * db seeds data before launch and reads the store back after an action; the sign-out test
     * reads the user row through DatabaseClient.instance instead.
     */
    private val db = DatabaseClient(context)

    @get:Rule
    val app = StartedApp()

    /** Written in this order (ids ascending): Rev 2:3, Ruth 1:1, Ps 23:1 (as text, "811" would sort last). */
    private val verses = listOf("66002003", "08001001", "19023001")

    @Before
    fun start() {
        // Runs before every test and so before any launch.
        Settings(context).markTutorialCompleted()
    }

    /**
     * The !! fails the test at once when no fragment is in front.
     */
    private fun foreground(): Fragment = app.activity.getForegroundFragment()!!

    private fun click(id: Int) {
        // The id is looked up only in the foreground fragment's view, so a click must follow the
        // wait that brings the right fragment forward.
        foreground().requireView().findViewById<View>(id).performClick()
    }

    /** Launches the app and opens the personal screen from the Bible screen's personal button. */
    private fun openPersonal(): PersonalFragment {
        // Each wait returns once that fragment is in front with its view built, so the next click
        // finds its ids.
        app.launch()
        app.waitFor { (foreground() as BibleFragment).view != null }
        click(R.id.personal_button)
        app.waitFor { (foreground() as PersonalFragment).view != null }
        return foreground() as PersonalFragment
    }

    private inline fun <reified T : Fragment> openList(rowId: Int): T {
        // The reified T lets one helper cast and wait on whichever list fragment the row opens.
        click(rowId)
        app.waitFor { (foreground() as T).view != null }
        return foreground() as T
    }

    /**
     * A getter, so after each navigation it reads R.id.list from whatever fragment is in front
     * now.
     */
    private val list get() = foreground().requireView().findViewById<RecyclerView>(R.id.list)

    /**
     * The !! makes a row that is not laid out fail the test.
     */
    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The chapter:verse of each row, top to bottom. */
    private fun rows(): List<String> = (0 until list.adapter!!.itemCount).map {
        // Keeps the text after the last space, so a label such as "Ruth 1:1" compares as "1:1"
        // whatever the book name.
        row(it).findViewById<TextView>(R.id.upper_text).text.toString().substringAfterLast(' ')
    }

    /**
     * The whole sentence is compared, e.g. "You have 3 favorites".
     */
    private fun count() = foreground().requireView().findViewById<TextView>(R.id.count_text_view).text.toString()

    /**
     * Each sort option in turn, then a delete of the top row (the list, its count and the store
     * lose it), then a tap on [jumpId] of the new top row, which leaves the list and the personal
     * screen and puts the Bible screen on that verse.
     */
    private fun sortDeleteAndJump(jumpId: Int, countAfterDelete: String, stored: () -> Int) {
        // Oldest is write order (2:3, 1:1, 23:1) and newest its reverse; the Bible orders follow
        // the verse ids, Ruth 08 < Ps 19 < Rev 66, ascending for Gen–Rev and descending for
        // Rev–Gen.
        click(R.id.sort_oldest_text_view); app.waitFor { rows() == listOf("2:3", "1:1", "23:1") }
        click(R.id.sort_newest_text_view); app.waitFor { rows() == listOf("23:1", "1:1", "2:3") }
        click(R.id.sort_rev_gen_text_view); app.waitFor { rows() == listOf("2:3", "23:1", "1:1") }
        click(R.id.sort_gen_rev_text_view); app.waitFor { rows() == listOf("1:1", "23:1", "2:3") }

        // After the Gen–Rev sort row 0 is Ruth 1:1, so removing it leaves 23:1 then 2:3.
        row(0).findViewById<View>(R.id.delete_text_view).performClick()
        app.waitFor { rows() == listOf("23:1", "2:3") }
        // Both the count text and the stored size are checked, so the delete must reach the store
        // and not just the adapter.
        assertEquals(countAfterDelete, count())
        assertEquals(2, stored())

        // The new top row is Ps 23:1, which is why the Bible screen is expected on 19023001.
        row(0).findViewById<View>(jumpId).performClick()
        app.waitFor { (foreground() as BibleFragment).viewModel.bibleRef.value == BibleRef.fromVerseId("19023001") }
    }

    @Test
    fun personalButtonOpensTheScreenAndABookmarkJumps() {
        openPersonal()
        val screen = foreground().requireView()
        // Nothing is seeded yet, so the red bookmark row is hidden and the label reads as signed
        // out.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bookmark_red_wrapper).visibility)
        assertEquals("Sign In", screen.findViewById<TextView>(R.id.sign_in_text).text.toString())
        // A bookmark set meanwhile shows once the screen is opened again.
        db.updateRedBookmarkLocally("43003016", "", 0)
        // Done returns to the Bible screen; opening the personal screen again rebuilds it and
        // reads the new bookmark.
        click(R.id.done_button)
        app.waitFor { (foreground() as BibleFragment).view != null }
        click(R.id.personal_button)
        // Waits on visibility because the bookmark is drawn after the view exists.
        app.waitFor { foreground().requireView().findViewById<View>(R.id.bookmark_red_wrapper).visibility == View.VISIBLE }
        assertEquals("John. 3:16", foreground().requireView().findViewById<TextView>(R.id.bookmark_red_text).text.toString())

        // Tapping the bookmark jumps the Bible screen to BibleRef(43, 3, 16), the verse whose id
        // was stored.
        click(R.id.bookmark_red_wrapper)
        app.waitFor { (foreground() as BibleFragment).viewModel.bibleRef.value == BibleRef(43, 3, 16) }
    }

    @Test
    fun favoritesSortDeleteAndJump() {
        verses.forEach { db.addFavorite(it, "", "", "", true, 0) }
        openPersonal()
        openList<com.lanmetra.esv.ui.personal.favorites.FavoriteFragment>(R.id.favorite_layout)
        assertEquals("You have 3 favorites", count())
        // The verse text comes from the bundled book arrays.
        assertTrue(row(0).findViewById<TextView>(R.id.lower_text).text.isNotEmpty())
        sortDeleteAndJump(R.id.upper_text, "You have 2 favorites") { db.getFavoritesWithoutDelete(null).size }
    }

    @Test
    fun highlightsSortDeleteAndJump() {
        verses.forEach { db.updateHighlightLocally(Highlight(verse_location = it, verse_text = "", color = "blue", modified = "", server_id = "")) }
        openPersonal()
        openList<com.lanmetra.esv.ui.personal.highlights.HighlightFragment>(R.id.highlight_layout)
        assertEquals("You have 3 highlights", count())
        // Highlight and history rows jump from R.id.wrapper, favorites and notes from
        // R.id.upper_text.
        sortDeleteAndJump(R.id.wrapper, "You have 2 highlights") { db.getHighlights(null).size }
    }

    @Test
    fun historySortDeleteAndJump() {
        verses.forEach { db.addHistory(it) }
        openPersonal()
        openList<com.lanmetra.esv.ui.personal.history.HistoryFragment>(R.id.history_layout)
        assertEquals("You have 3 recorded locations", count())
        sortDeleteAndJump(R.id.wrapper, "You have 2 recorded locations") { db.getHistorys(null).size }
    }

    @Test
    fun notesSortDeleteAndJump() {
        // The note is stored as HTML; the preview is checked below to show only the text "note".
        verses.forEach { db.addNoteLocally(Note(verse_location = it, note_string = "<b>note</b>", modified = "", server_id = "")) }
        openPersonal()
        openList<com.lanmetra.esv.ui.personal.notes.NoteListFragment>(R.id.note_layout)
        assertEquals("You have 3 notes", count())
        assertEquals("note", row(0).findViewById<TextView>(R.id.lower_text).text.toString())
        sortDeleteAndJump(R.id.upper_text, "You have 2 notes") { db.getNotesWithoutDelete(null).size }
    }

    @Test
    fun aNoteOpensFromTheListAndItsRowShowsTheEdit() {
        db.addNoteLocally(Note(verse_location = "19023001", note_string = "old", modified = "", server_id = ""))
        openPersonal()
        openList<com.lanmetra.esv.ui.personal.notes.NoteListFragment>(R.id.note_layout)
        // A tap on the preview text opens that note in NoteFragment.
        row(0).findViewById<View>(R.id.lower_text).performClick()
        app.waitFor { (foreground() as NoteFragment).view != null }
        val editor = foreground().requireView().findViewById<RichEditText>(R.id.rt_edit_text)
        assertEquals("old", editor.text.toString())
        editor.setText("new")
        click(R.id.done_button)
        app.waitFor { (foreground() as com.lanmetra.esv.ui.personal.notes.NoteListFragment).view != null }
        // One row with the new preview shows that the edit replaced the note rather than adding a
        // second one.
        app.waitFor { rows().size == 1 && row(0).findViewById<TextView>(R.id.lower_text).text.toString() == "new" }
        assertEquals("new", db.getNoteByLocation("19023001")!!.note_string)
    }

    @Test
    fun signOutWipesLocalUserData() {
        // Signed in as the sign-in screen leaves it: the token on the user row and kept as the
        // production key (else the start's session check signs the user out).
        db.updateUser("a-key")
        ApiManagerImpl().setUserKey("a-key", context)
        db.addFavorite("01001001", "", "", "", true, 0)
        db.addNoteLocally(Note(verse_location = "01001001", note_string = "n", modified = "", server_id = ""))
        openPersonal()
        // A lambda, so the label is read again after the tap changes it.
        val signIn = { foreground().requireView().findViewById<TextView>(R.id.sign_in_text).text.toString() }
        assertEquals("Sign Out", signIn())

        // While signed in, the sign-in row signs out.
        click(R.id.sign_in_layout)
        app.waitFor { signIn() == "Sign In" }
        val client = DatabaseClient.instance
        assertEquals("", client.user.auth_key)
        // The plain getters both come back empty, so the favorite and note seeded above are gone
        // from the store.
        assertEquals(0, db.getFavorites(null).size)
        assertEquals(0, db.getNotes(null).size)
        // The bookmarks come back empty, so none is drawn.
        assertEquals(View.GONE, foreground().requireView().findViewById<View>(R.id.bookmark_red_wrapper).visibility)
    }
}
