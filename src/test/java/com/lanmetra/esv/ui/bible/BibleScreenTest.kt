/*
 * Drives the Bible screen through the StartedApp rule on Robolectric, which launches the app and
 * waits for its main fragment. Helpers make synthetic touches, advance the main looper's clock,
 * find popups among the fragment's children and measure where a verse's line sits. Tests cover
 * scrolling, jumps from the book picker and cross-references, and the footnote, cross-reference
 * and verse popups. Results are checked against the legacy DatabaseClient store, which the screen
 * shares.
 */
package com.lanmetra.esv.ui.bible

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.BibleRecyclerView
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.popups.crossref.CrossrefFragment
import com.lanmetra.esv.ui.bible.popups.footnote.FootnoteFragment
import com.lanmetra.esv.ui.bible.popups.versepopup.VersePopUpFragment
import com.telvebex.bibleref.BibleRef
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Bible screen as the app opens it (SingleActivity, its nav host, the Hilt graph, the legacy
 * SQLite store, the generated placeholder text), with the stand-in server on localhost: reading,
 * jumping, the cross-reference, footnote and verse popups, and what they keep.
 */
@RunWith(RobolectricTestRunner::class)
class BibleScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Used to seed a highlight before launch and to read back what the popups saved.
     */
    private val db = DatabaseClient(context)

    @get:Rule
    val app = StartedApp()

    @Before
    fun start() {
        // Runs before each test body calls launch().
        Settings(context).markTutorialCompleted()
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (clock and all) until [done] holds; the splash migrates on other threads. */
    private fun waitFor(done: () -> Boolean) = app.idleUntil {
        idle()
        done()
    }

    private fun launch(): BibleFragment {
        app.launch()
        // The cast or the layout can fail while another fragment is still in front, so failures
        // count as "not yet". The wait ends once chapter 0's text is bound.
        waitFor { runCatching { (app.activity.getForegroundFragment() as BibleFragment).view != null && chapterText(0) != null }.getOrDefault(false) }
        return bible()
    }

    private fun bible() = app.activity.getForegroundFragment() as BibleFragment

    private val recycler get() = bible().requireView().findViewById<RecyclerView>(R.id.bible_recycler_view)

    /**
     * Null while the row at that position is not laid out.
     */
    private fun chapterText(position: Int): SpanSelectTextView? =
        recycler.layoutManager!!.findViewByPosition(position)?.findViewById(R.id.chapter_text)

    private fun title() = bible().requireView().findViewById<TextView>(R.id.top_bar_title).text.toString()

    /**
     * A finger tap on [offset] of the chapter text, confirmed as a single tap. Between the lift and
     * the confirmation the cursor is put under the finger, as the platform's selectable text view
     * does on a device (Robolectric's does not).
     */
    private fun tap(view: SpanSelectTextView, offset: Int) {
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        // One pixel past the character's left edge, so the touch lands on that character; y is the
        // middle of its line.
        val x = layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft + 1
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up 50 ms apart at the same spot, which makes a tap rather than a press.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        Selection.setSelection(view.text as Spannable, offset)
        // Waits long enough for a single tap to be confirmed, since confirmation waits until a
        // double tap is ruled out.
        idle(500)
    }

    /** A slow finger drag up the list by [distance] pixels, lifted without a fling. */
    private fun drag(view: View, distance: Int) {
        val x = view.width / 2f
        val y = view.height * 3 / 4f
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            val time = start + step * 50L
            // Ten moves over 500 ms, each a tenth of the distance further up.
            view.dispatchTouchEvent(MotionEvent.obtain(start, time, MotionEvent.ACTION_MOVE, x, y - distance * step / 10f, 0))
        }
        // Holding still at the end until 1500 ms leaves no velocity, so lifting does not fling.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 1500, MotionEvent.ACTION_MOVE, x, y - distance, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 1550, MotionEvent.ACTION_UP, x, y - distance, 0))
        idle()
    }

    /**
     * The first child fragment of type T, or null once it has closed.
     */
    private inline fun <reified T> popup(): T? = bible().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * The character offset where the verse's span starts; it throws if the verse is not in the
     * chapter.
     */
    private fun verseStart(ref: BibleRef) = bible().mAdapter!!.getVerseSpansList(ref.absoluteChapterNum).first { it.ref == ref }.start

    /**
     * How far the line of [ref]'s verse stands below the top of the text (the list's top, or the
     * bar's bottom while the bars show); after a jump, the list's recorded location must match.
     */
    private fun lineBelowTextTop(ref: BibleRef): Int {
        val text = chapterText(ref.absoluteChapterNum)!!
        val row = recycler.layoutManager!!.findViewByPosition(ref.absoluteChapterNum)!!
        // The list's recorded location must equal this row's position and how far its top is
        // scrolled above the list.
        assertEquals(ref.absoluteChapterNum to -row.top, (recycler as BibleRecyclerView).scrollLocation.let { it.position to it.offset })
        // Window coordinates of the text minus those of the list give the text's top within the
        // list.
        val textTop = IntArray(2).also(text::getLocationInWindow)[1] - IntArray(2).also(recycler::getLocationInWindow)[1]
        val bar = if (bible().isBarsVisible) bible().requireView().findViewById<View>(R.id.top_bar).height else 0
        // Uses the line holding the character one past the verse's start. A result of 0 means that
        // line is flush with the visible top.
        return textTop + text.totalPaddingTop + text.layout.getLineTop(text.layout.getLineForOffset(verseStart(ref) + 1)) - bar
    }

    @Test
    fun scrollingMovesTheChapterTitle() {
        launch()
        assertEquals("Genesis 1", title())
        // Near the end of chapter 1, then a finger drag (which ends the scroll) into chapter 2.
        recycler.scrollBy(0, recycler.getChildAt(0).height - recycler.height / 4)
        drag(recycler, recycler.height / 2)
        waitFor { recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE && title() == "Genesis 2" }
        // Chapter 2 is now the first row visible.
        assertEquals(BibleRef(1, 2).absoluteChapterNum, (recycler.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun bookPickerResultJumpsToTheBookAndChapter() {
        val fragment = launch()
        // Delivered the way the picker returns its choice: under the picker's tag, with the
        // reference under "bible_ref".
        fragment.childFragmentManager.setFragmentResult(BibleFragment.FRAG_TAG_BOOK_PICKER, bundleOf("bible_ref" to BibleRef(2, 3, 1)))
        // Waits until the Exodus 3 row is bound.
        waitFor { chapterText(BibleRef(2, 3).absoluteChapterNum) != null }
        assertEquals(BibleRef(2, 3, 1), fragment.viewModel.bibleRef.value)
        assertEquals("Exodus 3", title())
        // The chosen verse's line sits at the top of the text.
        assertEquals(0, lineBelowTextTop(BibleRef(2, 3, 1)))
    }

    @Test
    fun crossrefAndFootnotePopupsOpenFromTheTextAndExpandJumps() {
        val fragment = launch()
        val genesis1 = fragment.mAdapter!!.getVerseSpansList(0)
        val text = chapterText(0)!!
        val spanned = text.text as Spanned
        // The cross-reference letter "a" and the footnote marker " 1" follow verse 1; a tap just past
        // the footnote is too far from the letter to count as the cross-reference.
        val footnoteAt = spanned.indexOf(" 1", genesis1.first().end - 1)
        // Three characters past the marker's start.
        tap(text, footnoteAt + 3)
        val footnote = popup<FootnoteFragment>()
        assertNotNull(footnote)
        assertEquals("A placeholder footnote on Genesis 1:1.", footnote!!.requireView().findViewById<TextView>(R.id.text_content).text.toString())
        // A tap on the background closes the popup.
        footnote.requireView().findViewById<View>(R.id.crossref_popup_background).performClick()
        idle()
        assertNull(popup<FootnoteFragment>())

        // The last letter of verse 1, next to the cross-reference letter.
        tap(text, spanned.indexOf('a', genesis1.first().end - 1) - 1)
        val crossref = popup<CrossrefFragment>()!!.requireView()
        assertEquals("Genesis 1:1", crossref.findViewById<TextView>(R.id.left_location_text).text.toString())
        // The first row of the holder contains the reference buttons.
        val buttons = crossref.findViewById<LinearLayout>(R.id.holder_layout).getChildAt(0) as LinearLayout
        (buttons.getChildAt(1) as TextView).performClick() // John 1:1
        idle()
        // Picking a reference shows the right-hand pane.
        assertEquals(View.VISIBLE, crossref.findViewById<View>(R.id.right_layout).visibility)
        // Expanding jumps to the chosen reference and closes the popup.
        crossref.findViewById<View>(R.id.expand_button).performClick()
        waitFor { chapterText(BibleRef(43, 1).absoluteChapterNum) != null }
        assertNull(popup<CrossrefFragment>())
        assertEquals(BibleRef(43, 1, 1), fragment.viewModel.bibleRef.value)
        // As with the book picker, the target verse lands at the top.
        assertEquals(0, lineBelowTextTop(BibleRef(43, 1, 1)))
    }

    @Test
    fun crossrefCancelGoesBackToTheListOfReferences() {
        val fragment = launch()
        val text = chapterText(0)!!
        tap(text, (text.text as Spanned).indexOf('a', fragment.mAdapter!!.getVerseSpansList(0).first().end - 1) - 1)
        val crossref = popup<CrossrefFragment>()!!.requireView()
        val buttons = crossref.findViewById<LinearLayout>(R.id.holder_layout).getChildAt(0) as LinearLayout
        (buttons.getChildAt(1) as TextView).performClick() // John 1:1
        idle()
        // Cancel hides the right-hand pane and shows the list again.
        crossref.findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertEquals(View.VISIBLE, crossref.findViewById<View>(R.id.left_layout).visibility)
        assertEquals(View.GONE, crossref.findViewById<View>(R.id.right_layout).visibility)
    }

    @Test
    fun highlightsFromTheLegacyStoreArePainted() {
        db.updateHighlightLocally(Highlight(0, "01001002", "", "red", "2024-01-15 10:20:30", "", 1))
        launch()
        val spanned = chapterText(0)!!.text as Spanned
        val verse2 = verseStart(BibleRef(1, 1, 2))
        val verse3 = verseStart(BibleRef(1, 1, 3))
        // The stored highlight paints a character inside verse 2 and nothing in verse 3.
        assertTrue(spanned.getSpans(verse2 + 2, verse2 + 3, BackgroundColorSpan::class.java).isNotEmpty())
        assertTrue(spanned.getSpans(verse3 + 2, verse3 + 3, BackgroundColorSpan::class.java).isEmpty())
    }

    @Test
    fun versePopupKeepsHighlightBookmarkAndFavoriteInTheLegacyStore() {
        launch()
        val verse = BibleRef(1, 1, 3)
        // Four characters into verse 3, which is inside the verse's text.
        tap(chapterText(0)!!, verseStart(verse) + 4)
        var popup = popup<VersePopUpFragment>()!!.requireView()
        assertEquals("Genesis 1:3", popup.findViewById<TextView>(R.id.verse_location_text).text.toString())
        // The red, blue and gold buttons of each row show their own colours.
        for (row in listOf(listOf(R.id.highlight_left, R.id.highlight_center, R.id.highlight_right), listOf(R.id.bookmark_left, R.id.bookmark_center, R.id.bookmark_right))) {
            // Three distinct tint colours per row.
            assertEquals(3, row.mapNotNull { popup.findViewById<View>(it).backgroundTintList?.defaultColor }.toSet().size)
        }
        // Closed, a row's placeholder shape carries the row's word; opened, its buttons their colours'.
        fun words(row: Int) = popup.findViewById<ViewGroup>(row).children.filterIsInstance<TextView>().filter { it.isVisible }.map { it.text.toString() }.toList()
        assertEquals(listOf("Highlight"), words(R.id.highlight))
        // The centre click opens each row and the left click picks its first colour; red for the
        // highlight, as asserted below.
        listOf(R.id.highlight_center, R.id.highlight_left, R.id.bookmark_center, R.id.bookmark_left, R.id.favorites)
            .forEach { popup.findViewById<View>(it).performClick(); idle() }
        assertEquals(listOf("Red", "Blue", "Gold"), words(R.id.highlight))
        // Closing the popup saves the choices to the legacy store.
        popup.findViewById<View>(R.id.verse_popup_background).performClick()
        idle()
        assertNull(popup<VersePopUpFragment>())
        assertEquals("red", db.getHighlightByLocation(verse.verseId)!!.color)
        assertEquals(verse.verseId, db.getBookMarks()!!.first.verse_location)
        assertTrue(db.doesFavoriteExist(verse.verseId))
        val spanned = chapterText(0)!!.text as Spanned
        assertTrue(spanned.getSpans(verseStart(verse) + 4, verseStart(verse) + 5, BackgroundColorSpan::class.java).isNotEmpty())

        // Opened again, the popup shows what is kept; clearing the highlight and the favorite is kept too.
        tap(chapterText(0)!!, verseStart(verse) + 4)
        popup = popup<VersePopUpFragment>()!!.requireView()
        // The popup marks a saved choice with the "active" tag.
        assertEquals("active", popup.findViewById<View>(R.id.highlight_left).tag)
        assertEquals("active", popup.findViewById<View>(R.id.bookmark_left).tag)
        popup.findViewById<View>(R.id.favorites).performClick()
        popup.findViewById<View>(R.id.highlight_left).performClick() // unhighlight, saves and closes
        idle()
        assertNull(db.getHighlightByLocation(verse.verseId))
        // Clearing the highlight and the favorite took effect in the store.
        assertFalse(db.doesFavoriteExistWithoutDelete(verse.verseId))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun versePopupButtonsCanBeBroughtOnAPhoneScreenWithBothRowsOpen() {
        launch()
        tap(chapterText(0)!!, verseStart(BibleRef(1, 1, 3)) + 4)
        val popup = popup<VersePopUpFragment>()!!.requireView()
        val rows = listOf(R.id.highlight, R.id.bookmark)
        // Opens both rows, giving each 500 ms to settle.
        rows.forEach { popup.findViewById<View>(it).performClick(); idle(500) }
        // A second tap on an open row leaves it as wide as it is.
        val widths = rows.map { popup.findViewById<View>(it).layoutParams.width }
        rows.forEach { popup.findViewById<View>(it).performClick(); idle(500) }
        assertEquals(widths, rows.map { popup.findViewById<View>(it).layoutParams.width })
        val window = app.activity.window.decorView.width
        for (id in listOf(R.id.note, R.id.favorites, R.id.highlight_left, R.id.highlight_right, R.id.bookmark_left, R.id.bookmark_right, R.id.copy, R.id.share)) {
            val button = popup.findViewById<View>(id)
            // Asks any scrolling parent to bring the button fully into view at once.
            button.requestRectangleOnScreen(Rect(0, 0, button.width, button.height), true)
            idle()
            val left = IntArray(2).also(button::getLocationInWindow)[0]
            // The message names the button and its span, which helps when one is still cut off.
            assertTrue("${button.resources.getResourceEntryName(id)} at $left..${left + button.width} of $window", left >= 0 && left + button.width <= window)
        }
    }

    @Test
    fun copyPutsTheVerseOnTheClipboard() {
        launch()
        tap(chapterText(0)!!, verseStart(BibleRef(1, 1, 3)) + 4)
        popup<VersePopUpFragment>()!!.requireView().findViewById<View>(R.id.copy).performClick()
        idle()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The verse location, a blank line, then the bracketed verse number and its text.
        assertEquals("Genesis 1:3\n\n[3] Placeholder text of Genesis 1:3.", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
