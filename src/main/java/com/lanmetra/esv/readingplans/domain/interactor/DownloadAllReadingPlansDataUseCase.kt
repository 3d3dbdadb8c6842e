/*
 * Chains two use cases and returns the first result that is not SUCCESS, or else the sync's
 * result.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.domain.UseCaseResult
import javax.inject.Inject

/**
 * Downloads the plan catalogue and then syncs the progress of every started plan; a failed
 * catalogue download stops before the progress sync.
 */
class DownloadAllReadingPlansDataUseCase @Inject constructor(
    private val downloadReadingPlansMeta: DownloadReadingPlansMetaUseCase,
    private val syncAllReadingPlansProgress: SyncAllReadingPlansProgressUseCase,
) {
    suspend operator fun invoke(): UseCaseResult {
        val metaResult = downloadReadingPlansMeta()
        // Any result other than SUCCESS is handed back unchanged, so the caller sees which failure
        // it was.
        if (metaResult != UseCaseResult.SUCCESS) return metaResult
        return syncAllReadingPlansProgress()
    }
}
