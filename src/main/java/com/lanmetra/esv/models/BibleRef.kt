/*
 * An immutable reference to a book, chapter and optional verse that can be ordered, encoded as an
 * eight-digit verse ID and decoded back, and written to Android parcels. Ordering and encoding
 * both read a missing verse as verse 1.
 */
package com.lanmetra.esv.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class BibleRef(
    val book: Int,
    val chapter: Int,
    val verse: Int? = null
) : Parcelable {

    /**
     * Computed once on first read and then reused; the properties it depends on are read-only.
     */
    @VerseId
    val verseId: String by lazy {
        toVerseId()
    }

    @VerseId
    fun toVerseId(): String {
        val verseNum = this.verse ?: 1
        // Example: book 1, chapter 2, verse 3 gives "01002003"; the widths 2, 3 and 3 hold only
        // while book is at most 99 and chapter and verse are at most 999.
        return String.format(Locale.ROOT, "%02d%03d%03d", book, chapter, verseNum)
    }

    /**
     * Orders by book, then chapter, then verse, returning only -1, 0 or 1; a null verse counts as
     * 1, so (1,2,null) compares equal to (1,2,1) even though == says they differ.
     */
    operator fun compareTo(otherRef: BibleRef): Int {
        val thisBook = book
        val thisChapter = chapter
        val thisVerse = verse ?: 1
        val otherBook = otherRef.book
        val otherChapter = otherRef.chapter
        val otherVerse = otherRef.verse ?: 1
        return when {
            thisBook < otherBook ||
                    (thisBook == otherBook && thisChapter < otherChapter) ||
                    (thisBook == otherBook && thisChapter == otherChapter && thisVerse < otherVerse) -> -1

            thisBook > otherBook ||
                    (thisBook == otherBook && thisChapter > otherChapter) ||
                    (thisBook == otherBook && thisChapter == otherChapter && thisVerse > otherVerse) -> 1

            else -> 0 // This will only be true if thisBook == otherBook && thisChapter == otherChapter && thisVerse == otherVerse
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(book)
        dest.writeInt(chapter)
        // A 0/1 flag comes before the verse so createFromParcel knows whether another int follows.
        verse?.let {
            dest.writeInt(1) // Indicator that verse is not null
            dest.writeInt(it)
        } ?: dest.writeInt(0) // Indicator that verse is null
    }

    class Creator : Parcelable.Creator<BibleRef> {
        override fun createFromParcel(parcel: Parcel): BibleRef {
            val book = parcel.readInt()
            val chapter = parcel.readInt()
            val verse = if (parcel.readInt() != 0) parcel.readInt() else null
            return BibleRef(book, chapter, verse)
        }

        override fun newArray(size: Int): Array<BibleRef?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibleRef> = Creator()

        fun fromVerseId(@VerseId verseId: String): BibleRef {
            if (verseId.length != 8) {
                throw IllegalArgumentException("Invalid verseId: $verseId. VerseId must be exactly 8 characters.")
            }

            val book = verseId.substring(0, 2).toInt()
            val chapter = verseId.substring(2, 5).toInt()
            val verse = verseId.substring(5, 8).toInt()

            return BibleRef(book, chapter, verse)
        }
    }
}
