/*
 * Builds the note editor without a fragment: six tool items go into an RTToolbarDefault before it
 * is linked to a RichEditText, and the item views are clicked directly. Styles are applied by
 * selection ranges, including text inserted after a bold run. The result is written out with html,
 * read into a fresh editor with fromHtml, and the text, each span's covered text and a second html
 * are checked against the first.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTNumberSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTUnderlineSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.RTToolbarDefault
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemBold
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemItalic
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemLink
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemListBullet
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemListNumber
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.toolbar.toolitem.RTToolItemUnderline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The note editor as NoteFragment sets it up (six tool items, then the toolbar linked): text typed
 * and styled with the buttons is written as HTML and read back with the same text and styles.
 */
@RunWith(RobolectricTestRunner::class)
class RichEditTextTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun boldUnderlineAndListsSurviveHtml() {
        Settings(context)
        val items = listOf(
            RTToolItemBold(), RTToolItemItalic(), RTToolItemUnderline(),
            RTToolItemListNumber(), RTToolItemListBullet(), RTToolItemLink()
        )
        val toolbar = RTToolbarDefault(context)
        // The items are added before the toolbar is linked to the editor.
        items.forEach { toolbar.addToolbarItem(it) }
        val editor = RichEditText(context)
        editor.setToolbar(toolbar)
        // getView(null) gives each item's button; italic is skipped with _ and the link item is
        // not clicked.
        val (bold, _, underline, number, bullet) = items.map { it.getView(null)!! }

        editor.setText("Grace and peace\nfirst\nsecond\nthird")
        // Bold on a selection; text typed after it stays bold while the button is checked.
        editor.setSelection(0, 5)
        bold.performClick()
        // A caret right after the bold run, so the "s" typed there makes "Graces" and stays bold.
        editor.setSelection(5)
        editor.editableText.insert(5, "s")
        editor.setSelection(16)
        // After that insert the first line is "Graces and peace", 16 characters, so " be" goes on
        // its end.
        editor.editableText.insert(16, " be")
        // Characters 11 to 16 are "peace".
        editor.setSelection(11, 16)
        underline.performClick()
        // Two paragraphs numbered from one selection, the last one bulleted.
        editor.setSelection(22, 28)
        number.performClick()
        // A caret at the end sits in "third", so only that paragraph is bulleted.
        editor.setSelection(editor.length())
        bullet.performClick()

        val html = editor.html
        assertEquals(
            "<b>Graces</b> and <u>peace</u> be<ol><li>first</li><li>second</li></ol><ul><li>third</li></ul>",
            html
        )

        val reread = RichEditText(context)
        reread.fromHtml(html)
        val text = reread.text as Spanned
        assertEquals("Graces and peace be\nfirst\nsecond\nthird", text.toString())
        // Trimmed because a paragraph span can take in the newline after its text.
        fun covered(span: Any) = text.substring(text.getSpanStart(span), text.getSpanEnd(span)).trim()
        assertEquals("Graces", covered(text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }))
        assertEquals("peace", covered(text.getSpans(0, text.length, RTUnderlineSpan::class.java).single()))
        // Sorted so the check does not depend on the order getSpans returns.
        assertEquals(listOf("first", "second"), text.getSpans(0, text.length, RTNumberSpan::class.java).map { covered(it) }.sorted())
        assertEquals("third", covered(text.getSpans(0, text.length, BulletSpan::class.java).single()))
        assertEquals(html, reread.html)
    }
}
