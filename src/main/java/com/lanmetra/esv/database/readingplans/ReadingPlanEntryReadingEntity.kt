/*
 * Room entity for one reading of a plan's day; ReadingPlanDao joins these to
 * ReadingPlanEntryEntity where planSlug matches and planEntry equals the entry's order, sorted by
 * displayOrder.
 */
package com.lanmetra.esv.database.readingplans

import androidx.room.Entity

/**
 * One reading of entry [planEntry] of a plan, at [displayOrder] within the entry.
 */
@Entity(
    tableName = "reading_plan_entry_readings",
    primaryKeys = ["planSlug", "planEntry", "displayOrder"],
)
data class ReadingPlanEntryReadingEntity(
    val planSlug: String,
    val planEntry: Int,
    val passage: String,
    val devotionalContent: String,
    val subheading: String,
    val displayOrder: Int,
    val videoUrl: String?,
    val videoKeyframeUrl: String?,
    val isApocrypha: Boolean,
)
