/*
 * Saves new reading plan progress locally, then marks the plan dirty by copying it with a fresh
 * MutableStateFlow(true) and updating it in the repository.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class UpdateReadingPlanProgressUseCase @Inject constructor(
    private val repo: ReadingPlanRepository,
) {

    suspend operator fun invoke(
        plan: ReadingPlan,
        progress: ReadingPlanProgress,
    ) {
        // Progress is written before the plan is marked dirty.
        repo.upsertReadingPlanProgress(plan, progress)

        val updatedPlan = plan.copy(isDirty = MutableStateFlow(true))
        repo.updateReadingPlan(updatedPlan)
    }
}
