package com.lanmetra.esv.bible.ui.spans

import com.telvebex.bibleref.BibleRef

/**
 * A span for a verse link
 */
data class VerseSpan(
    val start: Int,
    val end: Int,
    val ref: BibleRef,
) : TextLinkSpan()
