package com.lanmetra.esv.remote.models.readingplans

/**
 * The plan catalogue and what the plans screen shows of it. [in_progress] maps the slugs of the
 * user's plans to the zoned time their progress last changed.
 */
data class ReadingPlansMetaResponse(
    val plans: List<ReadingPlanResponse>,
    val in_progress: Map<String, String>,
    val featured: String?,
    val popular_plans: List<String>,
    val suggested_plans: List<String>,
    val popular_tags: List<String>,
    val tags: List<ReadingPlanTagResponse>,
    val tag_hierarchy: Map<String, List<String>>,
)
