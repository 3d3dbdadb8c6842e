/*
 * Saves a reading plan through the repository with its dirty flag set to false.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class MarkReadingPlanNotDirtyUseCase @Inject constructor(
    private val repo: ReadingPlanRepository,
) {
    suspend operator fun invoke(plan: ReadingPlan) {
        // A new flow holding false replaces the plan's flag, and copy carries every other field
        // over as given.
        repo.updateReadingPlan(plan.copy(isDirty = MutableStateFlow(false)))
    }
}
