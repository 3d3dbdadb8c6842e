/*
 * Calls SubscriptionManager.refresh after sign-in and after sign-out, and suspends until it
 * returns.
 */
package com.lanmetra.esv.user.data

import com.lanmetra.esv.subscriptions.SubscriptionManager
import com.lanmetra.esv.user.domain.model.User
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the subscription state in step with sign-in. Purchases belong to the device's Play
 * account, not to the ESV account, so signing in or out only has [SubscriptionManager] read them
 * again.
 */
@Singleton
class UserSubscriptionManager @Inject constructor(
    private val subscriptionManager: SubscriptionManager
) {
    suspend fun login(user: User) {
        subscriptionManager.refresh()
    }

    /**
     * Makes the same call as login, so the result does not depend on which of the two ran last.
     */
    suspend fun logout() {
        subscriptionManager.refresh()
    }
}
