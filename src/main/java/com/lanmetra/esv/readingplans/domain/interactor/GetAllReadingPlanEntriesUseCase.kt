/*
 * Fetches all entries of one reading plan in a single suspending repository call, the one-shot
 * counterpart to the entry flow use case.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import javax.inject.Inject

class GetAllReadingPlanEntriesUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {

    suspend operator fun invoke(plan: ReadingPlan): List<ReadingPlanEntry> = repo.getAllReadingPlanEntries(plan)
}
