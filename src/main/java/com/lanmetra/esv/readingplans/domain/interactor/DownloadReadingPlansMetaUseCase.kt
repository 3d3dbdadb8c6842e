/*
 * Downloads the reading-plans metadata and, on success, hands it to repo.replaceReadingPlansMeta.
 * On failure the repository is not called, and the inherited handleFailure produces the result.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import javax.inject.Inject

class DownloadReadingPlansMetaUseCase @Inject constructor(
    private val remote: ReadingPlanRemoteDataSource,
    private val repo: ReadingPlanRepository,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {

    suspend operator fun invoke(): UseCaseResult {
        // Unlike the entries download, there is no stored-data check here, so every call goes to
        // the remote source.
        return when (val result = remote.getReadingPlansMeta()) {
            is ApiResult.Success -> { repo.replaceReadingPlansMeta(result.result); UseCaseResult.SUCCESS }
            is ApiResult.Failure -> handleFailure(result)
        }
    }
}
