/*
 * Room entities of the catalogue lists, one table each, read and written by ReadingPlanMetaDao;
 * every key is a slug or tag, so a value appears at most once per list.
 */
package com.lanmetra.esv.database.readingplans

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

// The reading-plans catalogue metadata. Lists without an index column are read back in the
// order they were written.

/**
 * A plan the user has in progress, by the server's account, with its last update.
 */
@Entity(tableName = "reading_plan_meta_started")
data class ReadingPlanMetaStartedEntity(
    @PrimaryKey val planSlug: String,
    val lastUpdated: Instant?,
)

/**
 * The featured plan; at most one row.
 */
@Entity(tableName = "reading_plan_meta_featured")
data class ReadingPlanMetaFeaturedEntity(
    @PrimaryKey val planSlug: String,
)

/**
 * Keyed on slug alone, so inserting a listed plan again replaces it instead of adding a duplicate.
 */
@Entity(tableName = "reading_plan_meta_popular_plans")
data class ReadingPlanMetaPopularPlansEntity(
    @PrimaryKey val planSlug: String,
)

/**
 * A suggested plan at [index] of the suggestions.
 */
@Entity(tableName = "reading_plan_meta_suggested")
data class SuggestedReadingPlanEntity(
    @PrimaryKey val planSlug: String,
    val index: Int,
)

/**
 * A popular tag; read back by rowid, as this table has no index column.
 */
@Entity(tableName = "reading_plan_meta_popular_tags")
data class ReadingPlanMetaPopularTagsEntity(
    @PrimaryKey val tag: String,
)

/**
 * A tag's title by slug; inserting a stored slug replaces its title.
 */
@Entity(tableName = "reading_plan_meta_tags")
data class ReadingPlanMetaTagsEntity(
    @PrimaryKey val slug: String,
    val tagTitle: String,
)

/**
 * One parent-to-child link of the tag hierarchy.
 */
@Entity(tableName = "reading_plan_meta_subtags", primaryKeys = ["tagSlug", "subtagSlug"])
data class ReadingPlanMetaSubtagsEntity(
    val tagSlug: String,
    val subtagSlug: String,
)

/**
 * A plan listed under a tag.
 */
@Entity(tableName = "reading_plan_secondary_tags", primaryKeys = ["planSlug", "tagSlug"])
data class ReadingPlanSecondaryTagsEntity(
    val planSlug: String,
    val tagSlug: String,
)
