/*
 * Checks which account-requirement notice shows as today moves toward a fixed reference day while
 * a bookmark keeps the user in a grace period. It also checks that marking a notice shown, signing
 * in and subscribing each hide it.
 */
package com.lanmetra.esv.accountrequirement

import com.lanmetra.esv.accountrequirement.domain.AccountRequirementNoticeType.Day14
import com.lanmetra.esv.accountrequirement.domain.AccountRequirementNoticeType.Day28
import com.lanmetra.esv.accountrequirement.domain.AccountRequirementNoticeType.NoNotice
import com.lanmetra.esv.accountrequirement.domain.GetAccountRequirementNoticeToBeShownUseCase
import com.lanmetra.esv.accountrequirement.domain.MarkAccountRequirementNoticeShownUseCase
import com.lanmetra.esv.utils.minusDays
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAccountRequirementNoticeToBeShownUseCaseTest : AccountRequirementTest() {

    @Test
    fun inTheGracePeriodEachNoticeShowsInItsWindowUntilShownAndNeverWithAnAccount() = runBlocking {
        val march1 = LocalDate.of(2024, 3, 1).atStartOfDay(ZoneId.systemDefault()).toInstant()
        val notice = GetAccountRequirementNoticeToBeShownUseCase(accountState, store)
        // Sets the use case's today to the given number of days before the reference day and takes
        // the first emission. 40 days gives NoNotice, 20 gives Day28, 10 gives Day14, and -1, a
        // day after, gives NoNotice again.
        suspend fun noticeDaysBefore(days: Long) = notice.apply { setDate("today", march1.minusDays(days)) }().first()
        addBookmark()
        // A cutoff 30 days after the real clock makes the bookmark count as data from before it.
        accountState.setDate("gracePeriodCutoffDate", Instant.now().plus(30, ChronoUnit.DAYS))

        assertEquals(listOf(NoNotice, Day28, Day14, NoNotice), listOf(40L, 20L, 10L, -1L).map { noticeDaysBefore(it) })

        // Marking Day14 shown hides only that notice; Day28 still shows inside its own window.
        MarkAccountRequirementNoticeShownUseCase(store)(Day14)
        assertEquals(NoNotice, noticeDaysBefore(10))
        assertEquals(Day28, noticeDaysBefore(20))

        signIn()
        assertEquals(NoNotice, noticeDaysBefore(20))
        signOut()
        // With the user signed out again and the stored grace-period flag set, Day28 shows again
        // until the subscription hides it.
        store.setIsInGracePeriod(true)
        assertEquals(Day28, noticeDaysBefore(20))
        subscribe()
        assertEquals(NoNotice, noticeDaysBefore(20))
    }
}
