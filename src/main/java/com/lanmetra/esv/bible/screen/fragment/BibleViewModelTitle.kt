/*
 * Gives a display's title as the human-readable chapter of its current reference.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleTextDisplay

internal class BibleViewModelTitle {
    suspend operator fun invoke(display: BibleTextDisplay): String {
        return display.currentRef.humanReadableChapter
    }
}
