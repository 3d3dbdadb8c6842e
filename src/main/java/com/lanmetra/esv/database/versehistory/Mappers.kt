/*
 * Copies ref, dateAdded and id field for field between the domain VerseHistory and the stored
 * VerseHistoryEntity, in both directions, and maps whole entity lists to models.
 */
package com.lanmetra.esv.database.versehistory

import com.lanmetra.esv.history.domain.model.VerseHistory

fun VerseHistory.toEntity(): VerseHistoryEntity = VerseHistoryEntity(
    ref = ref,
    dateAdded = dateAdded,
    id = id,
)

fun VerseHistoryEntity.toModel(): VerseHistory = VerseHistory(
    ref = ref,
    dateAdded = dateAdded,
    id = id,
)

fun List<VerseHistoryEntity>.toModels(): List<VerseHistory> = map { it.toModel() }
