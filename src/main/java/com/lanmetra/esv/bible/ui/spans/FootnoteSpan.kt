package com.lanmetra.esv.bible.ui.spans

/**
 * A span for a footnote link
 */
data class FootnoteSpan(
    val start: Int,
    val end: Int,
    val footnoteText: String,
) : TextLinkSpan()
