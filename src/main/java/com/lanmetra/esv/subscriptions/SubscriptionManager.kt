/*
 * Keeps one shared subscription flag in a state flow and refreshes it from Play Billing. A refresh
 * first makes sure the client is connected, then queries subscription purchases. Every collector
 * of isSubscribed triggers its own refresh, and all collectors see the result, since they share
 * the one flow.
 */
package com.lanmetra.esv.subscriptions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Whether the user has a paid subscription, as Google Play Billing reports it: a subscription
 * purchase in the PURCHASED state. No connection, a failed query or a pending purchase all count
 * as not subscribed.
 */
@Singleton
class SubscriptionManager @Inject constructor(
    private val billingClient: BillingClient
) {
    /**
     * Starts false. Being a state flow, it emits only when the value changes, so a refresh that
     * gets the same answer notifies no collector.
     */
    private val subscribed = MutableStateFlow(false)

    /**
     * Read again from billing each time collection starts, then every change [refresh] finds.
     */
    fun isSubscribed(): Flow<Boolean> = subscribed.onStart { refresh() }

    /**
     * Asks billing for the current subscription purchases; called on sign-in and sign-out.
     */
    suspend fun refresh() {
        // Short-circuits: a failed connection sets false without querying. Example: when connected
        // with one purchase in the PENDING state, the result is false.
        subscribed.value = connect() && hasPurchasedSubscription()
    }

    private suspend fun hasPurchasedSubscription(): Boolean {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val result = billingClient.queryPurchasesAsync(params)
        // A non-OK response code gives false whatever the list holds, and an empty list gives
        // false too.
        return result.billingResult.responseCode == BillingResponseCode.OK &&
            result.purchasesList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    /**
     * Resolves true once setup reports OK; a failed setup or a disconnect before it resolves false.
     */
    private suspend fun connect(): Boolean {
        // An already connected client skips setup, so repeated refreshes reuse the one connection.
        if (billingClient.isReady) return true
        // The listener can fire again later, for example on a disconnect after setup succeeded.
        // The isActive checks keep the continuation from being resumed a second time or after
        // cancellation, either of which would otherwise throw.
        return suspendCancellableCoroutine { cont ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (cont.isActive) cont.resume(billingResult.responseCode == BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                    if (cont.isActive) cont.resume(false)
                }
            })
        }
    }
}
