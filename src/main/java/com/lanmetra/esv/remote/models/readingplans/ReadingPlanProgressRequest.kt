package com.lanmetra.esv.remote.models.readingplans

/**
 * The user's progress in a plan: the day it was started ("2024-01-15"), and the readings done by
 * day number.
 */
data class ReadingPlanProgressRequest(
    val started_on: String,
    val should_email: Boolean,
    val progress: Map<String, List<Int>>,
)
