/*
 * Room DAO over the reading-plan tables: every suspend function passes a protected blocking query
 * to onIo, while the Flow queries are exposed directly and re-run whenever Room sees a table they
 * read change. Plans, their day entries, each entry's readings, completed readings and one
 * progress meta row per plan are linked only by the plan slug and the entry order. The entities
 * declare no foreign keys, so nothing cascades and each table is written and cleared by its own
 * call. A plan counts as started through its meta row alone, whatever readings are marked.
 * clearAllReadingPlanData is the one call that empties every table together, the secondary tags
 * table included.
 */
package com.lanmetra.esv.database.readingplans

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.lanmetra.esv.database.onIo
import java.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * Reading plans with the user's progress and the plans' entries and readings. Plans come in
 * publishing order, entries in their order, readings in display order.
 */
@Dao
abstract class ReadingPlanDao {
    /**
     * Same query as getReadingPlansFlow, read once; an empty table gives an empty list.
     */
    suspend fun getReadingPlans(): List<ReadingPlanEntity> = onIo { getReadingPlansBlocking() }

    /**
     * Null when no plan has this slug; slug is the primary key, so at most one row matches.
     */
    suspend fun getReadingPlan(slug: String): ReadingPlanEntity? = onIo { getReadingPlanBlocking(slug) }

    /**
     * Updates the plans already stored and adds the others; no other table is touched.
     */
    suspend fun upsertReadingPlans(plans: List<ReadingPlanEntity>) =
        onIo { upsertReadingPlansBlocking(plans) }

    /**
     * REPLACE on slug: a stored plan with this slug is deleted and the new row inserted whole,
     * every column taken from the argument.
     */
    suspend fun insertReadingPlan(plan: ReadingPlanEntity) = onIo { insertReadingPlanBlocking(plan) }

    /**
     * Matches on slug and rewrites the stored row; for a plan not yet stored nothing is inserted.
     */
    suspend fun updateReadingPlan(plan: ReadingPlanEntity) = onIo { updateReadingPlanBlocking(plan) }

    /**
     * Removes the plan row only, matched on its slug.
     */
    suspend fun deleteReadingPlan(plan: ReadingPlanEntity) = onIo { deleteReadingPlanBlocking(plan) }

    /**
     * Slugs in rowid order; see getPlansForTagBlocking for how inserting a pair again moves it.
     */
    suspend fun getPlansForTag(tagSlug: String): List<String> = onIo { getPlansForTagBlocking(tagSlug) }

    /**
     * Pairs are keyed on plan and tag together, so a plan can sit under many tags and inserting a
     * stored pair replaces it.
     */
    suspend fun insertSecondaryTags(tags: List<ReadingPlanSecondaryTagsEntity>) =
        onIo { insertSecondaryTagsBlocking(tags) }

    /**
     * Plans with a progress meta row, that is plans the user has started.
     */
    suspend fun countStartedReadingPlans(): Int = onIo { countStartedReadingPlansBlocking() }

    /**
     * Null for a plan with no meta row, the same plans countStartedReadingPlans leaves out.
     */
    suspend fun getProgressMeta(planSlug: String): ReadingPlanProgressMetaEntity? =
        onIo { getProgressMetaBlocking(planSlug) }

    /**
     * Adds completed readings; those already stored are kept.
     */
    suspend fun insertProgress(progress: List<ReadingPlanProgressEntity>) =
        onIo { insertProgressBlocking(progress) }

    /**
     * Clears completed readings only; the meta row stays, so the plan is still counted as started
     * and getProgressMeta still finds it.
     */
    suspend fun deleteProgress(planSlug: String) = onIo { deleteProgressBlocking(planSlug) }

    /**
     * One meta row per plan: inserting again replaces the whole row, startedDate included, so the
     * stored start date must be passed back to keep it.
     */
    suspend fun insertProgressMeta(meta: ReadingPlanProgressMetaEntity) =
        onIo { insertProgressMetaBlocking(meta) }

    /**
     * 0 for a slug with no stored entries, including one never inserted.
     */
    suspend fun getReadingPlanEntriesCount(planSlug: String): Int =
        onIo { getReadingPlanEntriesCountBlocking(planSlug) }

    /**
     * 0 both when the entry has no readings and when it does not exist; the two cases are not told
     * apart.
     */
    suspend fun getReadingPlanEntryReadingsCount(planSlug: String, entry: Int): Int =
        onIo { getReadingPlanEntryReadingsCountBlocking(planSlug, entry) }

    /**
     * The entry at [entry] with its readings; empty when the plan has no such entry.
     */
    suspend fun getReadingPlanEntryReadings(
        planSlug: String,
        entry: Int,
    ): Map<ReadingPlanEntryEntity, List<ReadingPlanEntryReadingEntity>> =
        onIo { getReadingPlanEntryReadingsBlocking(planSlug, entry) }

    /**
     * Every entry of the plan as a key by order, each with its readings by displayOrder; the query
     * is the same as the Flow twin's.
     */
    suspend fun getAllReadingPlanEntryReadings(
        planSlug: String,
    ): Map<ReadingPlanEntryEntity, List<ReadingPlanEntryReadingEntity>> =
        onIo { getAllReadingPlanEntryReadingsBlocking(planSlug) }

    /**
     * An entry already stored at the same order is replaced.
     */
    suspend fun insertReadingPlanEntries(entries: List<ReadingPlanEntryEntity>) =
        onIo { insertReadingPlanEntriesBlocking(entries) }

    /**
     * Keyed on plan, entry and displayOrder, so a reading at a stored position is replaced rather
     * than added.
     */
    suspend fun insertReadingPlanEntryReadings(readings: List<ReadingPlanEntryReadingEntity>) =
        onIo { insertReadingPlanEntryReadingsBlocking(readings) }

    /**
     * Empties the plans, their tags, progress, entries and readings, in one transaction.
     */
    suspend fun clearAllReadingPlanData() = onIo { clearAllReadingPlanDataBlocking() }

    /**
     * Re-emits the whole list each time reading_plans changes, including after
     * clearAllReadingPlanData.
     */
    @Query("SELECT * FROM reading_plans ORDER BY publishedOn")
    abstract fun getReadingPlansFlow(): Flow<List<ReadingPlanEntity>>

    /**
     * Emits null while no plan has the slug, and again once it is deleted.
     */
    @Query("SELECT * FROM reading_plans WHERE slug = :slug")
    abstract fun getReadingPlanFlow(slug: String): Flow<ReadingPlanEntity?>

    /**
     * Sorted by entry, then by reading within it; rows (2,0), (1,1), (1,0) come as (1,0), (1,1),
     * (2,0).
     */
    @Query("SELECT * FROM reading_plan_progress WHERE planSlug = :planSlug ORDER BY planEntry, completedReading")
    abstract fun getProgress(planSlug: String): Flow<List<ReadingPlanProgressEntity>>

    /**
     * When the plan's progress was recorded. Only the latest time is kept, so the list holds at
     * most one, and none for a plan not started.
     */
    @Query("SELECT updatedDate FROM reading_plan_progress_meta WHERE planSlug = :planSlug")
    abstract fun getCompletions(planSlug: String): Flow<List<Instant>>

    /**
     * The LEFT JOIN keeps entries with no readings, so a day with nothing to read still appears as
     * a key; order is a reserved SQL word, hence the backticks.
     */
    @Query(
        """
        SELECT * FROM reading_plan_entries AS entry
        LEFT JOIN reading_plan_entry_readings AS reading
            ON reading.planSlug = entry.planSlug AND reading.planEntry = entry.`order`
        WHERE entry.planSlug = :planSlug
        ORDER BY entry.`order`, reading.displayOrder
        """
    )
    abstract fun getAllReadingPlanEntryReadingsFlow(
        planSlug: String,
    ): Flow<Map<ReadingPlanEntryEntity, List<ReadingPlanEntryReadingEntity>>>

    /**
     * Room can wrap the body in one transaction only when the method is open for its subclass to
     * override; the six deletes commit together or roll back together.
     */
    @Transaction
    protected open fun clearAllReadingPlanDataBlocking() {
        deleteAllReadingPlans()
        deleteAllSecondaryTags()
        deleteAllProgress()
        deleteAllProgressMeta()
        deleteAllEntries()
        deleteAllEntryReadings()
    }

    @Query("SELECT * FROM reading_plans ORDER BY publishedOn")
    protected abstract fun getReadingPlansBlocking(): List<ReadingPlanEntity>

    @Query("SELECT * FROM reading_plans WHERE slug = :slug")
    protected abstract fun getReadingPlanBlocking(slug: String): ReadingPlanEntity?

    @Upsert
    protected abstract fun upsertReadingPlansBlocking(plans: List<ReadingPlanEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertReadingPlanBlocking(plan: ReadingPlanEntity)

    @Update
    protected abstract fun updateReadingPlanBlocking(plan: ReadingPlanEntity)

    @Delete
    protected abstract fun deleteReadingPlanBlocking(plan: ReadingPlanEntity)

    /**
     * rowid follows insertion, and REPLACE deletes a conflicting pair before inserting it anew, so
     * a pair inserted again reads after the others: plans a, b, then a again, read b, a.
     */
    @Query("SELECT planSlug FROM reading_plan_secondary_tags WHERE tagSlug = :tagSlug ORDER BY rowid")
    protected abstract fun getPlansForTagBlocking(tagSlug: String): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertSecondaryTagsBlocking(tags: List<ReadingPlanSecondaryTagsEntity>)

    /**
     * Counts meta rows of every plan, whether or not any reading is marked.
     */
    @Query("SELECT COUNT(*) FROM reading_plan_progress_meta")
    protected abstract fun countStartedReadingPlansBlocking(): Int

    @Query("SELECT * FROM reading_plan_progress_meta WHERE planSlug = :planSlug")
    protected abstract fun getProgressMetaBlocking(planSlug: String): ReadingPlanProgressMetaEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertProgressBlocking(progress: List<ReadingPlanProgressEntity>)

    @Query("DELETE FROM reading_plan_progress WHERE planSlug = :planSlug")
    protected abstract fun deleteProgressBlocking(planSlug: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertProgressMetaBlocking(meta: ReadingPlanProgressMetaEntity)

    @Query("SELECT COUNT(*) FROM reading_plan_entries WHERE planSlug = :planSlug")
    protected abstract fun getReadingPlanEntriesCountBlocking(planSlug: String): Int

    @Query("SELECT COUNT(*) FROM reading_plan_entry_readings WHERE planSlug = :planSlug AND planEntry = :entry")
    protected abstract fun getReadingPlanEntryReadingsCountBlocking(planSlug: String, entry: Int): Int

    @Query(
        """
        SELECT * FROM reading_plan_entries AS entry
        LEFT JOIN reading_plan_entry_readings AS reading
            ON reading.planSlug = entry.planSlug AND reading.planEntry = entry.`order`
        WHERE entry.planSlug = :planSlug AND entry.`order` = :entry
        ORDER BY reading.displayOrder
        """
    )
    /**
     * Both key columns of reading_plan_entries are fixed, so the map has zero or one key; entry 3
     * with readings at displayOrder 2 and 1 gives one key whose list reads 1, 2.
     */
    protected abstract fun getReadingPlanEntryReadingsBlocking(
        planSlug: String,
        entry: Int,
    ): Map<ReadingPlanEntryEntity, List<ReadingPlanEntryReadingEntity>>

    @Query(
        """
        SELECT * FROM reading_plan_entries AS entry
        LEFT JOIN reading_plan_entry_readings AS reading
            ON reading.planSlug = entry.planSlug AND reading.planEntry = entry.`order`
        WHERE entry.planSlug = :planSlug
        ORDER BY entry.`order`, reading.displayOrder
        """
    )
    protected abstract fun getAllReadingPlanEntryReadingsBlocking(
        planSlug: String,
    ): Map<ReadingPlanEntryEntity, List<ReadingPlanEntryReadingEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertReadingPlanEntriesBlocking(entries: List<ReadingPlanEntryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertReadingPlanEntryReadingsBlocking(readings: List<ReadingPlanEntryReadingEntity>)

    /**
     * These delete helpers are called here only from clearAllReadingPlanDataBlocking; run alone,
     * one would clear its table and leave the rest.
     */
    @Query("DELETE FROM reading_plans")
    protected abstract fun deleteAllReadingPlans()

    @Query("DELETE FROM reading_plan_secondary_tags")
    protected abstract fun deleteAllSecondaryTags()

    @Query("DELETE FROM reading_plan_progress")
    protected abstract fun deleteAllProgress()

    @Query("DELETE FROM reading_plan_progress_meta")
    protected abstract fun deleteAllProgressMeta()

    @Query("DELETE FROM reading_plan_entries")
    protected abstract fun deleteAllEntries()

    @Query("DELETE FROM reading_plan_entry_readings")
    protected abstract fun deleteAllEntryReadings()
}
