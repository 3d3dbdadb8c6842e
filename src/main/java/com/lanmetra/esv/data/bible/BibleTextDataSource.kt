package com.lanmetra.esv.data.bible

import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.domain.HtmlText

/**
 * Implementers of this interface are responsible for getting the text of the Bible.
 */
interface BibleTextDataSource {
    /**
     * Takes the 0-indexed absolute chapter number.
     */
    fun getChapterText(@AbsoluteChapterNum absChapterNum: Int): @HtmlText String
}
