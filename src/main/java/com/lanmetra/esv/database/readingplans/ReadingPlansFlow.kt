/*
 * Maps each emitted list of plan entities to domain ReadingPlans and adds each plan's start date,
 * progress and completions, looked up by its slug.
 */
package com.lanmetra.esv.database.readingplans

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadingPlansFlow(
    private val flow: Flow<List<ReadingPlanEntity>>,
    private val source: ReadingPlanRoomDataSource,
) : Flow<List<ReadingPlan>> {
    override suspend fun collect(collector: FlowCollector<List<ReadingPlan>>) {
        flow.collect { entities ->
            collector.emit(
                entities.plansToModels().map { entity ->
                    val progressMeta = source.dao.getProgressMeta(entity.slug)
                    entity.copy(
                        startedDate = progressMeta?.startedDate,
                        progress = source.dao.getProgress(entity.slug).toMultimapFlow(),
                        completions = source.dao.getCompletions(entity.slug),
                    )
                }
            )
        }
    }
}
