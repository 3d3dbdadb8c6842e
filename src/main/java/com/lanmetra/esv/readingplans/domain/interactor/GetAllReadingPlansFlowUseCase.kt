/*
 * Picks the plan source: while the Realm migration is pending it emits Realm plans once, otherwise
 * it streams repository plans kept only when available.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetAllReadingPlansFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository,
    private val getReadingPlansFromRealm: GetReadingPlansFromRealmUseCase,
    private val needsMigration: NeedsRealmReadingPlansDataMigrationUseCase
) {

    /**
     * runBlocking blocks the calling thread for the suspending check, and the check runs once per
     * invoke, not per collection.
     */
    operator fun invoke(): Flow<List<ReadingPlan>> = if (runBlocking { needsMigration() }) {
        // flowOf emits this one snapshot and completes.
        flowOf(getReadingPlansFromRealm())
    } else {
        repo.getReadingPlansFlow().map { plans -> plans.filter { it.isAvailable() } }
    }
}
