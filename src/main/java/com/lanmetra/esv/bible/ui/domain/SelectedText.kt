package com.lanmetra.esv.bible.ui.domain

import com.telvebex.bibleref.BibleRef

/**
 * Represents a text selection in the Bible.
 * @param lowIndex the index where the selection begins, or -1 if unset
 * @param highIndex the index where the selection ends, or -1 if unset
 * @param lowVerse the first verse of the selection
 * @param highVerse the last verse of the selection
 * @param selectedString the selected text
 */
class SelectedText(
    var lowIndex: Int = -1,
    var highIndex: Int = -1,
    var lowVerse: BibleRef,
    var highVerse: BibleRef,
    var selectedString: CharSequence
)
