/*
 * Models a Bible position checked against the ESV's book, chapter and verse counts. It converts
 * that position to and from an 8-digit verse id, a 0-based chapter position across the Bible, and
 * typed text such as "1 Cor 13:4". Both absolute-chapter conversions go through firstChapterIndex,
 * which holds 1-based positions, hence the minus one in each direction. Parsing finds the book
 * name first and then reads the rest with one regex. Instances are immutable Parcelable values,
 * ordered by book, then chapter, then verse.
 */
package com.telvebex.bibleref

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A verse, or a whole chapter when [verse] is null. Book is 1-based in canonical order (1 Genesis
 * to 66 Revelation). A book, chapter or verse that the ESV does not have throws
 * IllegalArgumentException. A null verse counts as verse 1 in [verseId] and in ordering.
 */
@Parcelize
data class BibleRef(
    val book: Int,
    val chapter: Int,
    val verse: Int? = null
) : Parcelable, Comparable<BibleRef> {

    /**
     * The checks run in order, so each later check and its message index with a book already
     * proved to be in range.
     */
    init {
        require(book in 1..bookTitles.size) { "No book $book" }
        require(chapter in 1..getNumChaptersInBook(book)) { "No chapter $chapter in ${bookTitles[book - 1]}" }
        require(verse == null || verse in 1..getNumVersesInChapter()) {
            "No verse $verse in ${bookTitles[book - 1]} $chapter"
        }
    }

    /**
     * Book (2 digits), chapter (3) and verse (3), zero-padded: John 3:16 is "43003016".
     */
    @VerseId
    val verseId: String
        get() = book.toString().padStart(2, '0') + chapter.toString().padStart(3, '0') +
            (verse ?: 1).toString().padStart(3, '0')

    /**
     * 0-based position of the chapter across the whole Bible: Genesis 1 is 0, Revelation 22 is 1188.
     */
    @AbsoluteChapterNum
    val absoluteChapterNum: Int
        get() = firstChapterIndex[book - 1] - 1 + chapter - 1

    /** "John 3:16", or "John 3" for a chapter. */
    val humanReadable: String
        get() = "${bookTitles[book - 1]} ${chapterAndVerse()}"

    /** "Gen 1:1", or "Gen 1" for a chapter. */
    val humanReadableAbbrv: String
        get() = "${bookAbbreviations[book - 1]} ${chapterAndVerse()}"

    /** "John 3" */
    val humanReadableChapter: String
        get() = "${bookTitles[book - 1]} $chapter"

    /** "Gen 1" */
    val humanReadableChapterAbbrv: String
        get() = "${bookAbbreviations[book - 1]} $chapter"

    /**
     * The following chapter (verse left null), crossing into the next book after a book's last
     * chapter; null after Revelation 22.
     */
    val nextChapter: BibleRef?
        get() = if (absoluteChapterNum + 1 < totalChapters) fromAbsChapterNum(absoluteChapterNum + 1) else null

    fun isFirstVerseInChapter(): Boolean = (verse ?: 1) == 1

    internal fun chapterAndVerse(): String = if (verse == null) "$chapter" else "$chapter:$verse"

    /**
     * A chapter ref counts as its verse 1, so John 3 and John 3:1 compare as 0 even though the
     * data classes are not equal.
     */
    override fun compareTo(other: BibleRef): Int =
        compareValuesBy(this, other, { it.book }, { it.chapter }, { it.verse ?: 1 })

    companion object {
        /**
         * Reads an 8-digit [verseId]; any other length or a non-number throws
         * IllegalArgumentException.
         */
        fun fromVerseId(@VerseId verseId: String): BibleRef {
            // "43003016" splits into 43, 003 and 016, giving John 3:16. The result always has a
            // verse; a non-digit fails in toInt with NumberFormatException, an
            // IllegalArgumentException.
            require(verseId.length == 8) { "Invalid verseId: $verseId. VerseId must be exactly 8 characters." }
            return BibleRef(
                verseId.substring(0, 2).toInt(),
                verseId.substring(2, 5).toInt(),
                verseId.substring(5, 8).toInt()
            )
        }

        /**
         * The chapter (verse left null) at a 0-based position; outside 0..1188 throws
         * IllegalArgumentException.
         */
        fun fromAbsChapterNum(@AbsoluteChapterNum absChapterNum: Int): BibleRef {
            require(absChapterNum in 0 until totalChapters) { "No chapter at $absChapterNum" }
            // Picks the last book whose first chapter, as a 0-based position, is at or before the
            // target. For 50, Genesis starts at 0 and Exodus at 50, so bookIndex is 1 and the
            // chapter is 50 - 50 + 1 = 1, giving Exodus 1.
            val bookIndex = firstChapterIndex.indexOfLast { it - 1 <= absChapterNum }
            return BibleRef(bookIndex + 1, absChapterNum - (firstChapterIndex[bookIndex] - 1) + 1)
        }

        /**
         * Reads "Book chapter" or "Book chapter:verse", e.g. "John 3:16", "1 Cor 13", "Ps 23";
         * surrounding spaces are ignored. A range such as "John 3:16-4:2" gives its start. The book
         * may be a title, a preferred abbreviation or any spelling [determineBookFromRawName]
         * knows, in any case. Text that is not such a reference, or names a chapter or verse the
         * book does not have, throws IllegalArgumentException.
         */
        fun parseBibleRef(input: String): BibleRef {
            val text = input.trim()
            // The remainder is read only after this exact name is removed from the front of the
            // trimmed text, so the name must appear there as it was found.
            val bookName = extractBookNameFromRawBibleReference(text)
                ?: throw IllegalArgumentException("No book name in \"$input\"")
            // Preferred abbreviations are tried first, ignoring case. A miss gives -1, so adding 1
            // gives 0, which takeIf turns into null to hand over to determineBookFromRawName. "1
            // cor" matches index 45 and gives book 46.
            val book = (bookAbbreviations.indexOfFirst { it.equals(bookName, true) } + 1).takeIf { it > 0 }
                ?: determineBookFromRawName(bookName)
                ?: throw IllegalArgumentException("Unknown book \"$bookName\" in \"$input\"")
            // matchEntire needs the whole remainder to fit: "3:16-4:2" yields 3 and 16 with the
            // range end swallowed, while "3a" fails and throws.
            val numbers = chapterVerseRegex.matchEntire(text.removePrefix(bookName).trim())
                ?: throw IllegalArgumentException("No chapter in \"$input\"")
            // A missing verse group gives null, so "Ps 23" becomes a chapter ref; BibleRef's init
            // still rejects numbers the book lacks.
            return BibleRef(book, numbers.groupValues[1].toInt(), numbers.groups[2]?.value?.toInt())
        }

        /** Chapter, optional ":verse", then an optional range end that is ignored. */
        private val chapterVerseRegex = Regex("(\\d{1,3})(?::(\\d{1,3}))?(?:\\s*[\u2013-].*)?")
    }
}

/** True when both refs are in the same chapter of the same book, whatever their verses. */
fun BibleRef.isSameChapterAs(other: BibleRef): Boolean = book == other.book && chapter == other.chapter

/** A range holding only this ref. */
fun BibleRef.asRange(): BibleRefRange = BibleRefRange(this, this)
