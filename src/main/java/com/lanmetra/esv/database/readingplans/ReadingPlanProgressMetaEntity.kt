package com.lanmetra.esv.database.readingplans

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * When the user started a plan and last changed its progress, and whether progress mails are
 * wanted. A plan with this row counts as started.
 */
@Entity(tableName = "reading_plan_progress_meta")
data class ReadingPlanProgressMetaEntity(
    @PrimaryKey val planSlug: String,
    val startedDate: Instant,
    val updatedDate: Instant,
    val shouldEmail: Boolean,
)
