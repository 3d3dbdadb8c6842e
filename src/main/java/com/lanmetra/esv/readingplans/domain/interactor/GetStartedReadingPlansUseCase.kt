/*
 * Fetches all reading plans once and returns only those with a start date, most recently started
 * first, completed plans included.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetStartedReadingPlansUseCase @Inject constructor(
    private val getAllReadingPlans: GetAllReadingPlansUseCase
) {
    suspend operator fun invoke(): List<ReadingPlan> =
        getAllReadingPlans()
            .filter { it.startedDate != null }
            .sortedByDescending { it.startedDate }
}
