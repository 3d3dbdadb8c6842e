package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import javax.inject.Inject

class DownloadReadingPlansProgressUseCase @Inject constructor(
    private val isLoggedIn: IsLoggedInUseCase,
    private val getStartedPlans: GetStartedReadingPlansUseCase,
    private val downloadPlanProgress: DownloadReadingPlanProgressUseCase,
    private val updatePlanProgress: UpdateReadingPlanProgressUseCase
) {

    /**
     * Downloads progress for all started reading plans from the API.
     * For each started plan, fetches progress from API and stores it via updatePlanProgress.
     * Succeeds if at least one plan's progress was downloaded successfully.
     */
    suspend operator fun invoke(): UseCaseResult {
        // Checked once up front; each per-plan download checks login again.
        if (!isLoggedIn()) return UseCaseResult.UNAUTHORIZED

        var successCount = 0
        
        // Plans are fetched one after another; one plan's failure does not stop the rest.
        for (plan in getStartedPlans()) {
            val (result, progress) = downloadPlanProgress(plan)
            when (result) {
                UseCaseResult.SUCCESS -> {
                    // A 404 counts as success here even though there is no progress to store.
                    successCount++
                    progress?.let {
                        updatePlanProgress(plan, it)
                    }
                }
                else -> {
                    // Continue with other plans
                }
            }
        }

        // Partial failures are hidden: one success out of many reports SUCCESS. With no started
        // plans the loop never runs and the result is UNKNOWN_FAILURE.
        return if (successCount > 0) UseCaseResult.SUCCESS else UseCaseResult.UNKNOWN_FAILURE
    }
}
