/*
 * Asks the repository how many entries are stored for a plan; the primary-plan flow downloads
 * entries when this returns zero.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetReadingPlanEntriesCountUseCase @Inject constructor(private val repo: ReadingPlanRepository) {

    suspend operator fun invoke(plan: ReadingPlan): Int =
            repo.getReadingPlanEntriesCount(plan)
}
