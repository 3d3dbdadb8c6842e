package com.lanmetra.esv.bible.ui.spans

/**
 * A span for a cross-reference link
 */
data class CrossrefSpan(
    val start: Int,
    val end: Int,
    val crossrefData: String,
) : TextLinkSpan()
