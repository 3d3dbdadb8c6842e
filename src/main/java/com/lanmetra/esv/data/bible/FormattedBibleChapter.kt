/*
 * Holds the result of formatting a chapter: heading parts, each paired with a show flag, plus the
 * styled chapter text and its verse, crossref and footnote span lists.
 */
package com.lanmetra.esv.data.bible

import com.telvebex.bibleref.DisplayChapterNum
import com.lanmetra.esv.bible.ui.spans.CrossrefSpan
import com.lanmetra.esv.bible.ui.spans.FootnoteSpan
import com.lanmetra.esv.bible.ui.spans.VerseSpan

/**
 * Every property has a default, so a no-argument instance has all flags false and all text and
 * lists empty; chapterNum is a display number, unlike the request's absolute number.
 */
data class FormattedBibleChapter(
    val showBookTitle: Boolean = false,
    val bookTitle: String = "",
    val showBookImage: Boolean = false,
    val bookImageName: String = "",
    val showSectionTitle: Boolean = false,
    val sectionTitle: CharSequence = "",
    val showSectionSubtitle: Boolean = false,
    val sectionSubtitle: CharSequence = "",
    val showPsalmBook: Boolean = false,
    val psalmBook: String = "",
    @DisplayChapterNum val chapterNum: Int = 0,
    val formattedChapterText: CharSequence = "",
    val verseSpans: List<VerseSpan> = listOf(),
    val crossrefSpans: List<CrossrefSpan> = listOf(),
    val footnoteSpans: List<FootnoteSpan> = listOf()
)
