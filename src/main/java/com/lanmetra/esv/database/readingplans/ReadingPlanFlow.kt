/*
 * Turns each emitted plan entity into a ReadingPlan enriched with its start date, progress and
 * completions for the given slug.
 */
package com.lanmetra.esv.database.readingplans

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadingPlanFlow(
    private val flow: Flow<ReadingPlanEntity>,
    private val source: ReadingPlanRoomDataSource,
    private val slug: String,
) : Flow<ReadingPlan> {
    override suspend fun collect(collector: FlowCollector<ReadingPlan>) {
        flow.collect { plan ->
            val progressMeta = source.dao.getProgressMeta(slug)
            collector.emit(
                plan.toModel().copy(
                    startedDate = progressMeta?.startedDate,
                    progress = source.dao.getProgress(slug).toMultimapFlow(),
                    completions = source.dao.getCompletions(slug),
                )
            )
        }
    }
}
