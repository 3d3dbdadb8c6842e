/*
 * Exposes the popular tag slugs from the reading-plan metadata as a flow that updates with each
 * metadata emission.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPopularReadingPlanTagsFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    operator fun invoke(): Flow<List<String>> = repo.getReadingPlansMetaFlow().map { it.popularTags }
}
