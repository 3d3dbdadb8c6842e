/*
 * Answers in one suspend call whether any reading plan has been started, leaving the check to the
 * repository.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import javax.inject.Inject

class HasAnyStartedReadingPlansUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    suspend operator fun invoke(): Boolean = repo.hasAnyStartedReadingPlans()
}
