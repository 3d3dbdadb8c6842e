/*
 * Pairs a list of highlights with six colour integers, one field for each named highlight colour.
 */
package com.lanmetra.esv.bible.ui.data

import com.lanmetra.esv.highlights.domain.model.Highlight

data class HighlightsData(
    val highlights: List<Highlight>,
    val blueHighlightColor: Int,
    val redHighlightColor: Int,
    val yellowHighlightColor: Int,
    val greenHighlightColor: Int,
    val purpleHighlightColor: Int,
    val goldHighlightColor: Int
)
