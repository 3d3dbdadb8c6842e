/*
 * Covers the note editor reached from the Bible screen: a tap on Genesis 1:3 in the chapter text
 * opens the verse popup, whose Note button brings up NoteFragment. One test saves bold text and a
 * bullet list, checks the HTML and offline flag in the legacy store, then reopens the note and
 * checks that the spans are rebuilt from that HTML. The other puts a link over a backwards
 * selection through the toolbar's link dialog. Each test marks the tutorial done and launches the
 * app itself, then waits with idleUntil because layout and fragment changes happen on later loop
 * passes.
 */
package com.lanmetra.esv.ui.personal.notes.noteview

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.RichEditText
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTUrlSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolbarDefault
import com.telvebex.bibleref.BibleRef
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** A note written from the verse popup, kept in the legacy store and opened again. */
@RunWith(RobolectricTestRunner::class)
class NoteFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val app = StartedApp()

    private fun bible() = app.activity.getForegroundFragment() as BibleFragment

    private fun chapterText(): SpanSelectTextView? =
        bible().view?.findViewById<RecyclerView>(R.id.bible_recycler_view)?.layoutManager?.findViewByPosition(0)?.findViewById(R.id.chapter_text)

    /** A finger tap on verse 1:3 of Genesis, the cursor put under the finger as on a device. */
    private fun tapGenesis1v3() {
        val view = chapterText()!!
        // Four characters into verse 3's span, so the tap lands inside the verse rather than on
        // its first character.
        val offset = bible().mAdapter!!.getVerseSpansList(0).first { it.ref == BibleRef(1, 1, 3) }.start + 4
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        // The layout gives x within the text, so the padding is added to reach view coordinates,
        // plus one pixel to sit just past the character's edge.
        val x = layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft + 1
        // The vertical middle of that line, also shifted by the top padding.
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the same point make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        Selection.setSelection(view.text as Spannable, offset)
        // Lets the tap be handled before the next tap or click.
        app.idle(1)
    }

    /**
     * Opens the verse popup on Genesis 1:3 with [taps] taps and presses its Note button; gives the
     * editor screen. Back from the editor the Bible screen takes a first tap for itself (as on a
     * device), and the second opens the popup.
     */
    private fun openNoteOnGenesis1v3(taps: Int): View {
        // bible() casts, which throws while another fragment is in front; runCatching turns that
        // into false so the wait keeps polling.
        app.idleUntil { runCatching { chapterText() != null }.getOrDefault(false) }
        repeat(taps) { tapGenesis1v3() }
        bible().requireView().findViewById<View>(R.id.note).performClick()
        // as? lets the wait poll until the editor replaces the Bible screen.
        app.idleUntil { (app.activity.getForegroundFragment() as? NoteFragment)?.view != null }
        return app.activity.getForegroundFragment()!!.requireView()
    }

    @Test
    fun noteWithBoldAndAListIsKeptAndOpensAgain() {
        Settings(context).markTutorialCompleted()
        app.launch()
        var screen = openNoteOnGenesis1v3(taps = 1)
        assertEquals("Genesis 1:3", screen.findViewById<TextView>(R.id.verse_location_text).text.toString())
        val editor = screen.findViewById<RichEditText>(R.id.rt_edit_text)
        val tools = screen.findViewById<RTToolbarDefault>(R.id.rt_tool_bar)
        editor.setText("Light first\none\ntwo")
        // Characters 0 to 5 are "Light".
        editor.setSelection(0, 5)
        tools.getChildAt(0).performClick() // bold
        // "Light first\n" is 12 characters, so this selects the lines "one" and "two".
        editor.setSelection(12, editor.length())
        tools.getChildAt(4).performClick() // bullet list
        screen.findViewById<View>(R.id.done_button).performClick()
        app.idleUntil { app.activity.getForegroundFragment() is BibleFragment }

        // Signed out, the note is kept in the legacy store only, marked for a later upload.
        val note = DatabaseClient(context).getNoteByLocation("01001003")!!
        // Each selected line becomes its own li inside a single ul.
        assertEquals("<b>Light</b> first<ul><li>one</li><li>two</li></ul>", note.note_string)
        assertEquals(1, note.offline)

        // Two taps, because the first tap after coming back from the editor opens no popup.
        screen = openNoteOnGenesis1v3(taps = 2)
        val reopened = screen.findViewById<RichEditText>(R.id.rt_edit_text)
        val text = reopened.text as Spanned
        assertEquals("Light first\none\ntwo", text.toString())
        // Exactly one bold span, and it must cover "Light" alone.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("Light", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
        // Writing the reopened note gives back the stored string, so the HTML round trip is
        // lossless here.
        assertEquals(note.note_string, reopened.html)
    }

    @Test
    fun aLinkIsPutOverTextSelectedBackwards() {
        Settings(context).markTutorialCompleted()
        app.launch()
        val screen = openNoteOnGenesis1v3(taps = 1)
        val editor = screen.findViewById<RichEditText>(R.id.rt_edit_text)
        editor.setText("Light first")
        // The anchor is at 5 and the cursor at 0, so the selection runs backwards over "Light".
        editor.setSelection(5, 0)
        screen.findViewById<RTToolbarDefault>(R.id.rt_tool_bar).getChildAt(5).performClick() // link
        // The newest dialog is the link dialog the toolbar just opened.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.rt_insert_link_edit).setText("example.com")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the positive button's handler apply the span.
        app.idle()

        val text = editor.text as Spanned
        // single() also fails if the link was added twice.
        val link = text.getSpans(0, text.length, RTUrlSpan::class.java).single()
        assertEquals("Light", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
    }
}
