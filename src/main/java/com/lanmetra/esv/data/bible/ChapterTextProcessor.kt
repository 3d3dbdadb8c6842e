/*
 * Turns a chapter's pseudo-HTML into the styled text that is stored on WorkingChapterData as
 * formattedChapterText. processChapterText is the only entry point and runs a fixed pipeline. It
 * optionally adds a paragraph break per verse, then parses the HTML. Further passes each find
 * parenthesised markers such as (woc), (h3) or (l), delete them and span the text they enclosed.
 * Verse numbers are followed by a "#" character, which stays in the text at a tiny, transparent
 * size so that the poem and highlight passes can search for it. Every pass edits one builder in
 * place, so deletions and insertions shift the indexes that later passes see.
 */
package com.lanmetra.esv.data.bible

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.bible.ui.spans.CustomLineHeightSpan
import com.lanmetra.esv.bible.ui.spans.HeaderSpannable
import com.lanmetra.esv.data.bible.FormattedBibleTextSource.WorkingChapterData
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.bible.ui.spans.VerseSpan
import com.lanmetra.esv.utils.CustomSpannableStringBuilder
import com.lanmetra.esv.utils.dpToPx
import com.lanmetra.esv.utils.getFullVerseLocationListForBook
import com.lanmetra.esv.utils.maxNumCharsAfterDropcap
import com.lanmetra.esv.utils.processLinkableItems
import com.lanmetra.esv.utils.processSmallCapsLowercaseTags
import com.lanmetra.esv.utils.processSmallCapsUppercaseTags
import com.lanmetra.esv.utils.Util

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Holds only the application Context, which is passed to the verse-location lookup and the dropcap
 * character limit; it keeps no state between calls.
 */
class ChapterTextProcessor @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * The result is written to workingChapterData.formattedChapterText rather than returned, since
     * the run block ends in an assignment. Inside run, the request's fields (displaySettings,
     * workingChapterData, colours, textViewWidth, highlightsData) are read directly.
     */
    fun processChapterText(request: ChapterTextRequest) = request.run {
        // This must come before pseudoHtmlToBuilder because it rewrites the raw pseudoHtml string.
        // The rewrite is stored back on workingChapterData, so each call on the same data adds
        // another <p> before each verse anchor.
        if (displaySettings.oneVersePerLine) {
            configureForVerseByVerseDisplay(workingChapterData, absChapterNum)
        }

        val builder: SpannableStringBuilder = pseudoHtmlToBuilder(workingChapterData.pseudoHtml)
        setRedLetters(builder, redLetterTextColor, displaySettings)
        removeLineSeparator(builder)
        processSmallCapsUppercaseTags(builder)
        processSmallCapsLowercaseTags(builder)
        setHThreeStyle(builder, primaryTextColor, displaySettings)
        setPoemStyle(builder)
        setVerseHashStyle(builder, displaySettings)
        processLinkableItems(builder, workingChapterData, linkColor, displaySettings)
        // Runs after every marker pass because its line break is counted in characters of the text
        // once all markers are deleted.
        configureLeadingIndents(request, builder, textViewWidth)
        // Highlights search for "N#" markers afresh, so they land on the final text, after the
        // newline inserted by configureLeadingIndents.
        addHighlights(builder, highlightsData, workingChapterData.verseSpans)
        val tempStringBuilder: SpannableStringBuilder = trimLeadingNewline(builder)
        workingChapterData.formattedChapterText = tempStringBuilder
    }

    /**
     * Prefixes each verse anchor with <p> so that Html.fromHtml starts each verse on a new
     * paragraph. Only anchors whose href exactly matches an entry in the location list change.
     * replace rewrites every occurrence, so a duplicated entry adds two <p> tags.
     */
    private fun configureForVerseByVerseDisplay(
        workingChapterData: WorkingChapterData,
        @AbsoluteChapterNum absChapterNum: Int
    ) {
        val fullVerseLocationList: List<String> = getFullVerseLocationListForBook(
            context,
            absChapterNum,
            Util.getTitleFromPosition(absChapterNum + 1)
        )

        fullVerseLocationList.forEach { verseLocation ->

            val verseStart = "<p><a href=\"$verseLocation\">"
            workingChapterData.pseudoHtml = workingChapterData.pseudoHtml.replace(
                "<a href=\"$verseLocation\">", verseStart,
                false
            )
        }
    }

    /**
     * Parses the real HTML tags. The parenthesised markers are not HTML, so they survive as plain
     * text for the later passes. trimLeadingNewline relies on the CustomSpannableStringBuilder
     * type created here.
     */
    private fun pseudoHtmlToBuilder(pseudoHtml: String): SpannableStringBuilder {
        val textWithHtmlTags: Spanned = Html.fromHtml(pseudoHtml)
        return CustomSpannableStringBuilder(textWithHtmlTags)
    }

    private fun setRedLetters(
        textBuilder: SpannableStringBuilder,
        @ColorInt redLetterTextColor: Int,
        displaySettings: DisplaySettings
    ) {
        val rangeIndexes: MutableList<Pair<Int, Int>> = mutableListOf()
        val openTag = "(woc)"
        val closeTag = "(/woc)"

        // Each loop pass strips one open/close marker pair and records the range it enclosed, then
        // searches again from index 0.
        var tagStart: Int = textBuilder.indexOf(openTag, 0, false)
        while (tagStart >= 0) {
            val tagEnd = tagStart + openTag.length
            textBuilder.removeRange(tagStart..tagEnd)
            // The search for the close tag starts at 0, so markers must not nest, and each open
            // tag needs a close tag after it. If the close tag is missing, closeStart is -1 and
            // the deletes below get a negative index.
            val closeStart = textBuilder.indexOf(closeTag, 0, false)
            textBuilder.delete(tagStart, tagEnd)
            // the closing tag has moved back by the length of the removed opening tag
            val endingStart = closeStart - openTag.length
            // Deletes exactly closeTag.length characters; the closeStart + 1 bound works because
            // the close tag is one character longer than the open tag. Example: "a(woc)bc(/woc)d"
            // gives tagStart 1 and closeStart 8. Deleting 1..6 leaves "abc(/woc)d", endingStart is
            // 3, and deleting 3..9 leaves "abcd" with range (1, 3) covering "bc".
            textBuilder.delete(endingStart, closeStart + 1)
            rangeIndexes.add(Pair(tagStart, endingStart))

            tagStart = textBuilder.indexOf(openTag, 0, false)
        }

        // Markers are stripped whatever the setting; only the colouring depends on it.
        if (displaySettings.redLetter) {
            rangeIndexes.forEach { range ->
                textBuilder.setSpan(ForegroundColorSpan(redLetterTextColor), range.first, range.second, 0)
            }
        }
    }

    /**
     * Collapses each pair of consecutive line separators by deleting the pair's first character,
     * rescanning from the start until no pair remains. With the one-character separator, a run of
     * three newlines ends as one.
     */
    private fun removeLineSeparator(textBuilder: SpannableStringBuilder) {
        val lineSeparator = System.getProperty("line.separator")!!
        var start = 0

        while (start >= 0) {
            start = textBuilder.indexOf(lineSeparator + lineSeparator, 0, false)
            // A -1 result makes continue jump to the loop test, which fails and ends the loop.
            if (start == -1) {
                continue
            }
            textBuilder.delete(start, start + 1)
        }
    }

    private fun setHThreeStyle(
        textBuilder: SpannableStringBuilder,
        @ColorInt primaryTextColor: Int,
        displaySettings: DisplaySettings
    ) {
        val h3Indexes = mutableListOf<Pair<Int, Int>>()
        val openTag = "(h3)"
        val closeTag = "(/h3)"

        // Uses the same strip-and-record scheme as setRedLetters; "(h3)" and "(/h3)" also differ
        // in length by one.
        var tagStart: Int = textBuilder.indexOf(openTag, 0, false)
        while (tagStart >= 0) {
            val tagEnd = tagStart + openTag.length
            textBuilder.removeRange(tagStart..tagEnd)

            val closeStart = textBuilder.indexOf(closeTag, 0, false)
            textBuilder.delete(tagStart, tagEnd)
            // the closing tag has moved back by the length of the removed opening tag
            val endingStart = closeStart - openTag.length
            textBuilder.delete(endingStart, closeStart + 1)
            h3Indexes.add(Pair(tagStart, endingStart))

            tagStart = textBuilder.indexOf(openTag, 0, false)
        }

        h3Indexes.forEach { range ->
            textBuilder.setSpan(StyleSpan(Typeface.ITALIC), range.first, range.second, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // Only the exact strings "Large" and "Extra Large" take the 40 values. Every other
            // fontSize string, including unknown ones, gets 30 and 20.
            if (displaySettings.fontSize == "Large" || displaySettings.fontSize == "Extra Large") {
                textBuilder.setSpan(
                    CustomLineHeightSpan(40),
                    range.first,
                    range.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textBuilder.setSpan(
                    HeaderSpannable(40, primaryTextColor),
                    range.first,
                    range.second,
                    0
                )
            } else {
                textBuilder.setSpan(
                    CustomLineHeightSpan(30),
                    range.first,
                    range.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textBuilder.setSpan(
                    HeaderSpannable(20, primaryTextColor),
                    range.first,
                    range.second,
                    0
                )
            }
            textBuilder.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                range.first,
                range.second,
                0
            )
            // The negative first-line margin offsets the 38dp first-line margin that
            // setLeadingIndentForNormalLines later spans over the body text.
            textBuilder.setSpan(
                LeadingMarginSpan.Standard(-dpToPx(38), 0),
                range.first,
                range.second,
                0
            )
            // A hidden heading stays in the text at zero size, so later character counts, such as
            // the dropcap line break, still include it.
            if (!displaySettings.showHeadings) {
                textBuilder.setSpan(
                    AbsoluteSizeSpan(0, true),
                    range.first,
                    range.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Strips three kinds of poetry markers in turn. (l) and (li) ranges get hanging indents, where
     * wrapped lines sit 90dp in.
     */
    private fun setPoemStyle(textBuilder: SpannableStringBuilder) {
        // poetry line
        var openTag = "(l)"
        var closeTag = "(/l)"
        var lIndexes = mutableListOf<Pair<Int, Int>>()

        var tagStart: Int = textBuilder.indexOf(openTag, 0, false)
        while (tagStart >= 0) {
            val tagEnd = tagStart + openTag.length
            textBuilder.removeRange(tagStart..tagEnd)

            val closeStart = textBuilder.indexOf(closeTag, 0, false)
            textBuilder.delete(tagStart, tagEnd)
            // the closing tag has moved back by the length of the removed opening tag
            val endingStart = closeStart - openTag.length
            textBuilder.delete(endingStart, closeStart + 1)
            lIndexes.add(Pair(tagStart, endingStart))

            tagStart = textBuilder.indexOf(openTag, 0, false)
        }

        // Only the first line differs. A line containing a "#" verse marker starts 28dp left of
        // the margin, and every other line starts at the margin.
        lIndexes.forEach { range ->
            val charSeq = textBuilder.subSequence(range.first, range.second)
            if (charSeq.contains("#")) {
                // line has verse number, push it all back
                textBuilder.setSpan(
                    LeadingMarginSpan.Standard(-dpToPx(28), dpToPx(90)),
                    range.first,
                    range.second,
                    0
                )
            } else {
                textBuilder.setSpan(
                    LeadingMarginSpan.Standard(0, dpToPx(90)),
                    range.first,
                    range.second,
                    0
                )
            }
        }

        // line with indentation
        openTag = "(li)"
        closeTag = "(/li)"
        var liIndexes = mutableListOf<Pair<Int, Int>>()
        tagStart = textBuilder.indexOf(openTag, 0, false)
        while (tagStart >= 0) {
            val tagEnd = tagStart + openTag.length
            textBuilder.removeRange(tagStart..tagEnd)

            val closeStart = textBuilder.indexOf(closeTag, 0, false)
            textBuilder.delete(tagStart, tagEnd)
            // the closing tag has moved back by the length of the removed opening tag
            val endingStart = closeStart - openTag.length
            textBuilder.delete(endingStart, closeStart + 1)
            liIndexes.add(Pair(tagStart, endingStart))

            tagStart = textBuilder.indexOf(openTag, 0, false)
        }

        // Indented poetry lines start 20dp in, with wrapped lines at 90dp like plain poetry lines.
        liIndexes.forEach { range ->
            textBuilder.setSpan(
                LeadingMarginSpan.Standard(dpToPx(20), dpToPx(90)),
                range.first,
                range.second,
                0
            )
        }

        // slg tags are only stripped, no style is applied
        openTag = "(slg)"
        closeTag = "(/slg)"
        var slgIndexes = mutableListOf<Pair<Int, Int>>()

        tagStart = textBuilder.indexOf(openTag, 0, false)
        while (tagStart >= 0) {
            val tagEnd = tagStart + openTag.length
            textBuilder.removeRange(tagStart..tagEnd)

            val closeStart = textBuilder.indexOf(closeTag, 0, false)
            textBuilder.delete(tagStart, tagEnd)
            // the closing tag has moved back by the length of the removed opening tag
            val endingStart = closeStart - openTag.length
            textBuilder.delete(endingStart, closeStart + 1)
            slgIndexes.add(Pair(tagStart, endingStart))

            tagStart = textBuilder.indexOf(openTag, 0, false)
        }
    }

    /**
     * Collects every "#" position first and styles them afterwards; because only spans are added,
     * no index shifts. Each "#" is shrunk to 20% and made transparent, so it stays in the text for
     * the "N#" searches in addHighlights but is not seen.
     */
    private fun setVerseHashStyle(
        textBuilder: SpannableStringBuilder,
        displaySettings: DisplaySettings
    ) {
        var hashIndexes = mutableListOf<Int>()
        var hashIndex = 0
        while (hashIndex >= 0) {
            // Each search starts one past the previous hit. A -1 result makes continue fall to the
            // loop test, which ends the loop.
            hashIndex = textBuilder.indexOf("#", hashIndex + 1, false)
            if (hashIndex == -1) {
                continue
            }
            hashIndexes.add(hashIndex)
        }

        hashIndexes.forEach { index ->
            textBuilder.setSpan(
                RelativeSizeSpan(0.2f),
                index,
                index + 1,
                0
            )
            textBuilder.setSpan(ForegroundColorSpan(Color.TRANSPARENT), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The zero-size span covers only the "#" character itself, not the digits before it.
            if (!displaySettings.showVerseNumbers) {
                textBuilder.setSpan(
                    AbsoluteSizeSpan(0, true),
                    index,
                    index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Splits the text after the lines beside the dropcap. It finds a break index and inserts a
     * newline there. Text before the break gets the dropcap indent, and text from two characters
     * after it gets the 38dp body indent.
     */
    private fun configureLeadingIndents(
        request: ChapterTextRequest,
        textBuilder: SpannableStringBuilder,
        textViewWidth: Int
    ) {
        val secondLineLastCharIdx = getCharIndexAfterDropcapLines(
            context,
            request.workingChapterData.chapterNum,
            request.displaySettings,
            textBuilder,
            textViewWidth
        )
        // The newline goes in before either span is set, because both span ranges assume the text
        // already contains it.
        insertNewlineAfterSecondLine(textBuilder, secondLineLastCharIdx)
        setLeadingIndentForDropcapLines(request.workingChapterData.chapterNum, secondLineLastCharIdx, textBuilder, request.displaySettings)
        setLeadingIndentForNormalLines(textBuilder, secondLineLastCharIdx)
    }

    /**
     * Find the index of the final character on the second line of text, accounting for
     * the presence of a dropcap.
     */
    @Deprecated("This will have to be replaced if we move to more granular font sizes.")
    private fun getCharIndexAfterDropcapLines(
        context: Context, chapterNumber: Int,
        displaySettings: DisplaySettings, textBuilder: SpannableStringBuilder,
        textViewWidth: Int
    ): Int {
        var firstLineLimit = maxNumCharsAfterDropcap(context, chapterNumber, displaySettings, textViewWidth)

        var secondLineLimit = firstLineLimit * 2
        var finalSecondCharLimit = firstLineLimit

        // Walks back from the character limit to the nearest whitespace, pulling the second-line
        // limit back by the same amount. Needs text longer than the limit and some whitespace
        // before it; otherwise indexing goes out of range.
        while (!textBuilder[finalSecondCharLimit].isWhitespace()) {
            firstLineLimit -= 1
            secondLineLimit -= 1
            finalSecondCharLimit = firstLineLimit
        }

        // Example: a limit of 30 with a space at 27 gives secondLineLimit 57. Text longer than 57
        // is scanned back from 57 to a space at, say, 55, which is returned. Shorter text returns
        // 27.
        if (textBuilder.length > secondLineLimit) {
            finalSecondCharLimit = secondLineLimit
            while (!textBuilder[finalSecondCharLimit].isWhitespace()) {
                finalSecondCharLimit -= 1
            }
        }

        return finalSecondCharLimit
    }

    /**
     * The newline is inserted before the whitespace at that index, which then starts the next
     * line.
     */
    private fun insertNewlineAfterSecondLine(
        textBuilder: SpannableStringBuilder,
        secondLineLastCharIndex: Int
    ) {
        textBuilder.insert(secondLineLastCharIndex, "\n")
    }

    private fun setLeadingIndentForDropcapLines(
        chapterNumber: Int,
        secondLineLastCharIndex: Int,
        textBuilder: SpannableStringBuilder,
        displaySettings: DisplaySettings
    ) {
        // The indent in dp depends on the fontSize string and the chapter number's digit count,
        // and the last else of each branch covers every count other than two or three. Example:
        // chapter 12 at "Large" gives 110dp, and chapter 119 at an unlisted size gives 125dp.
        val numDigitsInChNumber = chapterNumber.toString().length
        val leadingSize: Int = when (displaySettings.fontSize) {
            "Small" -> {
                if (numDigitsInChNumber == 2) {
                    80
                } else if (numDigitsInChNumber == 3) {
                    105
                } else {
                    40
                }
            }

            "Large" -> {
                if (numDigitsInChNumber == 2) {
                    110
                } else if (numDigitsInChNumber == 3) {
                    150
                } else {
                    60
                }
            }

            "Extra Small" -> {
                if (numDigitsInChNumber == 2) {
                    70
                } else if (numDigitsInChNumber == 3) {
                    100
                } else {
                    40
                }
            }

            "Extra Large" -> {
                if (numDigitsInChNumber == 2) {
                    115
                } else if (numDigitsInChNumber == 3) {
                    160
                } else {
                    65
                }
            }

            else -> {
                if (numDigitsInChNumber == 2) {
                    90
                } else if (numDigitsInChNumber == 3) {
                    125
                } else {
                    50
                }
            }
        }

        val horzOffset: Int = dpToPx(leadingSize)
        // The one-argument Standard applies the same margin to first and following lines. The span
        // ends at the inserted newline's index, so it does not cover the newline.
        textBuilder.setSpan(
            LeadingMarginSpan.Standard(horzOffset),
            0,
            secondLineLastCharIndex,
            0
        )
    }

    private fun setLeadingIndentForNormalLines(
        textBuilder: SpannableStringBuilder,
        mFinalSecondCharLimit: Int
    ) {
        // Starts two past the break: one for the inserted newline and one for the whitespace that
        // followed the break. Example: a break at 40 puts the newline at 40 and the whitespace at
        // 41, so the span runs from 42 to the end.
        textBuilder.setSpan(
            LeadingMarginSpan.Standard(dpToPx(38), 0),
            mFinalSecondCharLimit + 2,
            textBuilder.length,
            0
        )
    }

    /**
     * Paints a background from a verse's "N#" marker up to the next verse's marker, so the verse
     * number's digits are included. A highlight whose ref matches several verseSpans entries is
     * applied once per match.
     */
    private fun addHighlights(
        textBuilder: SpannableStringBuilder,
        highlightsData: HighlightsData,
        verseSpans: List<VerseSpan>
    ) {
        highlightsData.highlights.forEach { highlight ->
            val ref = BibleRef.fromVerseId(highlight.verse_location)

            verseSpans.forEach { verseSpan ->
                if (ref == verseSpan.ref) {
                    // Any colour other than "red" or "blue", including unknown values, falls back
                    // to gold.
                    val highlightColor: Int =
                        when (highlight.color) {
                            "red" -> {
                                highlightsData.redHighlightColor
                            }
                            "blue" -> {
                                highlightsData.blueHighlightColor
                            }
                            else -> {
                                highlightsData.goldHighlightColor
                            }
                        }

                    if (ref.isFirstVerseInChapter()) {
                        // There's no preceding "#", so highlight from the start up to verse 2
                        val endVerse = "2#"
                        val end = textBuilder.indexOf(endVerse, 0, false)
                        // If "2#" is missing, end is -1 and nothing is painted.
                        if (textBuilder.isNotEmpty() && end < textBuilder.length && end >= 0) {

                            textBuilder.setSpan(
                                BackgroundColorSpan(highlightColor),
                                0,
                                end,
                                0
                            )
                        }
                    } else {

                        // A ref without a verse is searched as verse 1, that is "1#".
                        val verse = ref.verse ?: 1
                        val start = "$verse#"
                        val end = "${verse + 1}#"
                        val highlightStart = textBuilder.indexOf(start, 0, false)
                        var highlightEnd = textBuilder.indexOf(end, 0, false)

                        // The last verse has no following marker, so its highlight ends at length
                        // - 1 and leaves the final character unpainted. Example: verse 5 runs from
                        // the start of "5#" to the start of "6#".
                        if (highlightEnd == -1) {
                            highlightEnd = textBuilder.length - 1
                        }
                        if (highlightStart < textBuilder.length && highlightEnd < textBuilder.length) {
                            // A missing start marker gives -1, and that highlight is skipped.
                            if (highlightStart >= 0 && highlightEnd >= 0) {
                                textBuilder.setSpan(
                                    BackgroundColorSpan(highlightColor),
                                    highlightStart,
                                    highlightEnd,
                                    0
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * This method must be called last as it will affect the start indexes of all verses.
     */
    private fun trimLeadingNewline(textBuilder: SpannableStringBuilder): SpannableStringBuilder {
        var tempBuilder = textBuilder
        val lineEnding = System.lineSeparator()
        // Removes a single character, and only when the text starts with the line separator.
        // delete edits the builder in place, and the result is cast to
        // CustomSpannableStringBuilder, the type that pseudoHtmlToBuilder creates.
        if (textBuilder.startsWith(lineEnding)) {
            tempBuilder = textBuilder.delete(0, 1) as CustomSpannableStringBuilder
        }
        return tempBuilder
    }
}
