/*
 * Computes plan progress as the number of progress-snapshot entries divided by the repository's
 * entry count for the plan, for example 3 entries over 12 gives 0.25.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetReadingPlanProgressPercentageUseCase @Inject constructor(
	private val repo: ReadingPlanRepository,
) {
	suspend operator fun invoke(plan: ReadingPlan): Float {
		val entriesCount = repo.getReadingPlanEntriesCount(plan)
		// Guards the division, so a zero count yields 0 instead of NaN or Infinity.
		if (entriesCount == 0) {
			return 0f
		}

		return (plan.progressSnapshot.entries.size.toFloat() / entriesCount)
	}
}
