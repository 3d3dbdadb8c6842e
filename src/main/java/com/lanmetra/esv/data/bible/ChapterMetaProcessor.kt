/*
 * Takes a chapter's working data, removes divine-name pseudo-tags, and sets the book title, image
 * and chapter number from the absolute chapter number. It then moves the first section heading,
 * subheading and psalm book heading out of the pseudo-HTML into their own fields. Each step
 * rewrites pseudoHtml in place, so each later step searches the text the earlier ones left behind.
 * No step shares its indexes with another: each one finds its own positions again. Headings are
 * marked visible only when the display settings turn headings on.
 */
package com.lanmetra.esv.data.bible

import android.text.Html
import android.text.Spanned
import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.getBookChapterFromAbsChapterNum
import com.telvebex.bibleref.getBookTitleFromAbsChapterNum
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.utils.CustomSpannableStringBuilder
import com.lanmetra.esv.utils.getImageNameIfExists
import com.lanmetra.esv.utils.processLinkableItems
import com.lanmetra.esv.utils.processSmallCapsLowercaseTags
import com.lanmetra.esv.utils.processSmallCapsUppercaseTags
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChapterMetaProcessor @Inject constructor() {
    /**
     * Order matters here. The divine-name markers are removed first, so they never end up inside
     * an extracted heading. The h4 heading is cut out, and its leftover tags converted, before the
     * subheading and psalm book searches run on that shortened text.
     */
    fun processChapterMetadata(request: ChapterMetadataRequest) {
        removeDivineName(request.workingChapterData)
        setBookTitleAndImage(
            request.workingChapterData, request.displaySettings, request.absChapterNum
        )
        setChapterNumber(request.workingChapterData, request.absChapterNum)
        processSectionHeadings(
            request.workingChapterData,
            request.displaySettings,
            request.linkColor
        )
        processSectionSubheadings(request.workingChapterData, request.displaySettings)
        processPsalmBookHeading(request.workingChapterData, request.displaySettings)
    }

    @Deprecated("Look into removing (dn) psuedo-tags on next text generation iteration.")
    private fun removeDivineName(workingData: FormattedBibleTextSource.WorkingChapterData) {
        // Only the opening and closing markers are dropped; the words between them stay in the
        // text.
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(dn)", "")
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(/dn)", "")
    }

    private fun processSectionHeadings(
        workingData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: DisplaySettings,
        linkColor: Int
    ) {
        val headerStartIndex = workingData.pseudoHtml.indexOf("(h4)")
        val headerEndIndex = workingData.pseudoHtml.indexOf("(/h4)")
        // If the text has no verse marker, this is -1, so the headerEndIndex >= verseIndex test
        // rejects every heading.
        val verseIndex = workingData.pseudoHtml.indexOf("class=\"verse\"")

        // These skip the four-character opening tag and the five-character closing tag. Example:
        // with (h4) at 10 and (/h4) at 20, the title is taken from 14 until 20, and the cut spans
        // 10 until 25.
        val headerStartPlusCount = headerStartIndex + 4
        val headerEndPlusCount = headerEndIndex + 5

        // Only take a heading that ends before the first verse
        if (headerStartIndex < 0 || headerEndIndex < 0 || headerEndIndex >= verseIndex ||
            workingData.pseudoHtml.length <= headerStartPlusCount ||
            workingData.pseudoHtml.length <= headerEndIndex ||
            workingData.pseudoHtml.length <= headerStartIndex ||
            workingData.pseudoHtml.length <= headerEndPlusCount
        ) {
            workingData.showSectionTitle = false
        } else {
            // Extract the section header and format it
            val headerContent =
                workingData.pseudoHtml.substring(headerStartPlusCount, headerEndIndex)
            // The heading text is parsed as HTML. Link and small-caps markers are then applied to
            // the spanned result, and that result is what is stored as sectionTitle.
            val headerContentSpanned: Spanned = Html.fromHtml(headerContent)
            val formattedHeader = CustomSpannableStringBuilder(headerContentSpanned)

            processLinkableItems(formattedHeader, workingData, linkColor, displaySettings)
            processSmallCapsUppercaseTags(formattedHeader)
            processSmallCapsLowercaseTags(formattedHeader)

            workingData.sectionTitle = formattedHeader

            // Remove the section header contents from the text
            workingData.pseudoHtml =
                workingData.pseudoHtml.replaceRange(headerStartIndex, headerEndPlusCount, "")
                    .toString()
            // Shown only while headings are on, like the subtitle and psalm book.
            workingData.showSectionTitle = displaySettings.showHeadings
        }

        // Convert any remaining pseudo-tag heading tags to html tags
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(h4)", "<h4>")
        // Every other h4 pair, including one rejected above, stays in the body as real h4 markup
        // instead of being moved out.
        workingData.pseudoHtml = workingData.pseudoHtml.replace("(/h4)", "</h4>")
    }

    private fun processSectionSubheadings(
        workingData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: DisplaySettings
    ) {
        val subHeaderStartIndex = workingData.pseudoHtml.indexOf("(h3)")
        val subHeaderEndIdx = workingData.pseudoHtml.indexOf("(/h3)")
        val subTitleStartIdx = subHeaderStartIndex + 4
        val subTitleEndIdx = subHeaderEndIdx + 5
        val paragraphIndex = workingData.pseudoHtml.indexOf("<p")
        // A subheading counts only if it opens before the first paragraph tag. If there is no
        // paragraph tag, paragraphIndex is -1 and this test fails.
        val condition1 = subHeaderStartIndex < paragraphIndex

        // The index-order checks also reject a closing tag found before the opening one, because
        // then the title start would lie past the end index.
        if (subHeaderStartIndex < 0 || subHeaderEndIdx < 0 || workingData.pseudoHtml.length <= subHeaderStartIndex || workingData.pseudoHtml.length <= subHeaderEndIdx || subTitleStartIdx > subHeaderEndIdx || subHeaderStartIndex > subTitleEndIdx || !condition1
        ) {
            workingData.showSectionSubtitle = false
        } else {
            // Extract the section subheader text
            val headerContent = workingData.pseudoHtml.substring(subTitleStartIdx, subHeaderEndIdx)
            // Unlike the section heading, the subtitle keeps its raw text, with no HTML parsing
            // and no link processing.
            workingData.sectionSubtitle = headerContent

            // Remove the section subheader content from the text
            workingData.pseudoHtml =
                workingData.pseudoHtml.replaceRange(subHeaderStartIndex, subTitleEndIdx, "")
                    .toString()
            workingData.showSectionSubtitle = displaySettings.showHeadings
        }
    }

    private fun processPsalmBookHeading(
        workingData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: DisplaySettings
    ) {
        // Only the first (pb) pair is handled, and unlike the headings it has no limit on where in
        // the text it may appear.
        val psalmBookHeadingStartIndex = workingData.pseudoHtml.indexOf("(pb)")
        val psalmBookTitleEndIdx = workingData.pseudoHtml.indexOf("(/pb)")
        val psalmBookTitleStartIdx = psalmBookHeadingStartIndex + 4
        val psalmBookHeadingEndIdx = psalmBookTitleEndIdx + 5

        if (psalmBookHeadingStartIndex < 0 || psalmBookTitleEndIdx < 0 ||
            workingData.pseudoHtml.length <= psalmBookHeadingStartIndex ||
            workingData.pseudoHtml.length <= psalmBookTitleEndIdx ||
            psalmBookTitleStartIdx > psalmBookTitleEndIdx ||
            psalmBookHeadingStartIndex > psalmBookHeadingEndIdx
        ) {
            workingData.showPsalmBook = false
        } else {
            val psalmBookTitle =
                workingData.pseudoHtml.substring(psalmBookTitleStartIdx, psalmBookTitleEndIdx)
            workingData.psalmBook = psalmBookTitle

            // Remove the psalm book contents from the text
            workingData.pseudoHtml = workingData.pseudoHtml.replaceRange(
                psalmBookHeadingStartIndex, psalmBookHeadingEndIdx, ""
            ).toString()
            workingData.showPsalmBook = displaySettings.showHeadings
        }
    }

    private fun setBookTitleAndImage(
        workingChapterData: FormattedBibleTextSource.WorkingChapterData,
        displaySettings: DisplaySettings, @AbsoluteChapterNum absChapterNum: Int
    ) {
        val firstChapterIndex = com.telvebex.bibleref.firstChapterIndex
        val chapterToCheck = absChapterNum + 1
        // The title is always set, but the title and the image are flagged visible only when
        // chapterToCheck is in firstChapterIndex.
        val containsBookInfo = firstChapterIndex.contains(chapterToCheck)

        workingChapterData.bookTitle = getBookTitleFromAbsChapterNum(chapterToCheck)
        workingChapterData.showBookTitle = containsBookInfo
        // When there is no image, the name is stored as an empty string rather than null.
        workingChapterData.bookImageName = getImageNameIfExists(chapterToCheck) ?: ""
        workingChapterData.showBookImage = containsBookInfo && displaySettings.showBookIllustrations
    }

    private fun setChapterNumber(
        workingChapterData: FormattedBibleTextSource.WorkingChapterData,
        @AbsoluteChapterNum absChapterNum: Int
    ) {
        // This uses absChapterNum as passed in, without the +1 offset applied for the title and
        // image.
        workingChapterData.chapterNum = getBookChapterFromAbsChapterNum(absChapterNum)
    }
}
