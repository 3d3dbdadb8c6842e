/*
 * Fetches the user's web subscription state by delegating straight to the injected remote source
 * on each call.
 */
package com.lanmetra.esv.subscriptions.web

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetWebSubscriptionInfoUseCase @Inject constructor(private val remote: WebSubscriptionRemoteDataSource) {

    suspend operator fun invoke(): WebSubscription {
        return remote.getWebSubscriptionInfo()
    }
}
