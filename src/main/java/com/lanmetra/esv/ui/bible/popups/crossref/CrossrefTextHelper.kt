/*
 * Adapts BibleTextHelper for the cross-reference popup by overriding the build order, the
 * character limit, poem-tag handling and the indent after the limit. createText runs the inherited
 * markup steps on mStrBuilder in a fixed order. It then derives mFinalSecondCharLimit from the
 * resulting text, before the paragraph, margin, highlight and view steps run. Margin widths are dp
 * values converted to pixels for this context.
 */
package com.lanmetra.esv.ui.bible.popups.crossref

import android.content.Context
import android.text.style.LeadingMarginSpan

import com.lanmetra.esv.data.bible.BibleTextRepository
import com.lanmetra.esv.models.AbsoluteChapterNum
import com.lanmetra.esv.to_be_refactored.BibleViewHolder
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.bible.BibleTextHelper
import com.lanmetra.esv.utils.StringHelper

class CrossrefTextHelper(
    frag: BibleFragment,
    context: Context,
    bibleTextRepo: BibleTextRepository,  // Receive the bibleTextRepo
    holder: BibleViewHolder,
    @AbsoluteChapterNum absChapterNum: Int
) : BibleTextHelper(frag, context, bibleTextRepo, holder, absChapterNum) {
    val fiveDp: Int = StringHelper.convertDpToPixel(5f, context).toInt()
    val tenDp: Int = StringHelper.convertDpToPixel(10f, context).toInt()
    val fifteenDp: Int = StringHelper.convertDpToPixel(15f, context).toInt()

    override fun createText() {
        setWoc()
        removeLineSeparator()
        setSmallCapUpper()
        setSmallCapLower()
        setHThreeStyle()
        setPoemStyle()
        setVerseHashStyle()
        makeVerseAndCrossrefClickable()
        // Runs after the tag-removal and styling steps, so the index it returns points into the
        // text as those steps left it.
        mFinalSecondCharLimit = setCharLimit()
        createFirstParagraph()
        setFirstParagraphLeadingMargin()
        addHighlights()
        resetThirdChunkWrapper()
        addChapterToView()
    }

    override fun setCharLimit(): Int {
        // The factor is 3.0, which gives a start index of 33. A two-digit chapter number gives 28
        // (28.5 truncated) and three digits give 21. charLimit starts at twice that: 66, 56 or 42.
        val calculatedCharLimit = 300.toDouble() / 100
        var numberOfCharsToSkip = (calculatedCharLimit * 11).toInt()

        val numberOfCharsToSkipWhenChapterNumberIs2Digit =
            (calculatedCharLimit * 9.5).toInt()
        val numberOfCharsToSkipWhenChapterNumberHasIs3Digit =
            (calculatedCharLimit * 7).toInt()

        when (mChapterNumberLength) {
            2 -> numberOfCharsToSkip = numberOfCharsToSkipWhenChapterNumberIs2Digit
            3 -> numberOfCharsToSkip = numberOfCharsToSkipWhenChapterNumberHasIs3Digit
        }

        var charLimit = numberOfCharsToSkip * 2

        // Steps the start index back to whitespace and lowers charLimit by the same amount. For
        // example, if index 33 is a letter and 30 a space, charLimit drops to 63. If the walk
        // reaches index 0, it scans forward to the first whitespace instead.
        while (!mStrBuilder[numberOfCharsToSkip].isWhitespace()) {
            numberOfCharsToSkip -= 1
            charLimit--
            if (numberOfCharsToSkip == 0) {
                while (!mStrBuilder[numberOfCharsToSkip].isWhitespace()) {
                    numberOfCharsToSkip++
                    charLimit++
                }
            }
        }

        // Then moves charLimit back to the nearest whitespace so the limit sits between words.
        // This needs the text to reach past charLimit.
        while (!mStrBuilder[charLimit].isWhitespace()) {
            charLimit--
        }
        return charLimit
    }

    override fun setPoemStyle() {
        var openTag = mStrBuilder.indexOf("(l)")
        val wholePairs: MutableList<Pair<Int, Int>> = mutableListOf()
        while (openTag >= 0) {
            mStrBuilder.removeRange(openTag..openTag + 3)
            // Found before the opening tag is deleted. That is why the closing tag is removed at
            // an offset shifted back by the opening tag's length.
            val closingTag = mStrBuilder.indexOf("(/l)")
            mStrBuilder.delete(openTag, openTag + 3) //Removes (l)
            mStrBuilder.delete(closingTag - 3, closingTag + 1) // removes (/l)
            // Records the tag-free range from where the opening tag stood to where the closing tag
            // began. Each loop repeats until no opening tag remains.
            wholePairs.add(Pair(openTag, closingTag - 3))
            openTag = mStrBuilder.indexOf("(l)")
        }

        openTag = mStrBuilder.indexOf("(li)")
        val wholePairs1: MutableList<Pair<Int, Int>> = mutableListOf()
        while (openTag >= 0) {
            mStrBuilder.removeRange(openTag..openTag + 4)
            val closingTag = mStrBuilder.indexOf("(/li)")
            mStrBuilder.delete(openTag, openTag + 4) //Removes (li)
            mStrBuilder.delete(closingTag - 4, closingTag + 1) // removes (/li)
            wholePairs1.add(Pair(openTag, closingTag - 4))
            openTag = mStrBuilder.indexOf("(li)")
        }
        for ((start, end) in wholePairs1) {
            mStrBuilder.setSpan(
                LeadingMarginSpan.Standard(fiveDp, tenDp),
                start,
                end,
                0
            )
        }
        val wholePairs2: MutableList<Pair<Int, Int>> = mutableListOf()
        openTag = mStrBuilder.indexOf("(slg)")
        while (openTag >= 0) {
            mStrBuilder.removeRange(openTag..openTag + 5)
            val closingTag = mStrBuilder.indexOf("(/slg)")
            mStrBuilder.delete(openTag, openTag + 5) //Removes (slg)
            mStrBuilder.delete(closingTag - 5, closingTag + 1) // removes (/slg)
            wholePairs2.add(Pair(openTag, closingTag - 5))
            openTag = mStrBuilder.indexOf("(slg)")
        }
    }


    /**
     * Gives the first line of each paragraph from two characters past mFinalSecondCharLimit to the
     * end a 5dp indent, and other lines none. It therefore relies on setCharLimit's stored value.
     */
    override fun setLeadingMarginOnTheRest() {
        mStrBuilder.setSpan(
            LeadingMarginSpan.Standard(fiveDp, 0),
            mFinalSecondCharLimit + 2,
            mStrBuilder.length,
            0
        )
    }

}
