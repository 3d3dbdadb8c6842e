/*
 * Clears local reading-plan data through the repository, which passes the call on to
 * ReadingPlanLocalDataSource.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import javax.inject.Inject

/**
 * Removes every stored plan with its progress, entries and metadata, as on logout.
 */
class DeleteLocalReadingPlanDataUseCase @Inject constructor(
    private val repo: ReadingPlanRepository,
) {
    suspend operator fun invoke() = repo.deleteAllReadingPlanData()
}
