/*
 * Records in the account-requirement datastore that a given notice was shown, choosing the
 * datastore call by notice type.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarkAccountRequirementNoticeShownUseCase @Inject constructor(
    private val accountRequirementInfoDatastore: AccountRequirementInfoDatastore
) {
    suspend operator fun invoke(notice: AccountRequirementNoticeType) {
        // Only Day14 and Day28 are stored; any other notice type falls to the else branch and
        // writes nothing.
        when (notice) {
            AccountRequirementNoticeType.Day14 -> {
                accountRequirementInfoDatastore.markFourteenDayNoticeShown()
            }
            AccountRequirementNoticeType.Day28 -> {
                accountRequirementInfoDatastore.markTwentyEightDayNoticeShown()
            }
            else -> Unit
        }
    }
}
