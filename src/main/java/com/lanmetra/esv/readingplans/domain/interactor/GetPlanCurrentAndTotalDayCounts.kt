/*
 * Derives a plan's current day number and total day count from its progress snapshot and the
 * repository's entry count.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetPlanCurrentAndTotalDayCounts @Inject constructor(private val repo: ReadingPlanRepository) {
    suspend operator fun invoke(plan: ReadingPlan): Pair<Int, Int> {
        val entryCount = repo.getReadingPlanEntriesCount(plan)
        // Example: snapshot keys {0,1,3} with 5 entries stop the scan at index 2, giving day 3.
        // All days present gives entryCount + 1, and zero entries gives 1.
        val current = plan.progressSnapshot.findFirstMissingKey(0 until entryCount) + 1
        return current to entryCount
    }

    private fun Map<Int, List<Int>>.findFirstMissingKey(range: IntRange): Int {
        var missingKey = range.first
        for (i in range) {
            if (containsKey(i)) {
                missingKey = i + 1
            } else {
                break
            }
        }
        return missingKey
    }
}
