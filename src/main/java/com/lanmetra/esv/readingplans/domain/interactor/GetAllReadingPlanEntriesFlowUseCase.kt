/*
 * Streams every entry of the given reading plan by handing the repository's flow straight through,
 * with no filtering or mapping added.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllReadingPlanEntriesFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {

    operator fun invoke(plan: ReadingPlan): Flow<List<ReadingPlanEntry>> =
        repo.getAllReadingPlanEntriesFlow(plan)
}
