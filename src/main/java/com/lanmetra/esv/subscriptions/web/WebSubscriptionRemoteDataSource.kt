/*
 * Suspending source that the web subscription use case reads its state from.
 */
package com.lanmetra.esv.subscriptions.web

interface WebSubscriptionRemoteDataSource {

    suspend fun getWebSubscriptionInfo(): WebSubscription
}
