/*
 * Runs the reading-plan sync in a fixed order: download all plan data, sync all plan progress,
 * then fetch the dirty plans and push them. Each suspend call finishes before the next starts, so
 * the dirty check runs only after the first two return.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.readingplans.domain.interactor.DownloadAllReadingPlansDataUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetDirtyReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.SyncAllReadingPlansProgressUseCase
import com.lanmetra.esv.readingplans.domain.interactor.SyncDirtyReadingPlansUseCase

import javax.inject.Inject

class SyncAllReadingPlansDataUseCase @Inject constructor(
    private val downloadAllPlanData: DownloadAllReadingPlansDataUseCase,
    private val syncAllPlanProgress: SyncAllReadingPlansProgressUseCase,
    private val getDirtyPlans: GetDirtyReadingPlansUseCase,
    private val syncDirtyPlans: SyncDirtyReadingPlansUseCase
) {
    suspend operator fun invoke() {
        downloadAllPlanData()
        syncAllPlanProgress()
        getDirtyPlans().run {
            // The dirty-plan list is used only to test for emptiness, since syncDirtyPlans takes
            // no argument.
            if (!isEmpty()) syncDirtyPlans()
        }
    }
}
