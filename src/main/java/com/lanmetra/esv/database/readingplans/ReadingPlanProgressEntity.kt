/*
 * Room entity for completed readings; the three-part key makes marking a reading twice a no-op
 * under insertProgress.
 */
package com.lanmetra.esv.database.readingplans

import androidx.room.Entity

/**
 * One completed reading: reading [completedReading] of entry [planEntry] of the plan.
 */
@Entity(
    tableName = "reading_plan_progress",
    primaryKeys = ["planSlug", "planEntry", "completedReading"],
)
data class ReadingPlanProgressEntity(
    val planSlug: String,
    val planEntry: Int,
    val completedReading: Int,
)
