package com.lanmetra.esv.remote.models.readingplans

/**
 * The user's progress in a plan as the server keeps it: as sent, with the zoned time of the last
 * change.
 */
data class ReadingPlanProgressResponse(
    val started_on: String,
    val updated_on: String,
    val progress: Map<String, List<Int>>,
    val should_email: Boolean,
)
