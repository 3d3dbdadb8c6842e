/*
 * Pairs a chapter's highlight list with one color value for each of the three named highlight
 * colors.
 */
package com.lanmetra.esv.data.bible

import com.lanmetra.esv.dbclient.models.bible.Highlight

data class HighlightsData(
    val highlights: List<Highlight>,
    val blueHighlightColor: Int,
    val redHighlightColor: Int,
    val goldHighlightColor: Int
)
