/*
 * Records one finished reading by rebuilding the plan's progress map and passing it on to be
 * stored.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class CompleteReadingPlanReadingUseCase @Inject constructor(
    private val updateReadingPlanProgress: UpdateReadingPlanProgressUseCase,
) {

    /**
     * Marks one reading within an entry as done; a reading already done stays done. The result is
     * stored through UpdateReadingPlanProgressUseCase, starting the plan now if it was not started.
     */
    suspend operator fun invoke(plan: ReadingPlan, entry: Int, reading: Int) {
        // Works on a copy of the current map, so the plan's own map is not changed.
        val progress = plan.progress.first().toMutableMap()
        // Example: if entry 3 holds [2, 0], adding reading 1 gives [0, 1, 2], and marking 2 again
        // keeps [0, 1, 2]. An entry with no readings yet starts as [reading].
        progress[entry] = (progress[entry].orEmpty() + reading).distinct().sorted()

        updateReadingPlanProgress(
            plan,
            ReadingPlanProgress(plan.startedDate ?: Instant.now(), Instant.now(), progress, plan.subscribeViaEmail),
        )
    }
}
