/*
 * Backs the highlights contract by handing both calls straight to DatabaseClient, with no mapping
 * or error handling.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight

import javax.inject.Inject

class HighlightsSqliteDataSourceImpl @Inject constructor(
    private val dbClient: DatabaseClient
) : HighlightsSqliteDataSource {

    override fun getHighlights(): List<Highlight> {
        // Null is passed as the client's single argument, and the list comes back unchanged.
        return dbClient.getHighlights(null)
    }

    override fun deleteHighlights() {
        dbClient.deleteHighlights()
    }
}
