package com.lanmetra.esv.remote.models.readingplans

/**
 * One day of a plan and its readings.
 */
data class ReadingPlanEntryResponse(
    val date_name: String,
    val order: Int,
    val readings: List<JsonReading>,
)
