package com.lanmetra.esv.database.readingplans

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * One row per reading plan, keyed by slug. Progress, entries and tags are kept in their own
 * tables under the plan's slug.
 */
@Entity(tableName = "reading_plans")
data class ReadingPlanEntity(
    @PrimaryKey val slug: String,
    val name: String,
    val shortDescription: String,
    val longDescription: String,
    val duration: String,
    val bannerImageUrl: String?,
    val videoUrl: String?,
    val videoKeyframeUrl: String?,
    val publishedOn: Instant,
    val removedOn: Instant?,
    val createdOn: Instant,
    val updatedOn: Instant,
    val isDirty: Boolean,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
)
