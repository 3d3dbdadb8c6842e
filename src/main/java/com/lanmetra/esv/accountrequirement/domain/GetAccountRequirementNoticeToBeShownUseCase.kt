/*
 * Picks which account-requirement notice, if any, to show by combining the user's account state
 * with datastore flags that record whether each notice was already shown. Only a grace-period user
 * can get a notice; which one depends on how near the stored current time is to a fixed deadline.
 * The flow re-emits whenever any of the three sources emits.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore
import com.lanmetra.esv.utils.isAfter
import com.lanmetra.esv.utils.minusDays

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Singleton
class GetAccountRequirementNoticeToBeShownUseCase @Inject constructor(
    private val getUserAccountState: GetUserAccountStateFlowUseCase,
    private val accountRequirementInfoDatastore: AccountRequirementInfoDatastore
) {
    /**
     * Captured once when the instance is built; as a singleton, later emissions keep comparing
     * against this same instant.
     */
    private val today: Instant = Instant.now()
    private val march_1_2024: Instant = LocalDate.of(2024, 3, 1).atStartOfDay(ZoneId.systemDefault()).toInstant()
    operator fun invoke(): Flow<AccountRequirementNoticeType> {
        return combine(
            getUserAccountState(),
            accountRequirementInfoDatastore.hasShownFourteenDayNotice,
            accountRequirementInfoDatastore.hasShownTwentyEightDayNotice
        ) { accountState, hasShownFourteenDayNotice, hasShownTwentyEightDayNotice ->
            when (accountState) {
                // Checks run from the latest window to the earliest, so the nearest notice wins.
                // For example, 10 days before the deadline gives Day14 and 20 days before gives
                // Day28. Either becomes NoNotice once its shown flag is true.
                UserAccountState.GracePeriod -> when {
                    today.isAfter(march_1_2024) -> AccountRequirementNoticeType.NoNotice
                    today.isAfter(march_1_2024.minusDays(14)) -> if (hasShownFourteenDayNotice) AccountRequirementNoticeType.NoNotice else AccountRequirementNoticeType.Day14
                    today.isAfter(march_1_2024.minusDays(28)) -> if (hasShownTwentyEightDayNotice) AccountRequirementNoticeType.NoNotice else AccountRequirementNoticeType.Day28
                    else -> AccountRequirementNoticeType.NoNotice
                }

                else -> AccountRequirementNoticeType.NoNotice
            }
        }
    }
}
