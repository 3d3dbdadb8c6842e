/*
 * Lists, records and clears note conflicts keyed by local id; inserting a conflict for a local id
 * already listed replaces the earlier row and its serverId.
 */
package com.lanmetra.esv.database.conflictresolution

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConflictsDao {
    @Query("SELECT * FROM note_conflicts")
    fun getConflicts(): List<NoteConflictEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConflict(conflict: NoteConflictEntity)

    @Query("DELETE FROM note_conflicts WHERE localId = :localId")
    fun deleteConflict(localId: String)
}
