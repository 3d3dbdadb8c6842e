package com.lanmetra.esv.database.readingplans

import androidx.room.Entity

/**
 * One day of a plan, at [order] within the plan; its readings are rows of
 * [ReadingPlanEntryReadingEntity] with the same plan slug and `planEntry == order`.
 */
@Entity(tableName = "reading_plan_entries", primaryKeys = ["planSlug", "order"])
data class ReadingPlanEntryEntity(
    val planSlug: String,
    val dateName: String,
    val order: Int,
)
