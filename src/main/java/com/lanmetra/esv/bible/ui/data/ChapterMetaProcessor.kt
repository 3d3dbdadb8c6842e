/*
 * Turns a chapter's or text range's pseudo-tagged markup into display metadata on a shared
 * WorkingChapterData. Each step reads and rewrites its pseudoHtml in place. The steps cut out the
 * first section heading, subheading and psalm book heading, then store each in its own field with
 * a show flag. Both entry points run the steps in a fixed order, stripping (dn) markers first so
 * they never reach extracted heading text. A whole chapter also gets its book title and image; a
 * text range has both cleared.
 */
package com.lanmetra.esv.bible.ui.data

import android.text.Html
import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.firstChapterIndex
import com.telvebex.bibleref.getBookChapterFromAbsChapterNum
import com.telvebex.bibleref.getBookTitleFromAbsChapterNum
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings
import com.lanmetra.esv.bible.ui.spans.CustomSpannableStringBuilder
import com.lanmetra.esv.bible.ui.utils.getImageNameIfExists
import com.lanmetra.esv.bible.ui.utils.processLinkableItems
import com.lanmetra.esv.bible.ui.utils.processSmallCapsLowercaseTags
import com.lanmetra.esv.bible.ui.utils.processSmallCapsUppercaseTags
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChapterMetaProcessor
@Inject
constructor() {
    // Each step searches the pseudoHtml left by the steps before it, so removeDivineName must run
    // first.
    fun processChapterMetadata(request: ChapterMetadataRequest) {
        removeDivineName(request.workingChapterData)
        setBookTitleAndImage(request.workingChapterData, request.displaySettings, request.absChapterNum)
        setChapterNumber(request.workingChapterData, request.absChapterNum)
        processSectionHeadings(request.workingChapterData, request.displaySettings, request.linkColor)
        processSectionSubheadings(request.workingChapterData, request.displaySettings)
        processPsalmBookHeading(request.workingChapterData, request.displaySettings)
    }

    // Book title and image name are blanked instead of looked up, and the chapter number comes
    // from the start of the range.
    fun processTextRangeMetadata(request: TextRangeMetadataRequest) {
        removeDivineName(request.workingChapterData)
        request.workingChapterData.bookTitle = ""
        request.workingChapterData.bookImageName = ""
        setChapterNumber(request.workingChapterData, request.range.start.absoluteChapterNum)
        processSectionHeadings(request.workingChapterData, request.displaySettings, request.linkColor)
        processSectionSubheadings(request.workingChapterData, request.displaySettings)
        processPsalmBookHeading(request.workingChapterData, request.displaySettings)
    }

    @Deprecated("Look into removing (dn) psuedo-tags on next text generation iteration.")
    private fun removeDivineName(workingData: FormattedBibleTextSource.WorkingChapterData) {
        // Only the markers are dropped; the text between them stays in the markup.
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(dn)", "")
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(/dn)", "")
    }

    private fun processSectionHeadings(
        workingData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: BibleDisplaySettings,
        linkColor: Int,
    ) {
        // Only the first (h4)...(/h4) pair is considered.
        val startIndex = workingData.pseudoHtml.indexOf("(h4)")
        val endIndex = workingData.pseudoHtml.indexOf("(/h4)")
        val verseIndex = workingData.pseudoHtml.indexOf("class=\"verse\"")
        // The pair is rejected when a tag is missing, when the closing tag is not before the first
        // verse marker, or when the indices leave no room in the string. With no verse marker,
        // verseIndex is -1, so endIndex >= verseIndex holds and no title is taken.
        if (startIndex < 0 ||
            endIndex < 0 ||
            endIndex >= verseIndex ||
            workingData.pseudoHtml.length <= (startIndex + 4) ||
            workingData.pseudoHtml.length <= (endIndex) ||
            workingData.pseudoHtml.length <= startIndex ||
            workingData.pseudoHtml.length <= (endIndex + 5)
        ) {
            workingData.showSectionTitle = false
        } else {
            // This should be pure HTML, once removeDivineName is processed.
            val sectionTitleSrc = workingData.pseudoHtml.substring((startIndex + 4), endIndex)
            // Html.fromHtml gives styled text, and link and small-caps processing run on that
            // builder, with headingSpans passed to the link step.
            val sectionTitle = CustomSpannableStringBuilder(Html.fromHtml(sectionTitleSrc))
            sectionTitle.processLinkableItems(workingData.headingSpans, linkColor, displaySettings)
            sectionTitle.processSmallCapsUppercaseTags()
            sectionTitle.processSmallCapsLowercaseTags()
            workingData.sectionTitle = sectionTitle
            // Example: with (h4)Title(/h4) at the start, startIndex is 0 and endIndex is 9,
            // substring(4, 9) gives Title, and removeRange(0, 14) cuts the whole pair, the +5
            // being the length of (/h4).
            workingData.pseudoHtml = workingData.pseudoHtml.removeRange(startIndex, endIndex + 5)
            // The heading is cut out even when headings are hidden; the setting only decides
            // visibility.
            workingData.showSectionTitle = displaySettings.showHeadings
        }
        // Any pairs left, such as those after the first verse, become real h4 tags in the markup.
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(h4)", "<h4>")
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(/h4)", "</h4>")
    }

    private fun processSectionSubheadings(
        workingData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: BibleDisplaySettings,
    ) {
        val startIndex = workingData.pseudoHtml.indexOf("(h3)")
        val endIndex = workingData.pseudoHtml.indexOf("(/h3)")
        // If the markup has no "<p", indexOf gives -1 and no subheading is accepted, since
        // startIndex is never below -1.
        val startBeforeParagraph = startIndex < workingData.pseudoHtml.indexOf("<p")
        // Rejects missing tags, a closing tag that starts before the opening tag ends, and any
        // subheading not ahead of the first paragraph.
        if (startIndex < 0 ||
            endIndex < 0 ||
            workingData.pseudoHtml.length <= startIndex ||
            workingData.pseudoHtml.length <= endIndex ||
            startIndex + 4 > endIndex ||
            startIndex > endIndex + 5 ||
            !startBeforeParagraph
        ) {
            workingData.showSectionSubtitle = false
        } else {
            // Kept as a plain substring, without the HTML and span processing the section title
            // gets; other (h3) pairs stay in pseudoHtml.
            workingData.sectionSubtitle = workingData.pseudoHtml.substring(startIndex + 4, endIndex)
            workingData.pseudoHtml = workingData.pseudoHtml.removeRange(startIndex, endIndex + 5)

            workingData.showSectionSubtitle = displaySettings.showHeadings
        }
    }

    private fun processPsalmBookHeading(
        workingData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: BibleDisplaySettings,
    ) {
        val startIndex = workingData.pseudoHtml.indexOf("(pb)")
        val endIndex = workingData.pseudoHtml.indexOf("(/pb)")
        // Same checks as for subheadings but with no position limit, so the first (pb) pair
        // anywhere in the markup is taken.
        if (startIndex < 0 ||
            endIndex < 0 ||
            workingData.pseudoHtml.length <= startIndex ||
            workingData.pseudoHtml.length <= endIndex ||
            startIndex + 4 > endIndex ||
            startIndex > endIndex + 5
        ) {
            workingData.showPsalmBook = false
        } else {
            workingData.psalmBook = workingData.pseudoHtml.substring(startIndex + 4, endIndex)
            workingData.pseudoHtml = workingData.pseudoHtml.removeRange(startIndex, endIndex + 5)

            workingData.showPsalmBook = displaySettings.showHeadings
        }
    }

    private fun setBookTitleAndImage(
        workingChapterData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: BibleDisplaySettings,
        @AbsoluteChapterNum absChapterNum: Int,
    ) {
        // Lookups in this method use absChapterNum + 1, while setChapterNumber passes the number
        // unchanged.
        val absChapterNumAdjusted = absChapterNum + 1
        // The book title is shown only when the adjusted number is in firstChapterIndex, and the
        // image also needs showBookIllustrations.
        val isChapterOne = firstChapterIndex.contains(absChapterNumAdjusted)
        workingChapterData.bookTitle = getBookTitleFromAbsChapterNum(absChapterNumAdjusted)
        workingChapterData.showBookTitle = isChapterOne

        // An empty name marks that no image was found.
        workingChapterData.bookImageName = getImageNameIfExists(absChapterNumAdjusted) ?: ""
        workingChapterData.showBookImage = isChapterOne && displaySettings.showBookIllustrations
    }

    private fun setChapterNumber(
        workingChapterData: FormattedBibleTextSource.WorkingChapterData,
        @AbsoluteChapterNum absChapterNum: Int,
    ) {
        workingChapterData.chapterNum = getBookChapterFromAbsChapterNum(absChapterNum)
    }
}
