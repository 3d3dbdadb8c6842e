/*
 * Exposes the reading-plan tags as a flow by mapping each emission of the repository's plans
 * metadata flow to its tags list, so the result updates whenever the metadata does.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetReadingPlanTagsFlowUseCase @Inject constructor(
	private val repo: ReadingPlanRepository,
) {
	operator fun invoke(): Flow<List<ReadingPlanTag>> {
		return repo.getReadingPlansMetaFlow().map { it.tags }
	}
}
