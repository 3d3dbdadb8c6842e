/*
 * Reports, as a flow of flags, whether the user has any started reading plans.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.readingplans.domain.interactor.GetStartedReadingPlansFlowUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class HasPlansInProgressUseCase @Inject constructor(
    private val getActivePlans: GetStartedReadingPlansFlowUseCase
) {
    operator fun invoke(): Flow<Boolean> {
        // Each emitted list yields one flag, and an empty list gives false.
        return getActivePlans().map { plans ->
            plans.isNotEmpty()
        }
    }
}
