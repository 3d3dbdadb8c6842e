/*
 * Suspending one-shot plan list: reads from Realm while migration is needed, otherwise from the
 * repository.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetAllReadingPlansUseCase @Inject constructor(
    private val repo: ReadingPlanRepository,
    private val getReadingPlansFromRealm: GetReadingPlansFromRealmUseCase,
    private val needsMigration: NeedsRealmReadingPlansDataMigrationUseCase
) {

    suspend operator fun invoke(): List<ReadingPlan> = if (needsMigration()) {
        getReadingPlansFromRealm()
    } else {
        // Only this branch filters by isAvailable(); Realm plans are returned as read.
        repo.getReadingPlans().filter { it.isAvailable() }
    }
}
