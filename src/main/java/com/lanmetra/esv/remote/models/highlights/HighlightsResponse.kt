/*
 * The highlights list the server answers, one HighlightsJsonItem per range.
 */
package com.lanmetra.esv.remote.models.highlights

data class HighlightsResponse(
    val highlights: List<HighlightsJsonItem>,
)
