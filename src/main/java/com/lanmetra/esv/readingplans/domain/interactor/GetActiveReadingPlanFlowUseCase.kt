/*
 * Emits the active reading plan as a stream by mapping each list from the started-plans flow to
 * its first element, wrapped as an Option.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActiveReadingPlanFlowUseCase @Inject constructor(
    private val getStartedReadingPlans: GetStartedReadingPlansFlowUseCase
) {

    /**
     * When the started list is empty, firstOrNull() gives null and asOption() turns it into the
     * emitted value.
     */
    operator fun invoke(): Flow<Option<ReadingPlan>> = getStartedReadingPlans().map { it.firstOrNull().asOption() }
}
