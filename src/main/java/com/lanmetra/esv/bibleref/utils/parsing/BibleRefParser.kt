/*
 * Turns free-text references into a single BibleRef or a BibleRefRange. parseReferences splits the
 * input on ";" and parses each trimmed piece. parseReference tries the patterns in a fixed order
 * and hands the input to a matching helper, which runs matchEntire again to read the groups. Every
 * helper resolves the book name through resolveBookTitle, and an unknown book gives None.
 */
package com.lanmetra.esv.bibleref.utils.parsing

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.bookAbbreviations
import com.telvebex.bibleref.bookTitles
import com.telvebex.bibleref.determineBookFromRawName
import com.telvebex.bibleref.getNumVersesInChapter
import com.lanmetra.esv.bibleref.utils.isSingleChapterBook
import com.lanmetra.esv.domain.Either
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.asLeft
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.domain.asRight

object BibleRefParser {

    fun parseReferences(input: String): List<Either<BibleRef, BibleRefRange>> {
        val options = input.split(";")
            .map { ref ->
                parseReference(ref.trim())
            }
        // Pieces that fail to parse are dropped without notice; empty input splits to one empty
        // piece, giving an empty list.
        return options.filterIsInstance<Some<Either<BibleRef, BibleRefRange>>>().map { it.value }
    }

    fun parseReference(input: String): Option<Either<BibleRef, BibleRefRange>> {
        return try {
            // The first pattern that matches wins, so earlier patterns take priority when several
            // would match the same input.
            when {
                BibleRefRegex.bookChapterVerseDashChapterVerse.matches(input) -> parseBookChapterVerseDashChapterVerse(input)
                BibleRefRegex.bookChapterVerseDashVerse.matches(input) -> parseBookChapterVerseDashVerse(input)
                BibleRefRegex.bookChapterVerse.matches(input) -> parseBookChapterVerse(input)
                BibleRefRegex.bookNumberDashNumber.matches(input) -> parseBookNumberDashNumber(input)
                BibleRefRegex.bookAndNumber.matches(input) -> parseBookAndNumber(input)
                BibleRefRegex.bookName.matches(input) -> parseBookName(input)
                else -> None
            }
        } catch (ex: Exception) {
            None
        }
    }

    private fun parseBookChapterVerseDashChapterVerse(input: String): Option<Either<BibleRef, BibleRefRange>> {
        val result = BibleRefRegex.bookChapterVerseDashChapterVerse.matchEntire(input) ?: return None
        // Groups 2 to 5 are start chapter, start verse, end chapter and end verse.
        return when (val book = resolveBookTitle(result.groups[1]!!.value)) {
            is Some -> BibleRefRange(
                BibleRef(book.value, result.groups[2]!!.value.toInt(), result.groups[3]!!.value.toInt()),
                BibleRef(book.value, result.groups[4]!!.value.toInt(), result.groups[5]!!.value.toInt())
            ).asRight().asOption()
            is None -> None
        }
    }

    private fun parseBookChapterVerseDashVerse(input: String): Option<Either<BibleRef, BibleRefRange>> {
        val result = BibleRefRegex.bookChapterVerseDashVerse.matchEntire(input) ?: return None
        return when (val book = resolveBookTitle(result.groups[1]!!.value)) {
            is Some -> {
                // Both ends share this chapter; groups 3 and 4 are the start and end verses.
                val chapter = result.groups[2]!!.value.toInt()
                BibleRefRange(
                    BibleRef(book.value, chapter, result.groups[3]!!.value.toInt()),
                    BibleRef(book.value, chapter, result.groups[4]!!.value.toInt())
                ).asRight().asOption()
            }
            is None -> None
        }
    }

    private fun parseBookChapterVerse(input: String): Option<Either<BibleRef, BibleRefRange>> {
        val result = BibleRefRegex.bookChapterVerse.matchEntire(input) ?: return None
        return when (val book = resolveBookTitle(result.groups[1]!!.value)) {
            is None -> None
            is Some -> BibleRef(book.value, result.groups[2]!!.value.toInt(), result.groups[3]!!.value.toInt())
                .asLeft().asOption()
        }
    }

    private fun parseBookNumberDashNumber(input: String): Option<Either<BibleRef, BibleRefRange>> {
        val result = BibleRefRegex.bookNumberDashNumber.matchEntire(input) ?: return None
        return when (val book = resolveBookTitle(result.groups[1]!!.value)) {
            is None -> None
            is Some -> {
                val first = result.groups[2]!!.value.toInt()
                val second = result.groups[3]!!.value.toInt()
                // Single-chapter books read the numbers as verses, others as chapters
                if (isSingleChapterBook(book.value)) {
                    // In a single-chapter book both numbers are verses of chapter 1.
                    BibleRefRange(BibleRef(book.value, 1, first), BibleRef(book.value, 1, second))
                        .asRight().asOption()
                } else {
                    // Otherwise the numbers are chapters: 2 and 4 give chapter 2 verse 1 through
                    // the last verse of chapter 4.
                    BibleRefRange(
                        BibleRef(book.value, first, 1),
                        BibleRef(book.value, second, BibleRef(book.value, second).getNumVersesInChapter())
                    ).asRight().asOption()
                }
            }
        }
    }

    private fun parseBookAndNumber(input: String): Option<Either<BibleRef, BibleRefRange>> {
        val result = BibleRefRegex.bookAndNumber.matchEntire(input) ?: return None
        return when (val book = resolveBookTitle(result.groups[1]!!.value)) {
            is None -> None
            is Some -> {
                val number = result.groups[2]!!.value.toInt()
                // In a single-chapter book the number is a verse and one reference is returned;
                // otherwise it names a whole chapter, from verse 1 to that chapter's last verse.
                if (isSingleChapterBook(book.value)) {
                    BibleRef(book.value, 1, number).asLeft().asOption()
                } else {
                    val ref = BibleRef(book.value, number, 1)
                    BibleRefRange(ref, BibleRef(book.value, number, ref.getNumVersesInChapter()))
                        .asRight().asOption()
                }
            }
        }
    }

    private fun parseBookName(input: String): Option<Either<BibleRef, BibleRefRange>> {
        // The whole input is the book name, so a match yields the entire book.
        return when (val book = resolveBookTitle(input.trim())) {
            is Some -> BibleRefRange.entireBook(book.value).asRight().asOption()
            is None -> None
        }
    }

    /**
     * Returns a 1-based book number, checking full titles first and then abbreviations, both
     * case-insensitive after trimming. The exact string "Psalm" maps to 19, and anything else is
     * left to determineBookFromRawName.
     */
    private fun resolveBookTitle(input: String): Option<Int> {
        var index = 0
        bookTitles.forEach { title ->
            index += 1
            if (input.trim().equals(title, true)) {
                return index.asOption()
            }
        }
        index = 0
        bookAbbreviations.forEach { abbreviation ->
            index += 1
            if (input.trim().equals(abbreviation, true)) {
                return index.asOption()
            }
        }
        // Unlike the loops above, this comparison is case-sensitive.
        if (input.trim() == "Psalm") return 19.asOption()
        return determineBookFromRawName(input).asOption()
    }
}
