/*
 * Turns a chapter's pseudo-HTML, held in the request's WorkingChapterData, into a styled
 * SpannableStringBuilder that is stored back in its formattedChapterText. Both public entry points
 * run the same chain of steps. First, paragraph breaks are optionally added before verse anchors
 * and the text is parsed with Html.fromHtml. Next, a series of SpannableStringBuilder extensions
 * find parenthesised pseudo-tags, delete them and put spans over the text they enclosed. Drop-cap
 * indents, verse highlights and a leading-newline trim come last. Order matters because each step
 * deletes or inserts characters, and later steps search the edited text by index.
 */
package com.lanmetra.esv.bible.ui.data

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.core.content.res.ResourcesCompat

import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.getBookChapterFromAbsChapterNum
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings
import com.lanmetra.esv.bible.ui.spans.CustomLineHeightSpan
import com.lanmetra.esv.bible.ui.spans.CustomSpannableStringBuilder
import com.lanmetra.esv.bible.ui.spans.HeaderSpannable
import com.lanmetra.esv.bible.ui.spans.VerseSpan
import com.lanmetra.esv.bible.ui.utils.maxNumCharsAfterDropcap
import com.lanmetra.esv.bible.ui.utils.processLinkableItems
import com.lanmetra.esv.bible.ui.utils.processSmallCapsLowercaseTags
import com.lanmetra.esv.bible.ui.utils.processSmallCapsUppercaseTags
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.lanmetra.esv.ui.R
import com.lanmetra.esv.ui.utils.dpToPx

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The singleton keeps no per-call state of its own; everything it changes lives on the request's
 * working data. Context supplies the drop-cap font and character estimate, refNavigator finds the
 * verse after a range's end, and tagMechanic repairs HTML left after slicing a range.
 */
@Singleton
class BiblePassageTextProcessor @Inject constructor(

    @ApplicationContext private val context: Context,
    private val refNavigator: BibleRefNavigator,
    private val tagMechanic: TagMechanic
) {
    /**
     * Formats a whole chapter; unlike processTextRange, the drop-cap indent step always runs here,
     * with displayChapterNumber true.
     */
    fun processChapterText(request: ChapterTextRequest) {
        with(request) {
            // Must run before parsing, because the inserted <p> tags only take effect when
            // Html.fromHtml sees them.
            if (displaySettings.oneVersePerLine) {
                configureForVerseByVerseDisplay(workingChapterData)
            }
            val builder = workingChapterData.pseudoHtml.pseudoHtmlToBuilder()
            builder.setRedLetters(redLetterTextColor, displaySettings)
            // Runs after parsing so that runs of line breaks, such as those left around
            // paragraphs, shrink to a single break before any index-based step.
            builder.removeLineSeparator()
            builder.processSmallCapsUppercaseTags()
            builder.processSmallCapsLowercaseTags()
            builder.setHThreeStyle(headingTextColor, displaySettings)
            // Poem margins test for '#' verse markers, which are still in the text at this point
            // and are only shrunk, never removed, by setVerseHashStyle.
            builder.setPoemStyle(workingChapterData.showChapterNumber)
            builder.setVerseHashStyle(displaySettings)
            builder.processLinkableItems(
                textSpans = workingChapterData.textSpans,
                linkColor = linkColor,
                displaySettings = displaySettings
            )
            // Runs after every tag deletion, because the split point it computes is a character
            // index into the final text and a newline is inserted there.
            builder.configureLeadingIndents(
                displayChapterNumber = true,
                absChapterNum = absChapterNum,
                displaySettings = displaySettings,
                textViewWidth = textViewWidth
            )
            // Highlights are located by searching the text for digit-plus-'#' verse markers, so
            // this must follow every step that edits characters.
            builder.addHighlights(highlightsData, workingChapterData.textSpans.verseSpans)
            // Removes the newline that insertNewlineAfterSecondLine puts at index 0 when no split
            // point was found, or any other leading break.
            builder.trimLeadingNewline()
            // The builder was edited in place, so it is stored directly and trimLeadingNewline's
            // return value is not needed.
            workingChapterData.formattedChapterText = builder
        }
    }

    /**
     * Formats only the verses in request.range. The pseudo-HTML is cut down first, and the drop
     * cap uses the chapter of the range's first verse only when showChapterNumber is set.
     */
    fun processTextRange(request: TextRangeRequest) {
        with(request) {
            workingChapterData.trimToRange(range)
            if (displaySettings.oneVersePerLine) {
                configureForVerseByVerseDisplay(workingChapterData)
            }
            val builder = workingChapterData.pseudoHtml.pseudoHtmlToBuilder()
            builder.setRedLetters(redLetterTextColor, displaySettings)
            builder.removeLineSeparator()
            builder.processSmallCapsUppercaseTags()
            builder.processSmallCapsLowercaseTags()
            builder.setHThreeStyle(headingTextColor, displaySettings)
            builder.setPoemStyle(workingChapterData.showChapterNumber)
            builder.setVerseHashStyle(displaySettings)
            builder.processLinkableItems(
                textSpans = workingChapterData.textSpans,
                linkColor = linkColor,
                displaySettings = displaySettings
            )
            builder.configureLeadingIndents(
                displayChapterNumber = workingChapterData.showChapterNumber,
                absChapterNum = range.start.absoluteChapterNum,
                displaySettings = displaySettings,
                textViewWidth = textViewWidth
            )
            builder.addHighlights(highlightsData, workingChapterData.textSpans.verseSpans)
            builder.trimLeadingNewline()
            workingChapterData.formattedChapterText = builder
        }
    }

    /**
     * Puts a <p> before each verse anchor whose href is eight digits, keeping the href, so
     * Html.fromHtml starts each verse in its own paragraph. For example, <a href="NNNNNNNN">
     * becomes <p><a href="NNNNNNNN">.
     */
    private fun configureForVerseByVerseDisplay(workingChapterData: FormattedBibleTextSource.WorkingChapterData) {
        val pattern = Regex("<a href=\"(\\d{8})\">")

        workingChapterData.pseudoHtml = pattern.replace(workingChapterData.pseudoHtml) { result ->
            val group = result.groups[1]
            "<p><a href=\"${group?.value}\">"
        }
    }

    /**
     * Manipulates the workingChapterData.pseudoHtml string so that it only includes the verses in the given range
     */
    private fun FormattedBibleTextSource.WorkingChapterData.trimToRange(range: BibleRefRange) {
        // The slice runs from the first verse's anchor up to, but not including, the anchor of the
        // verse that refNavigator reports after the range's end.
        val firstAnchor = range.start.verseId
        val lastAnchor = refNavigator.getVerseAfter(range.end)?.verseId ?: ""

        val firstAnchorStart = pseudoHtml.indexOf("<a href=\"$firstAnchor\">")
        val lastAnchorStart =
            pseudoHtml.indexOf("<a href=\"$lastAnchor\">", startIndex = firstAnchorStart + 1)

        // When that anchor is not found after the first one, the slice keeps everything to the end
        // of the text.
        val endIndex = if (lastAnchorStart == -1) pseudoHtml.length else lastAnchorStart

        pseudoHtml = pseudoHtml.substring(startIndex = firstAnchorStart, endIndex = endIndex)

        // Drops whatever follows the last closing anchor in the slice; the +4 keeps the four
        // characters of </a> itself.
        val lastClosingTagIndex = pseudoHtml.lastIndexOf("</a>")
        pseudoHtml = pseudoHtml.substring(startIndex = 0, endIndex = lastClosingTagIndex + 4)

        // A slice cut at anchor positions can leave tags unbalanced, so it is passed to
        // tagMechanic.fixMismatchedTags. If that throws, the exception is logged and the
        // unrepaired slice is kept.
        try {
            pseudoHtml = tagMechanic.fixMismatchedTags(pseudoHtml)
        } catch (e: Exception) {
            CedarLog.exception(e)
        }
    }

    // Extension functions to SpannableStringBuilder follow that turn the pseudo-tags in the text into spans.

    private fun String.pseudoHtmlToBuilder(): SpannableStringBuilder {
        // Wraps the parsed result in CustomSpannableStringBuilder, the type that
        // trimLeadingNewline later casts back to.
        return CustomSpannableStringBuilder(Html.fromHtml(this))
    }

    private fun SpannableStringBuilder.setRedLetters(
        redLetterTextColor: Int,
        displaySettings: BibleDisplaySettings
    ) {
        // Ranges are plain start/end pairs applied only after all tags are stripped. They stay
        // correct because each later tag pair is found further along, so its deletions fall after
        // the ranges already recorded, as long as pairs don't overlap.
        val redLetterRanges: MutableList<Pair<Int, Int>> = mutableListOf()
        var startTagIndex = this.indexOf("(woc)")
        while (startTagIndex >= 0) {
            this.removeRange(startTagIndex..(startTagIndex + 5))
            val endTagIndex = this.indexOf("(/woc)")
            // Deleting the 5-character opening tag shifts the closing tag 5 places left; the next
            // delete then removes the 6 characters of (/woc). Example: a(woc)bc(/woc)d gives start
            // 1 and end 8, the text becomes abcd, and the range is 1..3, covering bc.
            this.delete(startTagIndex, startTagIndex + 5)
            this.delete(endTagIndex - 5, endTagIndex + 1)

            redLetterRanges.add(Pair(startTagIndex, endTagIndex - 5))
            startTagIndex = this.indexOf("(woc)")
        }

        // The tags are stripped in every case; the colour is applied only when the red-letter
        // setting is on.
        if (displaySettings.redLetter) {
            for (range in redLetterRanges) {
                this.setSpan(
                    ForegroundColorSpan(redLetterTextColor),
                    range.first,
                    range.second,
                    0
                )
            }
        }
    }

    private fun SpannableStringBuilder.removeLineSeparator() {
        // On Android this is normally a single \n. Each pass deletes one character of a doubled
        // separator, so a\n\n\nb becomes a\nb after two passes, and the loop stops once indexOf
        // returns -1.
        val separator = System.getProperty("line.separator")!!
        var index = 0
        while (index >= 0) {
            index = this.indexOf("$separator$separator")
            if (index != -1)
                this.delete(index, index + 1)
        }
    }

    private fun SpannableStringBuilder.setHThreeStyle(
        headingTextColor: Int,
        displaySettings: BibleDisplaySettings,
    ) {
        val headingRanges: MutableList<Pair<Int, Int>> = mutableListOf()
        var startTagIndex = this.indexOf("(h3)")
        while (startTagIndex >= 0) {
            this.removeRange(startTagIndex..(startTagIndex + 4))
            val endTagIndex = this.indexOf("(/h3)")
            this.delete(startTagIndex, startTagIndex + 4)
            // Same stripping arithmetic as setRedLetters, with a 4-character (h3) and a
            // 5-character (/h3).
            this.delete(endTagIndex - 4, endTagIndex + 1)

            headingRanges.add(Pair(startTagIndex, endTagIndex - 4))
            startTagIndex = this.indexOf("(h3)")
        }

        for (range in headingRanges) {
            this.setSpan(StyleSpan(Typeface.ITALIC), range.first, range.second, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // At font size 30 or above, headings get line height 40 and HeaderSpannable value 40;
            // otherwise they get 30 and 20.
            if (displaySettings.fontSize >= 30F) {
                this.setSpan(CustomLineHeightSpan(40), range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(HeaderSpannable(40, headingTextColor), range.first, range.second, 0)
            } else {
                this.setSpan(CustomLineHeightSpan(30), range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(HeaderSpannable(20, headingTextColor), range.first, range.second, 0)
            }
            this.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                range.first,
                range.second,
                0
            )
            // Stacked leading margins add up. This negative 38dp first-line margin cancels the
            // 38dp first-line indent that setLeadingIndentForNormalLines later puts over text
            // after the drop-cap lines, so a heading there starts at the left edge.
            this.setSpan(
                LeadingMarginSpan.Standard(-38.dpToPx(), 0),
                range.first,
                range.second,
                0
            )

            // Hidden headings keep their characters in the text but are drawn at size 0.
            if (!displaySettings.showHeadings)
                this.setSpan(AbsoluteSizeSpan(0, true), range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun SpannableStringBuilder.setPoemStyle(
        showChapterNumber: Boolean,
    ) {
        var startTagIndex = this.indexOf("(l)")
        val lRanges: MutableList<Pair<Int, Int>> = mutableListOf()
        while (startTagIndex >= 0) {
            this.removeRange(startTagIndex..(startTagIndex + 3))
            val endTagIndex = this.indexOf("(/l)")
            this.delete(startTagIndex, startTagIndex + 3)
            // (l) is 3 characters and (/l) is 4, hence the -3 shift and the +1 on the end delete.
            this.delete(endTagIndex - 3, endTagIndex + 1)

            lRanges.add(Pair(startTagIndex, endTagIndex - 3))
            startTagIndex = this.indexOf("(l)")
        }
        for (range in lRanges) {
            val lineSeg = this.subSequence(range.first, range.second)
            // A poem line containing '#' holds a verse marker. It gets a -28dp first line and 90dp
            // for wrapped lines only when a chapter number is shown, and no margin otherwise.
            if (lineSeg.contains("#")) {
                if (showChapterNumber) {
                    this.setSpan(
                        LeadingMarginSpan.Standard(-28.dpToPx(), 90.dpToPx()),
                        range.first,
                        range.second,
                        0
                    )
                }
                continue
            } else {
                // Lines without a verse marker start at the margin and wrap with a 90dp hanging
                // indent.
                this.setSpan(
                    LeadingMarginSpan.Standard(0, 90.dpToPx()),
                    range.first,
                    range.second,
                    0
                )
            }
        }

        // li
        var liStartTagIndex = this.indexOf("(li)")
        val liRanges: MutableList<Pair<Int, Int>> = mutableListOf()
        while (liStartTagIndex >= 0) {
            this.removeRange(liStartTagIndex..(liStartTagIndex + 4))
            val liEndTagIndex = this.indexOf("(/li)")
            this.delete(liStartTagIndex, liStartTagIndex + 4)
            this.delete(liEndTagIndex - 4, liEndTagIndex + 1)

            liRanges.add(Pair(liStartTagIndex, liEndTagIndex - 4))
            liStartTagIndex = this.indexOf("(li)")
        }
        for (range in liRanges) {
            // List items start 20dp in and wrap at 90dp.
            this.setSpan(
                LeadingMarginSpan.Standard(20.dpToPx(), 90.dpToPx()),
                range.first,
                range.second,
                0
            )
        }

        // slg
        var slgStartTagIndex = this.indexOf("(slg)")
        val slgRanges: MutableList<Pair<Int, Int>> = mutableListOf()
        // (slg) is 5 characters and (/slg) is 6, stripped with the same index arithmetic.
        while (slgStartTagIndex >= 0) {
            this.removeRange(slgStartTagIndex..(slgStartTagIndex + 5))
            val slgEndTagIndex = this.indexOf("(/slg)")
            this.delete(slgStartTagIndex, slgStartTagIndex + 5)
            this.delete(slgEndTagIndex - 5, slgEndTagIndex + 1)

            slgRanges.add(Pair(slgStartTagIndex, slgEndTagIndex - 5))
            slgStartTagIndex = this.indexOf("(slg)")
        }
    }

    private fun SpannableStringBuilder.setVerseHashStyle(
        displaySettings: BibleDisplaySettings,
    ) {
        var startTagIndex = 0
        val versesIndices: MutableList<Int> = mutableListOf()
        while (startTagIndex >= 0) {
            // Collects the index of each '#' by searching from one past the previous hit, until
            // indexOf returns -1.
            startTagIndex = this.indexOf("#", startIndex = startTagIndex + 1)
            if (startTagIndex != -1)
                versesIndices.add(startTagIndex)
        }

        // Verse markers stay in the text so indices are preserved; they are shrunk and made transparent,
        // and reduced to size 0 when verse numbers are hidden.
        for (index in versesIndices) {
            this.setSpan(RelativeSizeSpan(0.2F), index, index + 1, 0)
            this.setSpan(ForegroundColorSpan(Color.TRANSPARENT), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!displaySettings.showVerseNumbers) {
                this.setSpan(AbsoluteSizeSpan(0, true), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun SpannableStringBuilder.configureLeadingIndents(
        displayChapterNumber: Boolean,
        @AbsoluteChapterNum absChapterNum: Int,
        displaySettings: BibleDisplaySettings,
        textViewWidth: Int
    ) {
        // processChapterText always passes true here, while processTextRange passes
        // showChapterNumber, so a range without it gets no inserted newline and no drop-cap
        // margins.
        if (displayChapterNumber) {
            val chapterNumber = getBookChapterFromAbsChapterNum(absChapterNum)
            // The newline insertion and both margin spans all key off this one split index, so
            // they must share it and run in this order.
            val secondLineLastCharIndex = getCharIndexAfterDropcapLines(
                context = context,
                chapterNumber = chapterNumber,
                displaySettings = displaySettings,
                textBuilder = this,
                textViewWidth = textViewWidth
            )
            insertNewlineAfterSecondLine(this, secondLineLastCharIndex)
            setLeadingIndentForDropcapLines(
                chapterNumber = chapterNumber,
                secondLineLastCharIndex = secondLineLastCharIndex,
                textBuilder = this,
                displaySettings = displaySettings
            )
            setLeadingIndentForNormalLines(
                textBuilder = this,
                secondLineLastCharIndex = secondLineLastCharIndex
            )
        }
    }

    @Deprecated("This will have to be replaced if we move to more granular font sizes.")
    private fun getCharIndexAfterDropcapLines(
        context: Context,
        chapterNumber: Int,
        displaySettings: BibleDisplaySettings,
        textBuilder: SpannableStringBuilder,
        textViewWidth: Int
    ): Int {

        val maxNumChars = context.maxNumCharsAfterDropcap(
            chapterNumber = chapterNumber,
            displaySettings = displaySettings,
            textViewWidth = textViewWidth
        )

        // charLimit starts at two lines' worth and falls in step with charIndexLimit, so after the
        // word search it equals maxNumChars plus the first break. Example: maxNumChars 30 with a
        // space at 27 leaves charIndexLimit 27 and charLimit 57; the second search then steps back
        // from 57 to the nearest whitespace, say 54, which is returned.
        var charLimit = maxNumChars * 2
        var charIndexLimit = maxNumChars

        // Word boundary search: step back to the nearest whitespace, moving charLimit along.
        while (charIndexLimit >= 0 && charIndexLimit < textBuilder.length) {
            if (textBuilder[charIndexLimit].isWhitespace()) {
                break
            }
            charLimit -= 1
            charIndexLimit -= 1
        }

        // Search backwards from charLimit until whitespace is found.
        if (charLimit >= 0 && charLimit < textBuilder.length) {
            // If the text is not longer than charLimit, this block is skipped and the first-line
            // break (27 in the example) is returned instead.
            charIndexLimit = charLimit
            while (charIndexLimit >= 0 && !textBuilder[charIndexLimit].isWhitespace()) {
                charIndexLimit -= 1
            }
        }

        // Text not longer than maxNumChars, or text with no whitespace found by either search,
        // ends up here and yields 0.
        if (charIndexLimit < 0 || charIndexLimit >= textBuilder.length) {
            charIndexLimit = 0
        }

        return charIndexLimit
    }

    private fun insertNewlineAfterSecondLine(
        textBuilder: SpannableStringBuilder,
        secondLineLastCharIndex: Int
    ) {
        // The newline goes in before the whitespace character at the split index, so that
        // whitespace now begins the following line.
        textBuilder.insert(secondLineLastCharIndex, "\n")
    }

    private fun setLeadingIndentForDropcapLines(
        chapterNumber: Int,
        secondLineLastCharIndex: Int,
        textBuilder: SpannableStringBuilder,
        displaySettings: BibleDisplaySettings
    ) {
        // Measures the chapter number's digits in the sentinel_book font at three times the
        // display font size; for example, font size 20 is measured at 60dp converted to pixels.
        val chapterNumberDigitsSize =
            Paint().run {
                this.typeface = ResourcesCompat.getFont(context, R.font.sentinel_book)
                this.textSize = (displaySettings.fontSize * 3).dpToPx().toFloat()
                this.measureText(chapterNumber.toString()).toInt()
            }
        // Every line from index 0 up to the split index is pushed right by the digits' width plus
        // this 8dp gap.
        val additionalSpace = 8.dpToPx()
        val totalSpace = chapterNumberDigitsSize + additionalSpace
        textBuilder.setSpan(
            LeadingMarginSpan.Standard(totalSpace),
            0,
            secondLineLastCharIndex,
            0
        )
    }

    private fun setLeadingIndentForNormalLines(
        textBuilder: SpannableStringBuilder,
        secondLineLastCharIndex: Int
    ) {
        // Example: split index 54 puts the newline at 54 and the moved whitespace at 55, so the
        // span covers 56 to the end. Standard(38dp, 0) indents only the first line of each
        // paragraph.
        textBuilder.setSpan(
            LeadingMarginSpan.Standard(38.dpToPx(), 0),
            secondLineLastCharIndex + 2, // Account for inserted newline character in call.
            textBuilder.length,
            0
        )
    }

    private fun SpannableStringBuilder.addHighlights(
        highlightsData: HighlightsData,
        verseSpans: List<VerseSpan>
    ) {
        // Each highlight colours only the verse at its startRef, and only when a verse span in the
        // text has that exact ref; the span is set once per matching verse span.
        for (highlight in highlightsData.highlights) {
            val highlightStartRef = highlight.startRef
            for (verseSpan in verseSpans) {
                if (highlightStartRef == verseSpan.ref) {
                    // Colours not listed here fall back to the blue highlight colour.
                    val color = when (highlight.color) {
                        HighlightColor.Red -> highlightsData.redHighlightColor
                        HighlightColor.Blue -> highlightsData.blueHighlightColor
                        HighlightColor.Yellow -> highlightsData.yellowHighlightColor
                        HighlightColor.LegacyHighlightColor.Green -> highlightsData.greenHighlightColor
                        HighlightColor.LegacyHighlightColor.Purple -> highlightsData.purpleHighlightColor
                        HighlightColor.LegacyHighlightColor.Gold -> highlightsData.goldHighlightColor
                        else -> {
                            highlightsData.blueHighlightColor
                        }
                    }
                    // The first verse runs from the start of the text to the 2# marker; if that
                    // marker is missing, nothing is coloured.
                    if (highlightStartRef.isFirstVerseInChapter) {
                        val nextVerse = "2#"
                        val verseEndIndex = this@addHighlights.indexOf(nextVerse)
                        if (this@addHighlights.length > 0 &&
                            verseEndIndex < this@addHighlights.length &&
                            verseEndIndex >= 0
                        ) {
                            this@addHighlights.setSpan(
                                BackgroundColorSpan(color),
                                0,
                                verseEndIndex,
                                0
                            )
                        }
                        continue
                    }
                    // Other verses are found by their marker text: for verse 5 the span runs from
                    // the first 5# to the first 6#. A null verse number is treated as 1.
                    val highlightVerse = highlightStartRef.verse ?: 1
                    val verseStartIndex = "$highlightVerse#"
                    val nextVerseStartIndex = "${highlightVerse + 1}#"
                    val verseStartIndexNumeric =
                        this@addHighlights.indexOf(verseStartIndex)
                    var nextVerseStartIndexNumeric =
                        this@addHighlights.indexOf(nextVerseStartIndex)
                    if (nextVerseStartIndexNumeric == -1) // If the highlight was the last verse in the range or chapter
                        // With no following marker, the span stops one character before the end of
                        // the text.
                        nextVerseStartIndexNumeric = this@addHighlights.length - 1
                    // Skips the highlight when the verse's own marker is not found, so indexOf's
                    // -1 never reaches setSpan.
                    if (verseStartIndexNumeric < this@addHighlights.length &&
                        nextVerseStartIndexNumeric < this@addHighlights.length &&
                        verseStartIndexNumeric >= 0 &&
                        nextVerseStartIndexNumeric >= 0
                    ) {
                        this@addHighlights.setSpan(
                            BackgroundColorSpan(color),
                            verseStartIndexNumeric,
                            nextVerseStartIndexNumeric,
                            0
                        )
                    }
                }
            }
        }
    }

    private fun SpannableStringBuilder.trimLeadingNewline(): SpannableStringBuilder {
        // Only the first character is deleted, matching a single-character separator. The cast
        // relies on the builder having been created by pseudoHtmlToBuilder.
        return if (this.startsWith(System.lineSeparator())) this.delete(0, 1) as CustomSpannableStringBuilder else this
    }
}
