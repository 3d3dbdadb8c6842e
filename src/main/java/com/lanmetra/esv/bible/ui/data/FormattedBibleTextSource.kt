/*
 * Produces display-ready Bible text, either for one whole chapter or for a range of passages. Each
 * entry point loads the raw chapter markup from the repository and wraps it in a fresh
 * WorkingChapterData. It then calls the metadata processor and, after it, the passage text
 * processor, handing each the same mutable holder. Whatever they set on that holder is copied into
 * the returned FormattedBibleText. The theme colours are fixed at construction and split between
 * the two processors.
 */
package com.lanmetra.esv.bible.ui.data

import androidx.annotation.ColorInt
import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.DisplayChapterNum
import com.lanmetra.esv.bible.data.BibleTextRepository
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings
import com.lanmetra.esv.bible.ui.spans.CrossrefSpan
import com.lanmetra.esv.bible.ui.spans.FootnoteSpan
import com.lanmetra.esv.bible.ui.spans.VerseSpan
import com.lanmetra.esv.domain.HtmlText
import com.lanmetra.esv.highlights.domain.interactor.GetHighlightsForChapterUseCase

/**
 * Transforms pseudo-HTML chapter text into formatted spannables and extracts all metadata along the way
 */
class FormattedBibleTextSource(
    private val bibleTextRepo: BibleTextRepository,
    private val getHighlightsForChapter: GetHighlightsForChapterUseCase,
    private val chapterMetaProcessor: ChapterMetaProcessor,
    private val biblePassageTextProcessor: BiblePassageTextProcessor,
    private val themedColors: ThemedColors,
) {
    /**
     * Colour ints fixed for the lifetime of this source. linkColor goes to both processors. Text,
     * heading and red-letter colours go only to the text processor. The six highlight colours are
     * bundled with the chapter's highlights into HighlightsData.
     */
    data class ThemedColors(
        @ColorInt val scriptureTextColor: Int,
        @ColorInt val headingTextColor: Int,
        @ColorInt val redLetterTextColor: Int,
        @ColorInt val linkColor: Int,
        @ColorInt val blueHighlightColor: Int,
        @ColorInt val redHighlightColor: Int,
        @ColorInt val yellowHighlightColor: Int,
        @ColorInt val greenHighlightColor: Int,
        @ColorInt val purpleHighlightColor: Int,
        @ColorInt val goldHighlightColor: Int
    )

    /**
     * The lists are typed as read-only List although they default to mutable lists, so callers
     * change them by reassigning the var rather than by appending through this type. Each chapter
     * holds two instances, one for heading spans and one for body spans.
     */
    data class SpansData(
        var verseSpans: List<VerseSpan> = mutableListOf(),
        var crossrefSpans: List<CrossrefSpan> = mutableListOf(),
        var footnoteSpans: List<FootnoteSpan> = mutableListOf()
    )

    /**
     * A mutable scratch record filled in place by the processors. By default every optional part
     * is hidden except the chapter number, and chapterNum stays 0 until a processor sets it.
     */
    @SuppressWarnings("WeakerAccess")
    data class WorkingChapterData(
        @HtmlText var pseudoHtml: String,

        var showBookTitle: Boolean = false,
        var bookTitle: String = "",

        var showBookImage: Boolean = false,
        var bookImageName: String = "",

        var showSectionTitle: Boolean = false,
        var sectionTitle: CharSequence = "",

        var showChapterNumber: Boolean = true,

        var showSectionSubtitle: Boolean = false,
        var sectionSubtitle: String = "",

        var showPsalmBook: Boolean = false,
        var psalmBook: String = "",

        @DisplayChapterNum
        var chapterNum: Int = 0,

        var formattedChapterText: CharSequence = "",

        val headingSpans: SpansData = SpansData(),
        val textSpans: SpansData = SpansData()
    ) {
        // Fields are passed by position, so their order must match the FormattedBibleText
        // constructor. The two SpansData objects are handed over as references, not rebuilt.
        fun toFormattedBibleChapter() = FormattedBibleText(
            showBookTitle, bookTitle,
            showBookImage, bookImageName,
            showSectionTitle, sectionTitle,
            showChapterNumber,
            showSectionSubtitle, sectionSubtitle,
            showPsalmBook, psalmBook,
            chapterNum, formattedChapterText,
            headingSpans, textSpans
        )
    }

    /**
     * absChapterNum uses absolute numbering. The same value selects the stored text, drives both
     * processors and locates highlights through BibleRef.fromAbsChapterNum.
     */
    suspend fun getFormattedBibleChapter(
        @AbsoluteChapterNum absChapterNum: Int,
        textViewWidth: Int,
        displaySettings: BibleDisplaySettings,
    ): FormattedBibleText {
        val pseudoHtml = bibleTextRepo.getChapterText(absChapterNum)

        return processPseudoHtml(
            pseudoHtml, absChapterNum, displaySettings, themedColors, textViewWidth
        )
    }

    /**
     * This overload takes an absolute chapter number, and its twin below takes a BibleRefRange.
     * The themedColors parameter shadows the property and receives the same object.
     */
    private suspend fun processPseudoHtml(
        pseudoHtml: String,
        @AbsoluteChapterNum absChapterNum: Int,
        displaySettings: BibleDisplaySettings,
        themedColors: ThemedColors,
        textViewWidth: Int,
    ): FormattedBibleText {
        // showChapterNumber keeps its default of true for whole chapters.
        val chapterData = WorkingChapterData(pseudoHtml = pseudoHtml)

        chapterMetaProcessor.processChapterMetadata(
            ChapterMetadataRequest(
                chapterData,
                absChapterNum,
                displaySettings,
                themedColors.linkColor
            )
        )
        // Highlights are fetched here by a suspending call while the request is being built. They
        // cover the whole chapter and are paired with the six highlight colours.
        biblePassageTextProcessor.processChapterText(
            ChapterTextRequest(
                chapterData,
                absChapterNum,
                displaySettings,
                textViewWidth,
                themedColors.scriptureTextColor,
                themedColors.headingTextColor,
                themedColors.redLetterTextColor,
                themedColors.linkColor,
                HighlightsData(
                    getHighlightsForChapter.invoke(BibleRef.fromAbsChapterNum(absChapterNum)),
                    themedColors.blueHighlightColor,
                    themedColors.redHighlightColor,
                    themedColors.yellowHighlightColor,
                    themedColors.greenHighlightColor,
                    themedColors.purpleHighlightColor,
                    themedColors.goldHighlightColor
                )
            )
        )

        // Whatever the two processors wrote into chapterData becomes the returned result.
        return chapterData.toFormattedBibleChapter()
    }

    /**
     * Get formatted metadata and spanned text for pseudo-HTML chapter text within a given
     * range of passages.
     */
    suspend fun getFormattedBibleRange(
        range: BibleRefRange,
        textViewWidth: Int,
        displaySettings: BibleDisplaySettings,
    ): FormattedBibleText {
        // Only the chapter that contains the range's start is loaded. The highlight lookup below
        // uses that same chapter.
        val pseudoHtml = bibleTextRepo.getChapterText(range.start.absoluteChapterNum)

        return processPseudoHtml(
            pseudoHtml, range, displaySettings, themedColors, textViewWidth
        )
    }

    /**
     * Follows the same order as the chapter overload, but calls the range-specific methods of both
     * processors.
     */
    private suspend fun processPseudoHtml(
        pseudoHtml: String,
        range: BibleRefRange,
        displaySettings: BibleDisplaySettings,
        themedColors: ThemedColors,
        textViewWidth: Int
    ): FormattedBibleText {
        // Ranges start with the chapter number hidden, which differs from the whole-chapter path.
        val chapterData = WorkingChapterData(pseudoHtml = pseudoHtml, showChapterNumber = false)

        chapterMetaProcessor.processTextRangeMetadata(
            TextRangeMetadataRequest(
                chapterData,
                range,
                displaySettings,
                themedColors.linkColor
            )
        )
        // The highlights passed here are those of the start chapter as a whole, not only those
        // inside the range.
        biblePassageTextProcessor.processTextRange(
            TextRangeRequest(
                chapterData,
                range,
                displaySettings,
                textViewWidth,
                themedColors.scriptureTextColor,
                themedColors.headingTextColor,
                themedColors.redLetterTextColor,
                themedColors.linkColor,
                HighlightsData(
                    getHighlightsForChapter.invoke(BibleRef.fromAbsChapterNum(range.start.absoluteChapterNum)),
                    themedColors.blueHighlightColor,
                    themedColors.redHighlightColor,
                    themedColors.yellowHighlightColor,
                    themedColors.greenHighlightColor,
                    themedColors.purpleHighlightColor,
                    themedColors.goldHighlightColor
                )
            )
        )

        // Converted the same way as in the chapter path, so both entry points return the same
        // type.
        return chapterData.toFormattedBibleChapter()
    }
}
