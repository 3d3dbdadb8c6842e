/*
 * Contract for reading verse history out of SQLite as a list and clearing it.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.models.bible.History

interface VerseHistorySqliteDataSource {
    fun getVerseHistory(): List<History>
    fun clearVerseHistory()
}
