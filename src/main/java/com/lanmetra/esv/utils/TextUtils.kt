/*
 * Turns a chapter's tagged, linked text into styled Android spannable text, and paints user
 * highlights over verses. The tag functions remove "(scu)" and "(scl)" markers from a
 * SpannableStringBuilder. processLinkableItems takes each URLSpan, sorts it into a verse,
 * cross-reference or footnote record, stores the record in the chapter's working data, styles the
 * marker according to DisplaySettings, then drops the URLSpan. getSelectedText maps a character
 * selection onto those stored verse spans, and addUserHighlight uses the result, or a single verse
 * reference, to add a BackgroundColorSpan to a copy of the view's text before setting it back. Two
 * lookups give the verse locations for a chapter from a string-array resource, and an image name
 * for a chapter number.
 */
package com.lanmetra.esv.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.annotation.ColorInt
import androidx.core.text.isDigitsOnly

import com.telvebex.bibleref.AbsoluteChapterNum
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.getBookChapterFromAbsChapterNum
import com.lanmetra.esv.R
import com.lanmetra.esv.bible.ui.domain.SelectedText
import com.lanmetra.esv.bible.ui.views.SpanSelectTextView
import com.lanmetra.esv.data.bible.FormattedBibleTextSource
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.bible.ui.spans.CrossrefSpan
import com.lanmetra.esv.bible.ui.spans.FootnoteSpan
import com.lanmetra.esv.bible.ui.spans.TextLinkSpan
import com.lanmetra.esv.bible.ui.spans.VerseSpan

import java.util.Locale

/**
 * Removes each "(scu)…(/scu)" pair from sb and leaves the enclosed text where it was. For example,
 * "a(scu)Lord(/scu)b" gives scLoc=1 and scEnd=10. delete(1,6) leaves "aLord(/scu)b", and
 * delete(5,11) removes the six characters of "(/scu)", giving "aLordb". Each opening tag needs a
 * closing tag later in the text, because both deletes are computed from that index.
 */
fun processSmallCapsUppercaseTags(sb: SpannableStringBuilder) {
    val list = mutableListOf<Pair<Int, Int>>() //start and stop index for uppercase
    var scLoc = sb.indexOf("(scu)")
    while (scLoc >= 0) {
        sb.removeRange(scLoc..scLoc + 5) // result is discarded; sb itself is unchanged here
        // This index is taken before the opening tag is deleted, so every later use subtracts the
        // 5 characters that the delete shifts out.
        val scEnd = sb.indexOf("(/scu)")
        sb.delete(scLoc, scLoc + 5) //the "(scu)" tag is 5 chars
        sb.delete(scEnd - 5, scEnd + 1)
        list.add(Pair(scLoc, scEnd - 5))
        scLoc = sb.indexOf("(scu)")
    }
}

/// (scl) tags: the enclosed text is uppercased and scaled down to imitate small caps
fun processSmallCapsLowercaseTags(sb: SpannableStringBuilder) {
    // Each pair is recorded only after its own tags are removed. Later tags lie further on, so
    // removing them does not move ranges that were already recorded.
    val list = mutableListOf<Pair<Int, Int>>() //start and stop index for uppercase
    var scLoc = sb.indexOf("(scl)")
    while (scLoc >= 0) {
        sb.removeRange(scLoc..scLoc + 5) // result is discarded; sb itself is unchanged here
        val scEnd = sb.indexOf("(/scl)")
        sb.delete(scLoc, scLoc + 5) //the "(scl)" tag is 5 chars
        sb.delete(scEnd - 5, scEnd + 1)
        list.add(Pair(scLoc, scEnd - 5))
        scLoc = sb.indexOf("(scl)")
    }
    // Styling waits until every tag is gone, so the recorded ranges match the final text. For
    // example, "(scl)Lord(/scl)" becomes "LORD", drawn at 80% size.
    for (pair in list) {
        val scText: String = sb.subSequence(pair.first, pair.second).toString()
        // fixed locale so the result does not depend on the device locale
        sb.replace(pair.first, pair.second, scText.uppercase(Locale.ENGLISH))
        sb.setSpan(RelativeSizeSpan(0.8F), pair.first, pair.second, 0)
    }
}

/**
 * The span array is taken once, before the loop. Each styling call reads the record's start, which
 * is captured from the URLSpan before that URLSpan is removed. The typed records go into
 * workingData's lists in the order the spans come back.
 */
fun processLinkableItems(textBuilder: SpannableStringBuilder, workingData: FormattedBibleTextSource.WorkingChapterData, linkColor: Int, displaySettings: DisplaySettings) {
    val spans = textBuilder.getSpans(0, textBuilder.length, URLSpan::class.java)
    for (span: URLSpan in spans) {

        val retSpan = identifySpanType(textBuilder, span)

        when(retSpan) {
            is VerseSpan -> {
                workingData.verseSpans.add(retSpan)
                stylizeVerseNumber(retSpan, textBuilder, displaySettings)
            }
            is CrossrefSpan -> {
                workingData.crossrefSpans.add(retSpan)
                stylizeCrossref(retSpan, textBuilder, displaySettings, linkColor)
            }
            is FootnoteSpan -> {
                workingData.footnoteSpans.add(retSpan)
                stylizeFootnote(retSpan, textBuilder, displaySettings, linkColor)
            }
        }

        // Removes the raw URL link once its typed record and styling spans are in place. Without
        // this, the text would still carry the URL span.
        textBuilder.removeSpan(span)
    }
}

// takes in a string builder and a URLSpan to identify which type of clickable text link we have.
private fun identifySpanType(textBuilder: SpannableStringBuilder, span: URLSpan): TextLinkSpan {
    val startIndex = textBuilder.getSpanStart(span)
    val stopIndex = textBuilder.getSpanEnd(span)

    val retSpan: TextLinkSpan
    // An all-digit url is read as a verse id through BibleRef.fromVerseId. Otherwise, a url
    // containing "footnote" becomes a footnote, and any other url becomes a cross-reference.
    if (span.url.isDigitsOnly()) {
        retSpan = VerseSpan(startIndex, stopIndex, BibleRef.fromVerseId(span.url))
    }
    else {     // if the url has "footnote" in it, then it's a footnote object
        if (span.url.contains("footnote")) {
            retSpan = FootnoteSpan(startIndex, stopIndex, span.url)
        }
        else {
            retSpan = CrossrefSpan(startIndex, stopIndex, span.url)
        }
    }

    return retSpan
}

private fun stylizeVerseNumber(span: VerseSpan, textBuilder: SpannableStringBuilder, displaySettings: DisplaySettings) {
    val vStart = span.start
    // Verse 1 generally will not provide a Verse number.
    if (!(span.ref.isFirstVerseInChapter())) {
        // Tries the widest digit run first, so verse 123 is styled whole rather than as "1". For
        // "12 In", the three characters "12 " fail the check, and "12" passes, so [vStart,
        // vStart+2) is superscripted. vStart+3 must lie within the text, or subSequence throws.
        val tchar = textBuilder.subSequence(vStart, vStart + 3)
        if (tchar.isDigitsOnly()) {
            textBuilder.setSpan(Util.TopAlignSuperscriptSpan(-1f), vStart, vStart + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!displaySettings.showVerseNumbers) {
                // A zero size hides the number but keeps its characters, so the stored span
                // indexes stay valid.
                textBuilder.setSpan(AbsoluteSizeSpan(0, true), vStart, vStart + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        else {
            val dchar = textBuilder.subSequence(vStart, vStart + 2)
            if (dchar.isDigitsOnly()) {
                textBuilder.setSpan(Util.TopAlignSuperscriptSpan(-1f), vStart, vStart + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (!displaySettings.showVerseNumbers) {
                    textBuilder.setSpan(AbsoluteSizeSpan(0, true), vStart, vStart + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            else {
                if (textBuilder[vStart].isDigit()) {
                    textBuilder.setSpan(Util.TopAlignSuperscriptSpan(-1f), vStart, vStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (!displaySettings.showVerseNumbers) {
                        textBuilder.setSpan(AbsoluteSizeSpan(0, true), vStart, vStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }
}

private fun stylizeCrossref(crossref: CrossrefSpan, textBuilder: SpannableStringBuilder, displaySettings: DisplaySettings, linkColor: Int) {
    // Only the single character at the cross-reference's start is styled. When cross-references
    // are hidden, it is shrunk to zero size rather than deleted, so offsets do not move.
    val cStart = crossref.start
    if (displaySettings.showCrossrefs) {
        textBuilder.setSpan(StyleSpan(Typeface.ITALIC), cStart, cStart + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        textBuilder.setSpan(Util.TopAlignSuperscriptSpan(-1f),cStart,cStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textBuilder.setSpan(ForegroundColorSpan(linkColor), cStart, cStart + 1, 0)
    } else {
        textBuilder.setSpan(AbsoluteSizeSpan(0, true), cStart, cStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

private fun stylizeFootnote(footnote: FootnoteSpan, textBuilder: SpannableStringBuilder, displaySettings: DisplaySettings, linkColor: Int) {
    val fStart = footnote.start
    var stop = 0

    // checks whether two digits, one digit or a letter follow the character at fStart + 1;
    // the same logic as in verse populating is also applied here.
    val tchar = textBuilder.subSequence((fStart + 1) + 1, (fStart + 1) + 3)
    // The marker is at fStart+1, and the check looks at the two characters after it. With
    // fStart=10 and digits at 12 and 13, stop is 14 and the range [11,14) is styled. If only
    // position 12 is a digit, stop is 13. Otherwise, stop is 12 and only the marker is covered.
    if (tchar.isDigitsOnly()) {
        stop = (fStart + 1) + 3
    }
    else {
        if (textBuilder[(fStart + 1) + 1].isDigit()) {
            stop = (fStart + 1) + 2
        }
        else            // a single letter
            stop = (fStart + 1) + 1
    }

    if (displaySettings.showFootnotes) {
        // apply to the marker as well as the letter or number that follows
        textBuilder.setSpan(StyleSpan(Typeface.ITALIC), fStart + 1, stop, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        textBuilder.setSpan(Util.TopAlignSuperscriptSpan(-1f),fStart + 1,stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textBuilder.setSpan(ForegroundColorSpan(linkColor), fStart + 1, stop, 0)
    } else {
        // Zero size hides the footnote marker and its digits without removing characters.
        textBuilder.setSpan(AbsoluteSizeSpan(0, true), fStart + 1, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}


/**
 * Returns null when no verse overlaps the selection. The text field holds only the first selected
 * verse's characters, and the widening further down changes only the indexes and references.
 */
fun getSelectedText(selectStart: Int, selectEnd: Int, chapterTextView: SpanSelectTextView, verseSpans: List<VerseSpan>): SelectedText? {
    val chapterStr: CharSequence = chapterTextView.text

    var selectedRange: SelectedText? = null
    val selVerses: ArrayList<VerseSpan> = ArrayList()

    // Determine if and what to highlight based off of what was selected
    for (vs in verseSpans) {
        // This tests for overlap including touching ends: max(starts) <= min(ends). With a
        // selection of 10..20, a verse at 18..40 is included (18 <= 20), and a verse at 21..30 is
        // not (21 > 20).
        if ((selectStart.coerceAtLeast(vs.start)) <= (selectEnd.coerceAtMost(vs.end))) {
            selVerses.add(vs)
        }
    }


    if (selVerses.isNotEmpty()) {
        // If the first verse ends at or after the last index, the range is clamped to the
        // chapter's length. For example, with length 100 and end 99, the check 100 > 99 gives
        // highIndex 100 and text from [start, 99).
        if ((selVerses[0].end + 1) > (chapterStr.length - 1)) {
            selectedRange = SelectedText(selVerses[0].start, chapterStr.length, selVerses[0].ref, selVerses[0].ref, chapterStr.subSequence(selVerses[0].start, chapterStr.length - 1))
        } else {
            selectedRange = SelectedText(selVerses[0].start, selVerses[0].end, selVerses[0].ref, selVerses[0].ref, chapterStr.subSequence(selVerses[0].start, selVerses[0].end + 1))
        }

        // finding and handling greatest range of selection
        if (selVerses.size > 1) {
            // Widens to the lowest start and highest end over all overlapping verses, in the order
            // they appear in verseSpans.
            for (verseSel in selVerses) {
                if (verseSel.start < selectedRange.lowIndex) {
                    selectedRange.lowIndex = verseSel.start
                    selectedRange.lowVerse = verseSel.ref
                }
                if (verseSel.end > selectedRange.highIndex) {
                    selectedRange.highIndex = verseSel.end
                    selectedRange.highVerse = verseSel.ref
                }
            }
        }
    }

    return selectedRange
}

/**
 * Copies the view's current text so that existing spans are kept, adds one background span, and
 * assigns the copy back. "blue", "red" and "gold" pick themed colors, and any other value,
 * including null, uses the transparent color resource.
 */
fun addUserHighlight(chapterTextView: SpanSelectTextView, verseSpans: List<VerseSpan>, startIndex: Int, endIndex: Int, color: String?, lowerVerse: BibleRef? = null) {
    val chapterStr: CharSequence = chapterTextView.text
    val c = chapterTextView.context
    @ColorInt val blue = c.getThemedColor(R.attr.blueHighlightColor)
    @ColorInt val red = c.getThemedColor(R.attr.redHighlightColor)
    @ColorInt val gold = c.getThemedColor(R.attr.goldHighlightColor)

    val chapterStrBuilder = SpannableStringBuilder(chapterStr)
    val uHighlightText: SelectedText?

    var startingLocation = 0
    var endingLocation = 0
    var paintedColor: Int

    // Highlight only the given verse.
    if (lowerVerse != null) {
        // When lowerVerse is given, startIndex and endIndex are ignored, and every span whose ref
        // equals lowerVerse is painted, because the loop does not stop at the first match.
        for (vs in verseSpans) {
            if (vs.ref == lowerVerse) {
                paintedColor = when (color) {
                    "blue" -> blue
                    "red" -> red
                    "gold" -> gold
                    else -> c.resources.getColor(R.color.transparent)
                }
                startingLocation = vs.start
                // A first verse extends one character past its end, and any other verse extends
                // two. For example, a later verse at 50..80 is painted over [50,82).
                endingLocation = if (vs.ref.isFirstVerseInChapter()) {
                    vs.end+1
                } else {
                    vs.end+2
                }
                chapterStrBuilder.setSpan(BackgroundColorSpan(paintedColor), startingLocation, endingLocation, 0)
            }
        }
    } else {
        // With no lowerVerse, the range comes from the selection mapping. If no verse overlaps,
        // nothing is painted, but the copied text is still set on the view.
        uHighlightText = getSelectedText(startIndex, endIndex, chapterTextView, verseSpans)
        if (uHighlightText != null)
        {
            paintedColor = when (color) {
                "blue" -> blue
                "red" -> red
                "gold" -> gold
                else -> c.resources.getColor(R.color.transparent)
            }
            startingLocation = uHighlightText.lowIndex
            endingLocation = if (uHighlightText.highVerse.isFirstVerseInChapter()) {
                uHighlightText.highIndex+1
            } else {
                uHighlightText.highIndex+2
            }
            chapterStrBuilder.setSpan(BackgroundColorSpan(paintedColor), startingLocation, endingLocation, 0)
        }
    }

    chapterTextView.text = chapterStrBuilder
}

fun clearUserHighlight(chapterTextView: SpanSelectTextView, verseSpans: List<VerseSpan>, startIndex: Int, endIndex: Int, lowerVerse: BibleRef? = null) {
    // Passes a null color, so addUserHighlight paints the range with the transparent color.
    addUserHighlight(chapterTextView, verseSpans, startIndex, endIndex, null, lowerVerse) // no color
}

/**
 * Builds the resource name by replacing spaces with underscores, so "Song of Solomon" becomes
 * "book_Song_of_Solomon". Every entry must contain "^" followed by at least five characters, or
 * split or substring throws.
 */
fun getFullVerseLocationListForBook(context: Context, @AbsoluteChapterNum absChapterNum: Int, incomingTitle: String): List<String> {

    val finalList: MutableList<String> = mutableListOf()
    val bookstring = "book_" + incomingTitle.replace(" ", "_")
    val arrayID = Util.getArrayId(bookstring, context)
    val vArray = context.resources.getStringArray(arrayID)

    for (sNum in vArray) {
        val verseNum = sNum.split("^")[1]
        val title = sNum.split("#")[0]
        val verseChapter = verseNum.substring(2, 5)

        // toInt().toString() drops leading zeros, so "003" matches chapter 3. The title test
        // matches by substring, so any title that contains incomingTitle passes.
        if (verseChapter.toInt().toString() == getBookChapterFromAbsChapterNum(absChapterNum).toString() && title.contains(incomingTitle)) {
            finalList.add(verseNum)
        }
    }

    return finalList
}

// keys are absolute chapter numbers of the first chapter of a book
fun getImageNameIfExists(chapterNum: Int): String? {
    // Only an exact key returns a name. Every other number yields null, including the later
    // chapters of each listed book.
    return when (chapterNum) {
        1 -> "genesis"
        51 -> "exodus"
        91 -> "leviticus"
        118 -> "numbers"
        154 -> "deuteronomy"
        188 -> "joshua"
        212 -> "judges"
        233 -> "ruth"
        237 -> "one_samuel"
        268 -> "two_samuel"
        292 -> "one_kings"
        314 -> "two_kings"
        339 -> "one_chronicles"
        368 -> "two_chronicles"
        404 -> "ezra"
        414 -> "nehemiah"
        427 -> "esther"
        437 -> "job"
        479 -> "psalms"
        629 -> "proverbs"
        660 -> "ecclesiastes"
        672 -> "the_song_of_solomon"
        680 -> "isaiah"
        746 -> "jeremiah"
        798 -> "lamentations"
        803 -> "ezekiel"
        851 -> "daniel"
        863 -> "hosea"
        877 -> "joel"
        880 -> "amos"
        889 -> "obadiah"

        890 -> "jonah"
        894 -> "jonah"
        901 -> "jonah"
        904 -> "jonah"
        907 -> "jonah"
        910 -> "jonah"
        912 -> "jonah"
        926 -> "jonah"

        930 -> "matthew"
        958 -> "mark"
        974 -> "luke"
        998 -> "john"
        1019 -> "acts"
        1047 -> "romans"
        1063 -> "one_corinthians"
        1079 -> "two_corinthians"
        1092 -> "galatians"
        1098 -> "ephesians"
        1104 -> "philippians"
        1108 -> "colossians"
        1112 -> "one_thessalonians"
        1117 -> "two_thessalonians"
        1120 -> "one_timothy"
        1126 -> "two_timothy"
        1130 -> "titus"
        1133 -> "philemon"
        1134 -> "hebrews"
        1147 -> "james"
        1152 -> "one_peter"
        1157 -> "two_peter"
        1160 -> "one_john"
        1165 -> "two_john"
        1166 -> "three_john"
        1167 -> "jude"
        1168 -> "revelation"
        else -> null
    }
}
