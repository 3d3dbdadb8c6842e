/*
 * Converts each emitted map of entry entities to reading entities into a list of domain
 * ReadingPlanEntry objects when collected, keeping no state of its own. Each map key becomes one
 * entry, and its value list becomes that entry's readings, in the map's iteration order.
 */
package com.lanmetra.esv.database.readingplans

import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntryReading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllReadingPlanEntriesFlow(
    private val flow: Flow<Map<ReadingPlanEntryEntity, List<ReadingPlanEntryReadingEntity>>>,
) : Flow<List<ReadingPlanEntry>> {
    override suspend fun collect(collector: FlowCollector<List<ReadingPlanEntry>>) {
        // Each upstream map produces exactly one downstream list, so an empty map emits an empty
        // list rather than being skipped.
        flow.collect { entryMap ->
            collector.emit(
                entryMap.map { (entry, reading) ->
                    ReadingPlanEntry(
                        dateName = entry.dateName,
                        order = entry.order,
                        readings = reading.map {
                            ReadingPlanEntryReading(
                                passage = it.passage,
                                devotionalContent = it.devotionalContent,
                                subheading = it.subheading,
                                displayOrder = it.displayOrder,
                                videoUrl = it.videoUrl,
                                videoKeyframeUrl = it.videoKeyframeUrl,
                                isApocrypha = it.isApocrypha,
                            )
                        },
                    )
                }
            )
        }
    }
}
