/*
 * Fetches the web subscription status from a Skyhook service, obtained anew on each call, and maps
 * the response into the domain WebSubscription.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.subscriptions.web.WebSubscription
import com.lanmetra.esv.subscriptions.web.WebSubscriptionRemoteDataSource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebSubscriptionSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider,
) : WebSubscriptionRemoteDataSource {

    private val skyhook get() = skyhookProvider.getSkyhookService(useCache = false)

    override suspend fun getWebSubscriptionInfo(): WebSubscription =
        withContext(Dispatchers.IO) {
            skyhook.getWebSubscriptionInfo().let {
                // Only hasSubscription and managementUrl are copied over from the response.
                WebSubscription(
                    hasSubscription = it.hasSubscription, managementUrl = it.managementUrl
                )
            }
        }
}
