/*
 * Opens search from the launched Bible screen and checks grouped hits, empty and hitless queries,
 * and the history. Screens are found through the Bible nav host's primary fragment. submit types a
 * query and fires the keyboard's search action. The results are a StickyListHeadersListView in the
 * search screen's last child fragment; texts and row first scroll it with setSelection and then
 * read only the rows laid out around that position.
 */
package com.lanmetra.esv.ui.bible.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.telvebex.bibleref.BibleRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

/**
 * The search screen as the Bible screen's search button opens it, over the generated placeholder
 * text ("Placeholder text of <Book> <ch>:<v>.") and the legacy SQLite search history.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val app = StartedApp()

    @Before
    fun start() {
        Settings(context).markTutorialCompleted()
    }

    /**
     * primaryNavigationFragment may be null or another screen during navigation, which is why the
     * waits use safe casts.
     */
    private fun shown() = app.activity.supportFragmentManager.findFragmentById(R.id.bible_screen_fragment)!!
        .childFragmentManager.primaryNavigationFragment

    private fun bible() = shown() as BibleFragment

    private fun search() = shown() as SearchFragment

    /** From the Bible screen, as a user opens search. */
    private fun openSearch(): View {
        // The search button is clicked only once the Bible screen's view exists.
        app.idleUntil { (shown() as? BibleFragment)?.view != null }
        bible().requireView().findViewById<View>(R.id.search_button).performClick()
        app.idleUntil { (shown() as? SearchFragment)?.view != null }
        return search().requireView()
    }

    /** Types [query] into the search box and presses the keyboard's search key. */
    private fun submit(query: String) {
        val box = search().requireView().findViewById<EditText>(R.id.search_src_text)
        box.setText(query)
        // Setting the text alone does not search; the editor action imitates the keyboard's search
        // key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.idle()
    }

    /**
     * Null when no result fragment or list exists, which the empty and no-hit checks rely on.
     */
    private fun results(): StickyListHeadersListView? =
        search().childFragmentManager.fragments.lastOrNull()?.view?.findViewById(R.id.list)

    /** The texts of the views with [id] in the results list's rows, scrolled to [position] first. */
    private fun texts(id: Int, position: Int = 0): List<String> {
        val list = results()!!
        list.setSelection(position)
        app.idle()
        val found = mutableListOf<TextView>()
        fun walk(view: View) {
            // isShown skips views hidden in the row or above it, so only text a user would see
            // counts.
            if (view.id == id && view.isShown) found += view as TextView
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // wrappedList is the inner list holding the rows; the walk goes down through every
        // laid-out row.
        walk(list.wrappedList)
        return found.map { it.text.toString() }
    }

    private fun row(verseText: String, position: Int): View {
        val list = results()!!
        list.setSelection(position)
        app.idle()
        val wrapped = list.wrappedList
        // first throws if no laid-out row has exactly this verse text after scrolling to position.
        return (0 until wrapped.childCount).map { wrapped.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.verse_text)?.text?.toString() == verseText }
            .findViewById(R.id.verse_layout)
    }

    @Test
    fun hitsGroupedByBookSeeMoreOpensTheBookAndATapJumpsThere() {
        app.launch()
        openSearch()
        submit("John 1:1")
        app.idleUntil { results() != null }
        // Two hits a book and a "see more" row for the third: John, 1 John (two only), 2 John, 3 John.
        assertEquals(11, results()!!.adapter.count)
        // Each row carries its book's header text, so distinct reduces them to the order of the
        // books.
        assertEquals(listOf("John", "1 John"), texts(R.id.text_header).distinct().take(2))
        assertEquals(listOf("1:1", "1:10"), texts(R.id.verse_num).take(2))
        assertEquals(listOf("See more"), texts(R.id.see_more_text).take(1))

        // "See more" on John puts the rest of John's hits in its place.
        results()!!.wrappedList.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.see_more_layout) }
                .first { it.isShown }.performClick()
        }
        // John 1 has eleven hits (1:1 and 1:10 to 1:19), so its three rows become eleven: 11 − 3 +
        // 11 = 19.
        app.idleUntil { results()!!.adapter.count == 19 }
        assertEquals(listOf("1:1") + (10..13).map { "1:$it" }, texts(R.id.verse_num, 0).take(5))

        // Scrolling to position 6 lays out the row for 1:15 so it can be found and tapped.
        row("Placeholder text of John 1:15.", 6).performClick()
        // Book 43 is John; the tap must both show the Bible screen and move it to 1:15.
        app.idleUntil { (shown() as? BibleFragment)?.view != null && bible().viewModel.bibleRef.value == BibleRef(43, 1, 15) }
        assertEquals("John 1", bible().requireView().findViewById<TextView>(R.id.top_bar_title).text.toString())
    }

    @Test
    fun anEmptySearchIsIgnoredAndOneWithoutHitsSaysNoResults() {
        app.launch()
        val view = openSearch()
        // Spaces only, which trim to an empty query.
        submit("   ")
        // An ignored search keeps the history list, shows no progress and raises no toast.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.main_list_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress_bar).visibility)
        assertNull(ShadowToast.getLatestToast())

        submit("zebra")
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No Results" }
        // No result fragment is added when there are no hits.
        assertNull(results())
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.main_list_view).visibility)
    }

    @Test
    fun searchesAreKeptInTheHistoryAndATermThereSearchesAgain() {
        app.launch()
        openSearch()
        submit("Jude")
        app.idleUntil { results() != null }
        // Done closes search so that the next openSearch starts again from the Bible screen.
        search().requireView().findViewById<View>(R.id.done_button).performClick()

        val history = openSearch().findViewById<RecyclerView>(R.id.main_list_view)
        app.idle()
        // The test expects the last laid-out history row to be the search just made.
        val item = history.getChildAt(history.childCount - 1)
        assertEquals("Jude", item.findViewById<TextView>(R.id.search_history_text).text.toString())
        item.performClick()
        app.idleUntil { results() != null }
        assertEquals("Jude", search().requireView().findViewById<EditText>(R.id.search_src_text).text.toString())
        // A history tap fills the box and searches again, and every group header is the one book.
        assertTrue(texts(R.id.text_header).all { it == "Jude" })
    }
}
