/*
 * Maps notes between the domain model and the database, where a note row and its Bible reference
 * ranges are held as separate entities.
 */
package com.lanmetra.esv.database.notes

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.notes.domain.model.Note

/**
 * The note's refs are not part of the returned entity.
 */
fun Note.toEntity(): NotesEntity =
    NotesEntity(
        localId = this.localId,
        content = this.content,
        serverId = this.serverId,
        lastLocalUpdate = this.updatedOn,
        isDeleted = this.isDeleted
    )

fun NotesEntity.toModel(refs: List<BibleRefRange>): Note =
    Note(
        content = this.content,
        refs = refs,
        localId = this.localId,
        serverId = this.serverId,
        updatedOn = this.lastLocalUpdate,
        isDeleted = this.isDeleted
    )

/**
 * Each map entry pairs one note row with its reference rows, and each row becomes a range of its
 * start and end refs. For example, two rows give a Note with two ranges, and an empty list gives
 * none.
 */
fun Map<NotesEntity, List<NoteRefsEntity>>.toModels(): List<Note> = this.map { (entity, refs) ->
    val ranges = refs.map { BibleRefRange(it.startRef, it.endRef) }
    entity.toModel(ranges)
}
