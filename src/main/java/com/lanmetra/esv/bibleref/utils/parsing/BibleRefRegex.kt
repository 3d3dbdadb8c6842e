package com.lanmetra.esv.bibleref.utils.parsing

/**
 * The patterns carry no anchors, so Regex.find matches a substring. The book group is greedy and
 * its letters include spaces, so "1 Corinthians 13" gives "1 Corinthians " as the book.
 */
object BibleRefRegex {

    /**
     * "Book" as in bookName: Genesis
     */
    val bookName = Regex("([1-3]?\\s?[a-zA-Z\\s]+)")

    /**
     * "Book" as in bookName with number: 1 Corinthians 13
     */
    val bookAndNumber = Regex("([1-3]?\\s?[a-zA-Z\\s]+)\\s?([\\d]{1,3})")

    /**
     * "Book" as in bookName with number: 1 Corinthians 13-16
     */
    val bookNumberDashNumber = Regex("([1-3]?\\s?[a-zA-Z\\s]+)\\s?([\\d]{1,3})[\u2013-]([\\d]{1,3})")

    /**
     * ref with book and chapter and verse: John 3:16
     */
    val bookChapterVerse = Regex("([1-3]?\\s?[a-zA-Z\\s]+)\\s?([\\d]{1,3}):([\\d]{1,3})")

    /**
     * ref with book and chapter and verse: John 3:16-2 or Genesis 1:1-2
     */
    val bookChapterVerseDashVerse = Regex("([1-3]?\\s?[a-zA-Z\\s]+)\\s?([\\d]{1,3})?:([\\d]{1,3})[\u2013-]([\\d]{1,3})")

    /**
     * ref with book and chapter and verse: John 3:16-20:2 or Genesis 1:1-2:5
     */
    val bookChapterVerseDashChapterVerse = Regex("([1-3]?\\s?[a-zA-Z\\s]+)\\s?([\\d]{1,3})?:([\\d]{1,3})[\u2013-]([\\d]{1,3}):([\\d]{1,3})")
}
