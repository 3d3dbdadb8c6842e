/*
 * Builds the chapter-formatting pipeline from the same provider functions as BibleTextDataModule,
 * over the generated asset text and the legacy highlights database, and checks the Spanned result.
 * The checks cover titles and the drop cap; verse, cross-reference and footnote spans; highlight
 * backgrounds; and how display settings reshape the text. The settings are a mutable flow whose
 * current value each formatting reads, so a test changes a setting and then formats again. JUnit
 * creates a new instance for every test method, so those changes never carry into another test.
 */
package com.lanmetra.esv.data.bible

import android.content.Context
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.di.BibleTextDataModule
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.utils.dpToPx
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.getNumVersesInChapter
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Chapters read from the generated assets through the pipeline as di/BibleTextDataModule provides it
 * (the settings flow and theme colours given here, as BibleTextViewModule resolves them in the app).
 */
@RunWith(RobolectricTestRunner::class)
class FormattedBibleTextSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = DatabaseClient(context)
    /**
     * Headings, verse numbers, illustrations, cross-references and footnotes start on. Red letter
     * and one verse per line are not set here; the tests that need them turn them on.
     */
    private val settings = MutableStateFlow(
        DisplaySettings.newBuilder().setFontSize("Medium").setShowHeadings(true).setShowVerseNumbers(true)
            .setShowBookIllustrations(true).setShowCrossrefs(true).setShowFootnotes(true).build()
    )
    /**
     * Fixed colours let the tests pick out each span by its colour alone, without theme resources.
     */
    private val colors = FormattedBibleTextSource.ThemedColors(
        primaryTextColor = 0xFF111111.toInt(), redLetterTextColor = 0xFFCC0000.toInt(), linkColor = 0xFF0066CC.toInt(),
        blueHighlightColor = 0xFF0000FF.toInt(), redHighlightColor = 0xFFFF0000.toInt(), goldHighlightColor = 0xFFFFCC00.toInt(),
    )
    private val source = with(BibleTextDataModule) {
        FormattedBibleTextSource(
            provideBibleTextRepository(provideBibleTextDataSource(context), provideBibleTextMemCache()),
            provideHighlightsRepository(provideHighlightsDataSource(db)),
            provideChapterMetaProcessor(),
            provideChapterTextProcessor(context),
            settings,
            colors,
        )
    }

    /**
     * Chapters are addressed by a zero-based absolute number across the whole Bible. Genesis takes
     * 0–49, so 51 is Exodus 2, 478 is Psalm 1 and 1188 is the last chapter, Revelation 22. Every
     * call passes the same second argument.
     */
    private fun chapter(absChapterNum: Int) = source.getFormattedBibleChapter(absChapterNum, 1080)

    @Test
    fun chapterComesBackWithTitleDropCapHeadingsAndVerseSpans() {
        val genesis1 = chapter(0)
        assertTrue(genesis1.showBookTitle && genesis1.showBookImage && genesis1.showSectionTitle)
        assertEquals(listOf("Genesis", "genesis", 1), listOf(genesis1.bookTitle, genesis1.bookImageName, genesis1.chapterNum))
        assertEquals("Placeholder heading for Genesis 1", genesis1.sectionTitle.toString())
        val text = genesis1.formattedChapterText as Spanned
        assertTrue(text.startsWith("Placeholder text of Genesis 1:1,"))
        assertTrue(text.contains("Placeholder heading for Genesis 1:11"))
        // The drop cap: the first lines are indented for a one-digit chapter number.
        val dropCap = text.getSpans(0, 1, LeadingMarginSpan.Standard::class.java).single()
        assertEquals(50.dpToPx(), dropCap.getLeadingMargin(true))

        // Sorting by start offset shows that the verse spans run in text order and cover every
        // verse of Genesis 1 exactly once.
        val refs = genesis1.verseSpans.sortedBy { it.start }.map { it.ref }
        assertEquals((1..BibleRef(1, 1).getNumVersesInChapter()).map { BibleRef(1, 1, it) }, refs)
        val verse2 = genesis1.verseSpans.first { it.ref == BibleRef(1, 1, 2) }
        // A verse span starts at its number, which the text writes with a following '#'. The
        // chapter opens straight into the words of verse 1 with no such number.
        assertTrue(text.substring(verse2.start).startsWith("2#Placeholder text of Genesis 1:2."))
        // The chapter holds exactly one cross-reference and one footnote. The cross-reference span
        // starts on its marker letter in the text, and its data is a path with the target refs
        // percent-encoded.
        val crossref = genesis1.crossrefSpans.single()
        assertEquals("crossref/Genesis 1.2%3BJohn 1.1", crossref.crossrefData)
        assertEquals('a', text[crossref.start])
        assertEquals("(footnote)A placeholder footnote on Genesis 1:1.", genesis1.footnoteSpans.single().footnoteText)

        // Exodus 2 is not the first chapter of its book, so the title and the illustration are
        // turned off, but the book title is still filled in.
        val exodus2 = chapter(51)
        assertFalse(exodus2.showBookTitle || exodus2.showBookImage)
        assertEquals(listOf("Exodus", 2), listOf(exodus2.bookTitle, exodus2.chapterNum))
        // Psalm 1 carries a psalm book heading and a psalm title, and the title is given as the
        // section subtitle.
        val psalm1 = chapter(478)
        assertTrue(psalm1.showPsalmBook && psalm1.showSectionSubtitle)
        assertEquals(listOf("Book One", "A placeholder title of Psalm 1."), listOf(psalm1.psalmBook, psalm1.sectionSubtitle))
        // The final verse span of the last chapter is Revelation 22:21, so the absolute numbering
        // reaches the end of the Bible.
        assertEquals(BibleRef(66, 22, 21), chapter(1188).verseSpans.maxOf { it.ref })
    }

    @Test
    fun highlightsFromTheLegacyStoreArePaintedOverTheirVerses() {
        // The legacy store keys a highlight by an eight-digit location made of book, chapter and
        // verse. The yellow highlight is in Genesis 2, so the formatting of chapter 0 must not
        // paint it.
        listOf("01001001" to "red", "01001003" to "blue", "01002001" to "yellow").forEach { (location, color) ->
            db.updateHighlightLocally(Highlight(0, location, "", color, "2020-01-01 00:00:00", "", 1))
        }

        val text = chapter(0).formattedChapterText as Spanned
        val painted = text.getSpans(0, text.length, BackgroundColorSpan::class.java)
            .map { Triple(text.getSpanStart(it), text.getSpanEnd(it), it.backgroundColor) }.toSet()
        // Each background runs from the start of its verse to the next verse number. Red covers
        // verse 1 from offset 0 up to "2#", and blue covers verse 3 from "3#" up to "4#".
        assertEquals(
            setOf(
                Triple(0, text.indexOf("2#"), colors.redHighlightColor),
                Triple(text.indexOf("3#"), text.indexOf("4#"), colors.blueHighlightColor),
            ),
            painted,
        )
    }

    @Test
    fun verseLayoutSettingsChangeTheNextFormatting() {
        fun verse3Number(text: Spanned) = text.indexOf("3#")
        // A verse number counts as hidden when a zero-size AbsoluteSizeSpan covers its first
        // character. The number stays in the text, which is why indexOf still finds it.
        fun hidden(text: Spanned, at: Int) = text.getSpans(at, at + 1, AbsoluteSizeSpan::class.java).any { it.size == 0 }

        val running = chapter(0).formattedChapterText as Spanned
        // With the defaults, verses run on in one paragraph: the number of verse 3 follows a space
        // and is visible.
        assertEquals(' ', running[verse3Number(running) - 1])
        assertFalse(hidden(running, verse3Number(running)))

        // Both changes go into the flow before the next call, and the same source picks them up
        // without being rebuilt.
        settings.value = settings.value.toBuilder().setOneVersePerLine(true).setShowVerseNumbers(false).build()
        val perLine = chapter(0)
        val text = perLine.formattedChapterText as Spanned
        // One verse per line puts a line break before every verse number, down to verse 31, and
        // all 31 verse spans remain.
        assertEquals('\n', text[verse3Number(text) - 1])
        assertEquals('\n', text[text.indexOf("31#") - 1])
        assertTrue(hidden(text, verse3Number(text)))
        assertEquals(31, perLine.verseSpans.size)
    }

    @Test
    fun theSectionTitleIsHiddenWhileHeadingsAreOff() {
        settings.value = settings.value.toBuilder().setShowHeadings(false).build()
        // Once headings are off, the chapter's section title is flagged as not shown.
        assertFalse(chapter(0).showSectionTitle)
    }

    @Test
    fun spokenWordsAreRedWhileTheSettingIsOnAndPsalmsAreSetAsPoetry() {
        // Collects each distinct piece of text painted in the red-letter colour.
        fun red(text: Spanned) = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .filter { it.foregroundColor == colors.redLetterTextColor }.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }.distinct()
        // Turns a book-and-chapter ref into the absolute number that chapter() takes.
        val john1 = BibleRef(43, 1).absoluteChapterNum

        settings.value = settings.value.toBuilder().setRedLetter(true).build()
        val spoken = chapter(john1).formattedChapterText as Spanned
        // With red letter on, only the spoken words are red, and the "(woc)" markup around them is
        // removed from the text.
        assertEquals(listOf("with placeholder spoken words"), red(spoken))
        assertFalse(spoken.contains("(woc)"))
        settings.value = settings.value.toBuilder().setRedLetter(false).build()
        // After the setting is turned off again, a fresh formatting has no red spans at all.
        assertEquals(emptyList<String>(), red(chapter(john1).formattedChapterText as Spanned))

        // A verse's line hangs its number left of the poetry column; its second line is indented.
        val psalm23 = chapter(BibleRef(19, 23).absoluteChapterNum).formattedChapterText as Spanned
        fun margins(at: Int) = psalm23.getSpans(at, at + 1, LeadingMarginSpan.Standard::class.java)
            .map { it.getLeadingMargin(true) to it.getLeadingMargin(false) }
        val verse2 = psalm23.indexOf("2#")
        // Each pair holds the first-line margin and then the margin for the lines after it. The
        // first line of verse 2 is at -28dp, which hangs the number to the left, and its wrapped
        // lines are at 90dp. The following line of the verse is at 20dp, and its wrapped lines are
        // also at 90dp.
        assertTrue(margins(verse2).contains(-28.dpToPx() to 90.dpToPx()))
        assertTrue(margins(psalm23.indexOf("A placeholder second line", verse2)).contains(20.dpToPx() to 90.dpToPx()))
        // The "(l)" and "(li)" line markup is used up by the formatting and never reaches the
        // text.
        assertFalse(psalm23.contains("(l)") || psalm23.contains("(li)"))
    }
}
