/*
 * Converts highlights between the domain model and the database entity, keeping the color and
 * mapping updatedOn to lastLocalUpdate in both directions.
 */
package com.lanmetra.esv.database.highlights

import com.lanmetra.esv.highlights.domain.model.Highlight

/**
 * The model's own isDeleted is ignored. The stored flag is whatever the caller passes, which
 * defaults to false, so a deleted highlight needs true passed explicitly.
 */
fun Highlight.toEntity(isDeleted: Boolean = false): HighlightEntity =
    HighlightEntity(
        color = this.color,
        startRef = this.startRef,
        endRef = this.endRef,
        serverId = this.serverId,
        lastLocalUpdate = this.updatedOn,
        isDeleted = isDeleted
    )

fun HighlightEntity.toModel(): Highlight =
    Highlight(
        color = this.color,
        startRef = this.startRef,
        endRef = this.endRef,
        serverId = this.serverId,
        updatedOn = this.lastLocalUpdate,
        isDeleted = this.isDeleted
    )

fun List<HighlightEntity>.toModels(): List<Highlight> = this.map { it.toModel() }
