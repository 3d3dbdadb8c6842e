/*
 * Turns progress rows into a map from plan entry to its completed readings, for a single list or
 * for each list a flow emits.
 */
package com.lanmetra.esv.database.readingplans

import kotlinx.coroutines.flow.map

// Groups the completed readings by their plan entry.
internal fun List<ReadingPlanProgressEntity>.toMultimap(): Map<Int, List<Int>> {
    // An empty list gives an empty map.
    return groupBy(ReadingPlanProgressEntity::planEntry)
        .mapValues { it.value.map(ReadingPlanProgressEntity::completedReading) }
}

internal fun kotlinx.coroutines.flow.Flow<List<ReadingPlanProgressEntity>>.toMultimapFlow():
    kotlinx.coroutines.flow.Flow<Map<Int, List<Int>>> = map { it.toMultimap() }
