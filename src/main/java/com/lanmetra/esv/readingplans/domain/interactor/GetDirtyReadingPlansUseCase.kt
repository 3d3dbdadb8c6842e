/*
 * Narrows the full reading-plan list to the plans whose dirty flag is set.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetDirtyReadingPlansUseCase @Inject constructor(
    private val getAllReadingPlans: GetAllReadingPlansUseCase,
) {

    suspend operator fun invoke(): List<ReadingPlan> {
        // Reads isDirty.value once per plan, so the result is a snapshot taken at call time.
        return getAllReadingPlans().filter { it.isDirty.value }
    }
}
