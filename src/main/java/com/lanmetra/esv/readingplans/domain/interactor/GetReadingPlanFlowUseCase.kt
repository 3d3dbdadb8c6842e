/*
 * Passes through the repository's flow for one plan looked up by slug; its values are nullable, so
 * collectors must handle a missing plan.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetReadingPlanFlowUseCase @Inject constructor(private val repo: ReadingPlanRepository) {

    operator fun invoke(slug: String): Flow<ReadingPlan?> =
            repo.getReadingPlanFlow(slug)
}
