/*
 * Increments the stored qualifying-session count by one; prompting requires at least 10.
 */
package com.lanmetra.esv.review

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecordQualifyingSessionForAppReviewUseCase @Inject constructor(
    private val dataProvider: AppReviewDataProvider,
) {
    operator fun invoke() {
        dataProvider.qualifyingSessionsCount += 1
    }
}
