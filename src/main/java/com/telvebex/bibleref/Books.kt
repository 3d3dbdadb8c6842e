/*
 * Holds the per-book tables that every BibleRef lookup indexes with book - 1. Chapter counts come
 * from verseCounts, whose entry for each book has one element per chapter. firstChapterIndex folds
 * those counts starting from 1 and drops the final sum, which would be the position after
 * Revelation. totalChapters is their sum. The title, abbreviation and count lists must stay in the
 * same canonical order, because BibleRef takes its valid book range from bookTitles and reads
 * names and counts from the others by the same index.
 */
package com.telvebex.bibleref

/**
 * Book titles in canonical order; book n (1-based) is at index n - 1. The resource names of the
 * bundled verse text are built from these, e.g. "book_Song_of_Solomon".
 */
val bookTitles: List<String> = listOf(
    "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
    "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
    "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon", "Isaiah",
    "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos", "Obadiah", "Jonah",
    "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi", "Matthew", "Mark",
    "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians", "Galatians", "Ephesians",
    "Philippians", "Colossians", "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy",
    "Titus", "Philemon", "Hebrews", "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John",
    "Jude", "Revelation"
)

/**
 * The preferred short form of each title, in the same order as [bookTitles].
 */
val bookAbbreviations: List<String> = listOf(
    "Gen", "Ex", "Lev", "Num", "Deut", "Josh", "Judg", "Ruth", "1 Sam", "2 Sam", "1 Kgs", "2 Kgs",
    "1 Chr", "2 Chr", "Ezra", "Neh", "Esth", "Job", "Ps", "Prov", "Eccles", "Song", "Isa", "Jer",
    "Lam", "Ezek", "Dan", "Hos", "Joel", "Amos", "Obad", "Jonah", "Mic", "Nah", "Hab", "Zeph",
    "Hag", "Zech", "Mal", "Matt", "Mark", "Luke", "John", "Acts", "Rom", "1 Cor", "2 Cor", "Gal",
    "Eph", "Phil", "Col", "1 Thess", "2 Thess", "1 Tim", "2 Tim", "Titus", "Philem", "Heb", "James",
    "1 Pet", "2 Pet", "1 John", "2 John", "3 John", "Jude", "Rev"
)

/**
 * Chapters per book, in the same order as [bookTitles]; they add up to 1189.
 */
val bookChapterCount: List<Int> = verseCounts.map { it.size }

/**
 * The 1-based position across the whole Bible of each book's first chapter: 1 for Genesis 1, 51
 * for Exodus 1, 1168 for Revelation 1. The same numbering as the book-image table of the app.
 */
val firstChapterIndex: List<Int> = bookChapterCount.runningFold(1) { position, chapters -> position + chapters }
    .dropLast(1)

/** The number of chapters in the Bible, 1189. */
internal val totalChapters: Int = bookChapterCount.sum()

/**
 * A book outside 1..66 throws IndexOutOfBoundsException from the list; BibleRef's init checks the
 * book before calling this.
 */
fun getNumChaptersInBook(book: Int): Int = bookChapterCount[book - 1]

/**
 * The chapter number within its book of an @AbsoluteChapterNum (0-based), e.g. 0 gives 1 and 50
 * (Exodus 1) gives 1.
 */
fun getBookChapterFromAbsChapterNum(@AbsoluteChapterNum absChapterNum: Int): Int =
    BibleRef.fromAbsChapterNum(absChapterNum).chapter

/**
 * The title of the book holding a chapter, given as a 1-based position like [firstChapterIndex]
 * (callers pass the absolute chapter number plus one); a position outside 1..1189 gives "".
 */
fun getBookTitleFromAbsChapterNum(position: Int): String {
    // Without this guard, a position below 1 would make indexOfLast return -1 and the title lookup
    // would throw.
    if (position !in 1..totalChapters) return ""
    // Takes the last book starting at or before the position: 51 gives Exodus, whose first chapter
    // is 51, and 50 gives Genesis.
    return bookTitles[firstChapterIndex.indexOfLast { it <= position }]
}
