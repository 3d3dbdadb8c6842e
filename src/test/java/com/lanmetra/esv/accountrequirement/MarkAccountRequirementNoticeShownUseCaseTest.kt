/*
 * Marking a notice as shown sets only the AccountRequirementInfoDatastore flag that matches its
 * type. NoNotice changes nothing, Day28 sets the twenty-eight-day flag and Day14 sets the
 * fourteen-day one. A flag set earlier stays set.
 */
package com.lanmetra.esv.accountrequirement

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore
import com.lanmetra.esv.accountrequirement.domain.AccountRequirementNoticeType
import com.lanmetra.esv.accountrequirement.domain.MarkAccountRequirementNoticeShownUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkAccountRequirementNoticeShownUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun onlyTheDay14AndDay28NoticesAreRemembered() = runBlocking {
        val store = AccountRequirementInfoDatastore(context)
        val markShown = MarkAccountRequirementNoticeShownUseCase(store)
        // Reads both flags as one (fourteen-day, twenty-eight-day) pair, so a single assertEquals
        // checks both after each call.
        suspend fun shown() = store.hasShownFourteenDayNotice.first() to store.hasShownTwentyEightDayNotice.first()

        markShown(AccountRequirementNoticeType.NoNotice)
        assertEquals(false to false, shown())
        // Day28 goes first to show the flags are independent: setting one leaves the other false.
        markShown(AccountRequirementNoticeType.Day28)
        assertEquals(false to true, shown())
        markShown(AccountRequirementNoticeType.Day14)
        assertEquals(true to true, shown())
    }
}
