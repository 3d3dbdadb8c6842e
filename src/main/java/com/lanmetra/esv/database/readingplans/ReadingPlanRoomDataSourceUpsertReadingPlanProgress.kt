/*
 * Replaces the saved progress of one plan. The map of completed readings is flattened into one row
 * per reading, and the plan's old rows are deleted before the new ones are inserted. The meta row
 * is upserted last.
 */
package com.lanmetra.esv.database.readingplans

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress

internal suspend fun ReadingPlanRoomDataSource.upsertReadingPlanProgress(
    progressData: ReadingPlanProgress,
    plan: ReadingPlan
) {
    val entries = ArrayList<ReadingPlanProgressEntity>()
    // For example, progress {3: [0, 2]} gives rows (slug, 3, 0) and (slug, 3, 2), while an entry
    // with an empty list gives none.
    progressData.progress.forEach { (planEntry, completedReadings) ->
        completedReadings.forEach { completedReading ->
            entries.add(
                ReadingPlanProgressEntity(
                    planSlug = plan.slug,
                    planEntry = planEntry,
                    completedReading = completedReading
                )
            )
        }
    }

    dao.deleteProgress(plan.slug)
    dao.insertProgress(entries)
    dao.upsertProgressMeta(
        ReadingPlanProgressMetaEntity(
            planSlug = plan.slug,
            started = progressData.startedDate,
            updated = progressData.updatedDate,
            shouldEmail = progressData.shouldEmail
        )
    )
}
