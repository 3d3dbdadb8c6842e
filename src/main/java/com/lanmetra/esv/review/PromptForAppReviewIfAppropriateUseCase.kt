package com.lanmetra.esv.review

import android.app.Activity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromptForAppReviewIfAppropriateUseCase @Inject constructor(
    private val shouldShowAppReview: ShouldShowAppReviewUseCase,
    private val requestAppReview: RequestAppReviewUseCase,
) {
    /**
     * Both checks and the request happen together here, so a prompt is only requested when every
     * review criterion holds at call time.
     */
    operator fun invoke(
        activity: Activity,
    ) {
        if (shouldShowAppReview()) {
            requestAppReview(activity)
        }
    }
}
