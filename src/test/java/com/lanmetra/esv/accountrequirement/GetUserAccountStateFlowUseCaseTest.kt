/*
 * Walks the account state through the grace period, its end, a sign-in and a subscription. At each
 * step it checks both the emitted state and the two flags the use case stores.
 */
package com.lanmetra.esv.accountrequirement

import com.lanmetra.esv.accountrequirement.domain.UserAccountState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetUserAccountStateFlowUseCaseTest : AccountRequirementTest() {

    @Test
    fun localDataBeforeTheCutoffGivesAGracePeriodUntilItPassesAndAnAccountOrSubscriptionWins() = runBlocking {
        val cutoff = LocalDate.of(2024, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant()
        suspend fun state() = accountState().first()
        // Pairs hasCheckedIfInGracePeriod with isInGracePeriod: true to true during the grace
        // period, and true to false once the cutoff has passed.
        suspend fun stored() = store.hasCheckedIfInGracePeriod.first() to store.isInGracePeriod.first()
        addBookmark()

        accountState.setDate("gracePeriodCutoffDate", Instant.now().plus(30, ChronoUnit.DAYS))
        assertEquals(UserAccountState.GracePeriod, state())
        assertEquals(true to true, stored())

        // Once the cutoff passes the stored grace period ends.
        accountState.setDate("gracePeriodCutoffDate", cutoff)
        assertEquals(UserAccountState.NoAccount, state())
        assertEquals(true to false, stored())

        // Checked once, the local data is not looked at again.
        accountState.setDate("gracePeriodCutoffDate", Instant.now().plus(30, ChronoUnit.DAYS))
        assertEquals(UserAccountState.NoAccount, state())

        signIn()
        assertEquals(UserAccountState.FreeAccount, state())
        subscribe()
        assertEquals(UserAccountState.Subscribed, state())
        signOut()
        // Signing out keeps Subscribed, because the purchase still counts without an account.
        assertEquals(UserAccountState.Subscribed, state())
    }
}
