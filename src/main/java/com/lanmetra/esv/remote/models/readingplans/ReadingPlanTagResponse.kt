package com.lanmetra.esv.remote.models.readingplans

/**
 * A topic and the slugs of the plans under it.
 */
data class ReadingPlanTagResponse(
    val slug: String,
    val title: String,
    val plans: List<String>,
)
