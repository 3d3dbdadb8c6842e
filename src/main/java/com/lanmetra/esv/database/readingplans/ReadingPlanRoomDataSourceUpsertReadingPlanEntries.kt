/*
 * Builds Room rows for one plan from its domain entries and writes them through the data source's
 * dao. Each entry becomes one entry row keyed by the plan slug and the entry's order. Each of its
 * readings becomes one reading row under that same slug and order. Entry rows are written before
 * reading rows.
 */
package com.lanmetra.esv.database.readingplans

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry

internal suspend fun ReadingPlanRoomDataSource.upsertReadingPlanEntries(
    entries: List<ReadingPlanEntry>,
    plan: ReadingPlan
) {
    val dbEntries =
        entries.map {
            ReadingPlanEntryEntity(
                planSlug = plan.slug,
                planEntry = it.order,
                dateName = it.dateName
            )
        }
    // flatMap puts the readings of every entry into one flat list, so entries with 3 and 2
    // readings give 5 rows.
    val dbReadings =
        entries.flatMap { entry ->
            entry.readings.map {
                ReadingPlanEntryReadingEntity(
                    planSlug = plan.slug,
                    planEntry = entry.order,
                    displayOrder = it.displayOrder,
                    passage = it.passage,
                    devotionalContent = it.devotionalContent,
                    subheading = it.subheading,
                    videoUrl = it.videoUrl,
                    videoKeyframeUrl = it.videoKeyframeUrl,
                    isApocrypha = it.isApocrypha
                )
            }
        }

    dao.upsertEntries(dbEntries)
    dao.upsertEntryReadings(dbReadings)
}
