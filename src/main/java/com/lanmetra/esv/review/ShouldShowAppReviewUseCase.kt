/*
 * Decides whether to prompt for a review by requiring every Criteria value to pass. The current
 * version must have first launched at least 14 days ago, and the last prompt must be at least 124
 * days old. The last prompted version must differ from the current one. There must also be at
 * least 10 qualifying sessions and at least 5 viewed screens. all stops at the first failing
 * check, in enum order.
 */
package com.lanmetra.esv.review

import com.lanmetra.esv.utils.daysBetween

import java.time.Instant

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShouldShowAppReviewUseCase @Inject constructor(
    private val dataProvider: AppReviewDataProvider,
) {

    operator fun invoke(): Boolean {
        // A new Criteria constant needs a branch in the exhaustive when below, and it then joins
        // this check on its own.
        return Criteria.entries.all { criteria ->
            meetsCriteria(criteria)
        }
    }

    private fun meetsCriteria(criteria: Criteria): Boolean {
        return when (criteria) {
            Criteria.InstallTime -> {
                // Measured from the first launch of the current version: for example, 10 days
                // gives 10, which is below 14, so this fails.
                val installedAt = dataProvider.initialLaunchForCurrentVersion
                val days = installedAt.daysBetween(Instant.now())
                days >= 14 // MUST have been installed for at least 2 weeks before showing a review
            }
            Criteria.LastPromptTime -> {
                val lastPrompted = dataProvider.lastPromptTime
                val days = lastPrompted.daysBetween(Instant.now())
                // For example, a prompt 100 days ago gives 100, which is below 124, so this fails.
                days >= 124 // Must not have been prompted in last 4 months before showing a review
            }
            Criteria.LastPromptedAppVersion -> {
                val lastPromptedVersion = dataProvider.lastPromptAppVersion
                val currentVersion = dataProvider.currentAppVersion
                lastPromptedVersion != currentVersion
            }
            Criteria.SessionCount -> {
                // For example, 9 recorded sessions fail and the 10th passes.
                dataProvider.qualifyingSessionsCount >= 10
            }
            Criteria.ScreenCount -> {
                dataProvider.screensViewedCount >= 5
            }
        }
    }

    enum class Criteria {
        InstallTime,
        LastPromptTime,
        LastPromptedAppVersion,
        SessionCount,
        ScreenCount,
    }
}
