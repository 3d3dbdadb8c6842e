/*
 * Contract for reading highlights out of SQLite as a list and deleting them.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.models.bible.Highlight

interface HighlightsSqliteDataSource {
    fun getHighlights(): List<Highlight>
    fun deleteHighlights()
}
