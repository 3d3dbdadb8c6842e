package com.lanmetra.esv.readingplans.domain.model

/**
 * Reading plan day data.
 */
data class ReadingPlanEntry(
    val dateName: String,
    val order: Int,
    val readings: List<ReadingPlanEntryReading>
)
