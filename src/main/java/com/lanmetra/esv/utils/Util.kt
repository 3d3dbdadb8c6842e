/*
 * Converts verse ids into display titles and back into list positions, builds ids from parsed
 * references, tidies copied verse text and resolves typed book names. A verse id is read as fixed
 * slices: characters 0–2 are the book, 2–5 the chapter and 5–8 the verse. Ids passed to these
 * helpers therefore need at least eight digits, and the book must be 1 or higher. The book number
 * minus one indexes the titles and titles_short resource arrays. The position and search helpers
 * instead use the bibleref lookups bookTitles, bookAbbreviations and bookChapterCount.
 */
package com.lanmetra.esv.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextPaint
import android.text.style.SuperscriptSpan
import com.telvebex.bibleref.VerseId
import com.telvebex.bibleref.determineBookFromRawName
import com.telvebex.bibleref.extractBookNameFromRawBibleReference
import com.telvebex.bibleref.bookAbbreviations
import com.telvebex.bibleref.bookChapterCount
import com.telvebex.bibleref.bookTitles
import com.lanmetra.esv.R
import java.io.File

object Util {

    fun getLocationTitleFromVerseId(verseLocationId: String, context: Context): String {
        // Each slice is parsed on its own, so leading zeros drop out: "43003016" gives book 43,
        // chapter 3 and verse 16, which becomes the 43rd full title followed by " 3:16".
        val bookLocation = verseLocationId.substring(0, 2).toInt()
        val chapterLocation = verseLocationId.substring(2, 5).toInt()
        val verseLocation = verseLocationId.substring(5, 8).toInt()

        return "${context.resources.getStringArray(R.array.titles)[bookLocation - 1]} $chapterLocation:$verseLocation"
    }

    fun getLocationTitleFromVerseIdShort(verseLocationId: String, context: Context): String {
        val bookLocation = verseLocationId.substring(0, 2).toInt()
        val chapterLocation = verseLocationId.substring(2, 5).toInt()
        val verseLocation = verseLocationId.substring(5, 8).toInt()

        // This is the same parse as the full version, but it uses the short title with a period
        // after it, giving "<short title>. 3:16".
        return "${context.resources.getStringArray(R.array.titles_short)[bookLocation - 1]}. $chapterLocation:$verseLocation"
    }

    fun getBookLocationAsInt(location: String): Int {
        return location.substring(0, 2).toInt()
    }

    fun getLocationInfoWithLocation(location: String, context: Context): Triple<Int, Int, Int> {
        val bookLocation = getBookLocationAsInt(location)
        val chapterLocation = location.substring(2, 5).toInt()
        val verseLocation = location.substring(5, 8).toInt()
        return Triple(bookLocation, chapterLocation, verseLocation)
    }

    fun getChapterNumFromVerseId(@VerseId verseId: String): Int {
        return verseId.substring(2, 5).toInt()
    }

    fun getVerseNumFromVerseId(@VerseId verseId: String): Int {
        return verseId.substring(5, 8).toInt()
    }

    fun getAbbreviatedTitle(verseLocation: String, context: Context): String {
        val bookLocation = verseLocation.substring(0, 2).toInt()
        val chapterLocation = verseLocation.substring(2, 5).toInt()
        val verseLocation = verseLocation.substring(5, 8).toInt()

        return "${context.resources.getStringArray(R.array.titles_short)[bookLocation - 1]}. $chapterLocation:$verseLocation"
    }

    fun getAbbreviatedBookTitle(verseLocation: String, context: Context): String {
        val bookLocation = verseLocation.substring(0, 2).toInt()
        // A book slice of "00" gives index -1, and the array lookup then throws.
        return context.resources.getStringArray(R.array.titles_short)[bookLocation - 1]
    }

    fun getBookTitle(verseLocation: String, context: Context): String {
        val bookLocation = verseLocation.substring(0, 2).toInt()
        return context.resources.getStringArray(R.array.titles)[bookLocation - 1]
    }

    fun getTitleForArray(verseLocation: String, context: Context): String {
        val result = getBookTitle(verseLocation, context)

        // Every space in the full title becomes an underscore, so a title "A B" yields "book_A_B".
        return "book_$result".replace(" ", "_")
    }

    fun createVerseId(bookString: String, chapterString: String, verseInt: Int, context: Context): String {
        // map alternate spellings to the stored titles
        val fixedBook = when {
            (bookString == "Josh") -> "Joshua"
            (bookString == "Revelations") -> "Revelation"
            else -> bookString
        }
        val book = context.resources.getStringArray(R.array.titles)
            .indexOfFirst { it.equals(fixedBook, ignoreCase = true) }.coerceAtLeast(0).plus(1).toString() // book numbers start at 1; an unknown book falls back to the first
        // The chapter stays a string and is only left-padded, so the id keeps eight characters
        // only while the chapter has one to three digits.
        val verse = verseInt.toString()
        // create a verse id first two charactors are for boook,
        // second set of three charactors is for chapter
        // third set of three charactors is for the verse
        var id = if (book.length == 1) "0" else ""
        id += book

        if (chapterString.length == 1) { // ifs is just to make sure we have leading zeros
            id += "00"
        } else if (chapterString.length == 2) {
            id += "0"
        }
        id += chapterString

        if (verse.length == 1) { // ifs is just to make sure we have leading zeros
            id += "00"
        } else if (verse.length == 2) {
            id += "0"
        }
        id += verse

        return id
    }


    fun createCopiedText(text: String, selectedVerse: String, context: Context, shouldSite: Boolean = false): String {

        // strip the leading verse number
        val isNum = text[2].isDigit()
        // Positions 2, 1 and 0 are tested in that order, so up to three leading digits are dropped
        // and the text needs at least three characters. For "16 For God", text[2] is a space and
        // text[1] is '6', so the result is " For God".
        var newText: String = if (isNum) {
            text.substring(3)
        } else {
            if (text[1].isDigit()) {
                text.substring(2)
            } else {
                if (text[0].isDigit())
                    text.substring(1)
                else ""
            }
        }
        var isLetter = true
        var index = 0

        // text could be something like [26] God so loved thestupidcity...
        while (isLetter) {
            if (newText[index].isLetter()) {
                if (newText[index].isLowerCase()) {
                    newText = newText.substring(index + 1)
                }
                isLetter = false
            }
            index++
        }

        // The citation appends " - " and the full title built from selectedVerse.
        if (shouldSite) {
            return "$newText - ${getLocationTitleFromVerseId(selectedVerse, context)}"
        }
        return newText
    }

    fun cleanText(text: String, context: Context): String {

        val titles = context.resources.getStringArray(R.array.titles_short)

        var newText = text

        // check if title exists in text
        for ((index, title) in titles.withIndex()) {
            // if the text contains a title
            if (newText.lowercase().contains(title.lowercase())) {
                // if the next char after the title is a . or a space then that is the correct title
                val next = newText.split(title, ignoreCase = true)[1]
                if (next.isNotEmpty() && (next[0] == '.' || next[0] == ' ')) {
                    newText = newText.replace(title, context.resources.getStringArray(R.array.titles)[index], ignoreCase = true)
                }
                // at this point we have found the title... now we get out
                break
            }
        }

        // Every period is removed after the title step, including the one that followed the
        // abbreviation.
        newText = newText.replace(".", "")

        return newText
    }

    fun getPositionFromVerseId(context: Context, verseId: String): Int {
        // The result is the chapter number plus the chapter counts of all earlier books. If the
        // first two counts were 50 and 40, book 3 chapter 4 gives 50 + 40 + 4 = 94. The position
        // starts at 1.
        val indexInt = getBookLocationAsInt(verseId) - 1
        val bookNums = context.resources.getIntArray(R.array.chapter_numbers)

        var newIndex = getChapterNumFromVerseId(verseId)

        for ((i, bookChapLength) in bookNums.withIndex()) {
            if (indexInt == i) {
                break
            } else {
                newIndex += bookChapLength
            }
        }

        return newIndex
    }

    data class TitleSearchResult(
            val bookTitle: String,
            val bookPreferredAbbrv: String,
            val chapterAndVerse: String,
    )

    fun searchForTitle(input: String): TitleSearchResult? {
        /**
         * Null comes back when no book name can be pulled from the input or the name matches no
         * book.
         */
        val bookName = extractBookNameFromRawBibleReference(input) ?: return null // Invalid book name or abbreviation
        val bookNumber = determineBookFromRawName(bookName) ?: return null

        val bookTitle = bookTitles[bookNumber - 1]
        val bookPreferredAbbrv = bookAbbreviations[bookNumber - 1]
        /**
         * removePrefix only strips the name when the input starts with it exactly, so "Abc 3:16"
         * leaves "3:16".
         */
        val chapterAndVerse = input.removePrefix(bookName).trim()

        return TitleSearchResult(bookTitle, bookPreferredAbbrv, chapterAndVerse)
    }

    fun getArrayId(arrayNameString: String, context: Context): Int {
        // Android returns 0 when no array resource of that name exists in the app package.
        return context.resources.getIdentifier(
                arrayNameString,
                "array",
                context.packageName
        )
    }


    /**
     * This is the inverse of getPositionFromVerseId, using the library chapter counts. With counts
     * 50 and 40, position 52 falls outside 1..50 and drops to 2, which lies in 1..40, so the
     * second title is returned. A position below 1 or past the total gives "".
     */
    fun getTitleFromPosition(position: Int): String {
        var positionInt = position

        bookChapterCount.forEachIndexed { index, i ->
            if (positionInt in 1..i) {
                return bookTitles[index]
            } else {
                positionInt -= i
            }
        }
        return ""
    }

    fun doesDatabaseExist(context: Context, dbName: String): Boolean {
        // getDatabasePath only builds the file path, so exists() reports whether the database file
        // has been created.
        val dbFile = context.getDatabasePath(dbName)
        return dbFile.exists()
    }


    class TopAlignSuperscriptSpan : SuperscriptSpan {
        /**
         * The text size is divided by this value, so superscript text is drawn at two thirds of
         * the surrounding size.
         */
        private var fontScale = 1.5f
        private var shiftPercentage = 0f

        constructor()
        constructor(shiftPercentage: Float) {
            // Only values strictly between 0 and 1 are kept; any other value leaves the shift at
            // 0.
            if (shiftPercentage > 0 && shiftPercentage < 1) {
                this.shiftPercentage = shiftPercentage
            }
        }


        override fun updateDrawState(tp: TextPaint) {
            // The ascent is read before shrinking so that the full-size top can be compared with
            // the smaller one. With shift 0, an ascent of -30 that shrinks to about -20 adds -10
            // to the baseline shift, which raises the glyphs so their tops line up.
            val ascent = tp.ascent()
            tp.textSize /= fontScale
            val newAscent: Float = ascent - ascent * shiftPercentage
            val oldAscent = tp.fontMetrics.ascent
            tp.baselineShift += (newAscent - (oldAscent - oldAscent * shiftPercentage)).toInt()
        }

        override fun updateMeasureState(tp: TextPaint) {
            // Measuring with the same changes keeps the laid-out size in step with what is drawn.
            updateDrawState(tp)
        }
    }
}

/**
 * The Activity this context is or wraps, or null when there is none (such as the application
 * context).
 */
tailrec fun Context.getActivityFromContext(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivityFromContext()
    else -> null
}
