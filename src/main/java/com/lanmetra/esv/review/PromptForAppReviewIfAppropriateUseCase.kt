/*
 * Asks for an in-app review only when every ShouldShowAppReviewUseCase criterion passes. If
 * RequestAppReviewUseCase reports that the flow ran, it stores the current time and app version as
 * the last prompt. Those stored values feed the last-prompt criteria.
 */
package com.lanmetra.esv.review

import android.app.Activity

import java.time.Instant

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromptForAppReviewIfAppropriateUseCase @Inject constructor(
    private val shouldShowAppReview: ShouldShowAppReviewUseCase,
    private val requestAppReview: RequestAppReviewUseCase,
    private val dataProvider: AppReviewDataProvider,
) {
    operator fun invoke(
        activity: Activity,
    ) {
        if (shouldShowAppReview()) {
            // The callback runs later on the main thread, after the review flow finishes, so the
            // recording happens after invoke has returned.
            requestAppReview(activity) { didShow ->
                // A prompt shown is recorded, so the time and version criteria hold the next back.
                if (didShow) {
                    dataProvider.lastPromptTime = Instant.now()
                    dataProvider.lastPromptAppVersion = dataProvider.currentAppVersion
                }
            }
        }
    }
}
