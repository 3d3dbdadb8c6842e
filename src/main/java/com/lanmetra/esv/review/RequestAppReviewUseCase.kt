/*
 * Runs the Play in-app review flow. It requests a ReviewInfo, launches the flow for the given
 * activity, and reports through a callback whether the flow ran. The work runs in a main-thread
 * coroutine scope with a SupervisorJob, so one failed request does not cancel later ones.
 * Exceptions are logged, with the review error code when one is available.
 */
package com.lanmetra.esv.review

import android.app.Activity
import android.content.Context

import com.telvebex.logging.CedarLog
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@Singleton
class RequestAppReviewUseCase @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Created once from the application context, so the manager itself does not hold an activity.
     */
    private val manager = ReviewManagerFactory.create(context)

    operator fun invoke(
        activity: Activity,
        didShow: (Boolean) -> Unit = {},
    ) {
        // didShow is told true once the flow has run, false after a failure, which is logged.
        coroutineScope.launch {
            try {
                val reviewInfo = getReviewInfo()
                // In the Play review API this task completes whether or not a dialog appeared, so
                // true means only that the flow finished.
                manager.launchReviewFlow(activity, reviewInfo).await()
                didShow(true)
            } catch (ex: Exception) {
                log(ex)
                didShow(false)
            }
        }
    }

    /**
     * The ReviewInfo from requestReviewFlow is needed by launchReviewFlow, so this must complete
     * first.
     */
    private suspend fun getReviewInfo(): ReviewInfo {
        val manager = manager
        val request = manager.requestReviewFlow()
        return request.await()
    }

    private fun log(ex: Exception) {
        CedarLog.exception(
            ex = ex,
        ) {
            // Only ReviewException carries an errorCode; other exceptions are logged without the
            // breadcrumb.
            if (ex is ReviewException) {
                breadcrumb(
                    "ReviewErrorCode: ${
                        ex
                            .errorCode
                    }",
                )
            }
        }
    }
}
