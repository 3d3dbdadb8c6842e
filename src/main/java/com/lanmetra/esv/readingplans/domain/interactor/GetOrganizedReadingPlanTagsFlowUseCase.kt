/*
 * Maps each emission of the repository's reading-plan metadata to a parent-tag-to-child-tags map,
 * emitting again whenever the metadata flow emits.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetOrganizedReadingPlanTagsFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    /**
     * Slug-to-tag resolution and dropping of unknown slugs happen in mapHierarchyToTags.
     */
    operator fun invoke(): Flow<Map<ReadingPlanTag, List<ReadingPlanTag>>> =
        repo.getReadingPlansMetaFlow().map { meta ->
            meta.tagHierarchy.mapHierarchyToTags(meta.tags)
        }
}
