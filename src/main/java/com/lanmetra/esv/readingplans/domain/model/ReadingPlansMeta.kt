package com.lanmetra.esv.readingplans.domain.model

import java.time.Instant

/**
 * Metadata about available reading plans.
 */
data class ReadingPlansMeta(
    val plans: List<ReadingPlan>,
    val plansInProgress: Map<String, Instant?>,
    val featured: String?,
    val popularPlans: List<String>,
    val suggestedPlans: List<String>,
    val popularTags: List<String>,
    val tags: List<ReadingPlanTag>,
    val tagHierarchy: Map<String, List<String>>
)
