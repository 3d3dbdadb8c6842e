package com.lanmetra.esv.readingplans.domain.model

import java.time.Instant

/**
 * Reading plan progress for the user.
 */
data class ReadingPlanProgress(
    val startedDate: Instant,
    val updatedDate: Instant,
    val progress: Map<Int, List<Int>>,
    val shouldEmail: Boolean
)
