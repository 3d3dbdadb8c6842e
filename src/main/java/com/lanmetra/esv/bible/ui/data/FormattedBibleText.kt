/*
 * Holds one chapter's formatted text together with flags and values that decide which book title,
 * image, section titles, psalm book and chapter number go with it. Heading spans and text spans
 * are kept apart, and allSpans merges them once, on first read.
 */
package com.lanmetra.esv.bible.ui.data

import com.telvebex.bibleref.DisplayChapterNum

/**
 * Contains formatted Bible text and its essential metadata
 */
data class FormattedBibleText(
    val showBookTitle: Boolean = false,
    val bookTitle: String = "",
    val showBookImage: Boolean = false,
    val bookImageName: String = "",
    val showSectionTitle: Boolean = false,
    val sectionTitle: CharSequence = "",
    val showChapterNumber: Boolean = true,
    val showSectionSubtitle: Boolean = false,
    val sectionSubtitle: CharSequence = "",
    val showPsalmBook: Boolean = false,
    val psalmBook: String = "",
    @DisplayChapterNum
    val chapterNum: Int = 0,
    val formattedChapterText: CharSequence = "",
    val headingSpans: FormattedBibleTextSource.SpansData,
    val textSpans: FormattedBibleTextSource.SpansData,
) {
    // Lazy-initialized field that combines text and heading spans
    val allSpans: FormattedBibleTextSource.SpansData by lazy {
        // Verse spans come from the text alone, while crossrefs and footnotes list text entries
        // before heading entries, copied into new lists.
        FormattedBibleTextSource.SpansData(
            verseSpans = textSpans.verseSpans,
            crossrefSpans = (textSpans.crossrefSpans + headingSpans.crossrefSpans).toMutableList(),
            footnoteSpans = (textSpans.footnoteSpans + headingSpans.footnoteSpans).toMutableList()
        )
    }
}
