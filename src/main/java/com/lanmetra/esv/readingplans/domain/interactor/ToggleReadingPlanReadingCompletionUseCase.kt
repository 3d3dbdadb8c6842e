/*
 * Flips one reading in one entry of a plan's progress and passes the rebuilt progress to
 * UpdateReadingPlanProgressUseCase, which stores it and marks the plan dirty.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress

import java.time.Instant

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class ToggleReadingPlanReadingCompletionUseCase @Inject constructor(
    private val updateReadingPlanProgress: UpdateReadingPlanProgressUseCase,
) {

    suspend operator fun invoke(plan: ReadingPlan, entry: Int, reading: Int) {
        // Takes a single snapshot of the progress flow; nothing that changes after this read is
        // merged in.
        val entryProgress = plan.progress.first()
        val mutableEntryProgress = entryProgress.toMutableMap()

        val readingDays = mutableEntryProgress[entry]?.toMutableList() ?: mutableListOf()

        // Present readings are removed, including every duplicate via removeIf, and absent ones
        // are added: toggling 3 in [1,3] gives [1], and toggling 2 gives [1,2,3] after sorting.
        if (readingDays.contains(reading)) {
            readingDays.removeIf { it == reading }
        } else {
            readingDays.add(reading)
        }

        val sortedDays = readingDays.distinct().toMutableList().sorted()
        mutableEntryProgress[entry] = sortedDays

        val updatedProgress = mutableEntryProgress.toMap()

        // A null started date becomes now, and the updated date is always now.
        val updatedPlanProgress = ReadingPlanProgress(
            plan.startedDate ?: Instant.now(),
            Instant.now(),
            updatedProgress,
            plan.subscribeViaEmail,
        )

        updateReadingPlanProgress(plan, updatedPlanProgress)
    }
}
