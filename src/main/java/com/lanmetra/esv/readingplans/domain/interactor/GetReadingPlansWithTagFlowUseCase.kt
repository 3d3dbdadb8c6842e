/*
 * Combines the streams of all reading plans and plan metadata into a live list of the plans under
 * one tag, including the plans of its child tags.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetReadingPlansWithTagFlowUseCase @Inject constructor(
    private val getAllReadingPlansFlow: GetAllReadingPlansFlowUseCase,
    private val planRepo: ReadingPlanRepository,
) {
    /**
     * Emits once both sources have emitted, then again on each later emission of either; an
     * unknown tag slug yields an empty list.
     */
    operator fun invoke(tag: String): Flow<List<ReadingPlan>> =
        combine(
            getAllReadingPlansFlow(),
            planRepo.getReadingPlansMetaFlow()
        ) { readingPlans, readingPlanMeta ->
            val selectedTag = readingPlanMeta.tags.firstOrNull { it.slug == tag }
                ?: return@combine emptyList()

            // Plans of the child tags from the hierarchy come first, then the selected tag's own plans
            val flatReadingPlanSlugs = (readingPlanMeta.tagHierarchy[tag] ?: emptyList())
                .let { tags ->
                    val rawRelatedTags = readingPlanMeta.tags.filter { it.slug in tags }
                    // Child tags keep the order of the metadata's tag list, not the order of the
                    // hierarchy.
                    rawRelatedTags + selectedTag
                }.flatMap { it.planSlugs }


            // Slugs with no matching plan are dropped, and a slug listed twice yields that plan
            // twice.
            flatReadingPlanSlugs.mapNotNull { slug ->
                readingPlans.find { it.slug == slug }
            }
        }
}
