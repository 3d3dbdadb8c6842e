/*
 * Derives the user's account state as a flow by combining login status, stored grace-period flags
 * and subscription status. It re-evaluates on every emission from those four sources. While doing
 * so it writes the grace-period flag back to the datastore. Local data is checked only when no
 * stored answer settles the case.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore
import com.lanmetra.esv.subscriptions.SubscriptionManager
import com.lanmetra.esv.user.domain.interactor.IsLoggedInFlowUseCase
import com.lanmetra.esv.utils.isAfter

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Singleton
open class GetUserAccountStateFlowUseCase @Inject constructor(
    private val isLoggedIn: IsLoggedInFlowUseCase,
    private val hasLocalData: HasLocalDataUseCase,
    private val accountRequirementInfoDatastore: AccountRequirementInfoDatastore,
    private val subscriptionManager: SubscriptionManager
) {
    /**
     * Start of that day in the device's time zone. After this moment no grace period is granted.
     */
    private val gracePeriodCutoffDate: Instant = LocalDate.of(2024, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant()
    open operator fun invoke(): Flow<UserAccountState> {
        return combine(
            isLoggedIn(),
            accountRequirementInfoDatastore.hasCheckedIfInGracePeriod,
            accountRequirementInfoDatastore.isInGracePeriod,
            subscriptionManager.isSubscribed()
        ) { isLoggedIn, hasCheckedIfInGracePeriod, isInGracePeriod, isSubscribed ->
            when {
                // Order sets precedence: a subscription beats being logged in, and both beat any
                // grace-period state. Each clears the stored grace flag.
                isSubscribed -> UserAccountState.Subscribed.also { setIsInGracePeriod(false) }
                isLoggedIn -> UserAccountState.FreeAccount.also { setIsInGracePeriod(false) }
                // A stored grace period still ends once the current time passes the cutoff.
                isInGracePeriod -> {
                    when {
                        Instant.now().isAfter(gracePeriodCutoffDate) -> UserAccountState.NoAccount.also { setIsInGracePeriod(false) }
                        else -> UserAccountState.GracePeriod
                    }
                }
                // A user already checked and not in a grace period stays without an account, so
                // local data is not consulted again.
                hasCheckedIfInGracePeriod -> UserAccountState.NoAccount.also { setIsInGracePeriod(false) }
                // Only here is a grace period newly granted, and it is persisted so that later
                // emissions take the isInGracePeriod branch.
                hasLocalData() -> {
                    when {
                        Instant.now().isAfter(gracePeriodCutoffDate) -> UserAccountState.NoAccount.also { setIsInGracePeriod(false) }
                        else -> UserAccountState.GracePeriod.also { setIsInGracePeriod(true) }
                    }
                }
                else -> UserAccountState.NoAccount.also { setIsInGracePeriod(false) }
            }
        }
    }

    /**
     * Suspends on the datastore write; it is called inside the combine transform, so each emission
     * waits for it.
     */
    private suspend fun setIsInGracePeriod(gracePeriod: Boolean) {
        accountRequirementInfoDatastore.setIsInGracePeriod(gracePeriod)
    }
}
