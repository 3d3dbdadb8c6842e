/*
 * Reads the started plans once and returns the first as the active plan, or null when none.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetActiveReadingPlanUseCase @Inject constructor(
    private val getStartedReadingPlans: GetStartedReadingPlansUseCase
) {

    suspend operator fun invoke(): ReadingPlan? = getStartedReadingPlans().firstOrNull()
}
