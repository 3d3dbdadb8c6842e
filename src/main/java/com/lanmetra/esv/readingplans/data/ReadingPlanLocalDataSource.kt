/*
 * Declares the reading-plan store as one-shot suspend reads plus Flow variants for observing.
 * Plans are looked up by slug, and entries by plan and entry number, with readings counted within
 * each entry.
 */
package com.lanmetra.esv.readingplans.data

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta
import kotlinx.coroutines.flow.Flow

/**
 * Local store of reading plans: the catalogue metadata, the plans with the user's progress, and
 * each plan's entries with their readings.
 */
interface ReadingPlanLocalDataSource {
    // metadata
    fun getReadingPlansMetaFlow(): Flow<ReadingPlansMeta>
    /**
     * A one-shot read of the current metadata, for callers that do not observe the flow.
     */
    suspend fun getReadingPlansMeta(): ReadingPlansMeta
    /**
     * Stores the plans of [meta] and replaces every other piece of metadata with what [meta]
     * holds.
     */
    suspend fun replaceReadingPlansMeta(meta: ReadingPlansMeta)
    /**
     * True when any stored plan has been started, which means it carries progress.
     */
    suspend fun hasAnyStartedReadingPlans(): Boolean

    // plans, each with its start date, progress and completions
    fun getReadingPlansFlow(): Flow<List<ReadingPlan>>
    suspend fun getReadingPlans(): List<ReadingPlan>
    /**
     * The plan with that slug, or null.
     */
    suspend fun getReadingPlan(slug: String): ReadingPlan?
    fun getReadingPlanFlow(slug: String): Flow<ReadingPlan?>
    /**
     * Stores the plans and the progress they carry; a plan with progress counts as started.
     */
    suspend fun upsertReadingPlans(plans: List<ReadingPlan>)
    /**
     * Writes a single plan; upsertReadingPlans is the bulk path that also stores each plan's
     * progress.
     */
    suspend fun insertReadingPlan(plan: ReadingPlan)
    suspend fun updateReadingPlan(plan: ReadingPlan)
    suspend fun deleteReadingPlan(plan: ReadingPlan)
    /**
     * Removes every plan, all progress, entries and metadata.
     */
    suspend fun deleteAllReadingPlanData()

    // progress
    /**
     * Null when the plan has not been started.
     */
    suspend fun getReadingPlanProgress(plan: ReadingPlan): ReadingPlanProgress?
    suspend fun upsertReadingPlanProgress(plan: ReadingPlan, progressData: ReadingPlanProgress)

    // entries
    suspend fun getReadingPlanEntry(plan: ReadingPlan, readingEntryNum: Int): ReadingPlanEntry
    suspend fun getReadingPlanEntriesCount(plan: ReadingPlan): Int
    /**
     * How many readings the given entry number holds; CompleteReadingPlanReadingUseCase records
     * finished readings by their index within an entry.
     */
    suspend fun getReadingPlanEntryReadingsCount(plan: ReadingPlan, entry: Int): Int
    suspend fun getAllReadingPlanEntries(plan: ReadingPlan): List<ReadingPlanEntry>
    fun getAllReadingPlanEntriesFlow(plan: ReadingPlan): Flow<List<ReadingPlanEntry>>
    suspend fun upsertReadingPlanEntries(plan: ReadingPlan, entries: List<ReadingPlanEntry>)
}
