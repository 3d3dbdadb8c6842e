/*
 * Declares the server calls for reading plans. Each gives an ApiResult telling success or the kind
 * of failure, except the progress delete, which gives only a Boolean.
 */
package com.lanmetra.esv.readingplans.data

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta

/**
 * Reading plans on the server: the catalogue metadata, each plan's entries and the user's progress
 * in a plan.
 */
interface ReadingPlanRemoteDataSource {
    suspend fun getReadingPlansMeta(): ApiResult<ReadingPlansMeta>
    suspend fun getReadingPlanEntries(plan: ReadingPlan): ApiResult<List<ReadingPlanEntry>>
    /**
     * An HTTP 404 failure when the user has no progress in the plan.
     */
    suspend fun getReadingPlanProgress(plan: ReadingPlan): ApiResult<ReadingPlanProgress>
    /**
     * Both create and update answer with a ReadingPlanProgress as the server returns it.
     */
    suspend fun createReadingPlanProgress(plan: ReadingPlan, data: ReadingPlanProgress): ApiResult<ReadingPlanProgress>
    suspend fun updateReadingPlanProgress(plan: ReadingPlan, data: ReadingPlanProgress): ApiResult<ReadingPlanProgress>
    /**
     * True on success; the reason a delete failed is not reported.
     */
    suspend fun deleteReadingPlanProgress(plan: ReadingPlan): Boolean
}
