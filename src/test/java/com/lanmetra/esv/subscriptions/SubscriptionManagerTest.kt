/*
 * Feeds purchases into StandInBillingClient and takes the first value of
 * SubscriptionManager.isSubscribed after each change, so every assertion sees billing as it is at
 * that moment.
 */
package com.lanmetra.esv.subscriptions

import com.android.billingclient.api.Purchase
import com.lanmetra.esv.stubbilling.StandInBillingClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription check over the billing stand-in: unpaid unless billing holds a paid subscription. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {
    private val billing = StandInBillingClient()
    private val subscriptions = SubscriptionManager(billing)

    /**
     * Builds a Purchase from its JSON form with purchaseState as the only varying field; the token
     * includes the state, so the two purchases differ.
     */
    private fun purchase(state: Int) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.lanmetra.esv","productId":"esv_plus",""" +
            """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$state"}""",
        "signature",
    )

    @Test
    fun onlyAPaidSubscriptionCounts() = runBlocking {
        assertFalse(subscriptions.isSubscribed().first())

        // A pending purchase (not paid yet) does not unlock anything.
        billing.addPurchase(purchase(state = 4))
        assertFalse(subscriptions.isSubscribed().first())

        // State 0 is the one the check accepts as paid.
        billing.addPurchase(purchase(state = 0))
        assertTrue(subscriptions.isSubscribed().first())
    }
}
