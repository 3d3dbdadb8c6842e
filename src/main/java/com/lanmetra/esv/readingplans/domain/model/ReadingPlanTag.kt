package com.lanmetra.esv.readingplans.domain.model

/**
 * Tag for organizing reading plans.
 */
data class ReadingPlanTag(
    val slug: String,
    val title: String,
    val planSlugs: List<String>
)
