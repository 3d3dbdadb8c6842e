/*
 * Backs the verse history contract by handing both calls straight to DatabaseClient, with no
 * mapping or error handling.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.History

import javax.inject.Inject

class VerseHistorySqliteDataSourceImpl @Inject constructor(
    private val dbClient: DatabaseClient
) : VerseHistorySqliteDataSource {

    override fun getVerseHistory(): List<History> {
        // Null is passed as the client's single argument, and the list comes back unchanged.
        return dbClient.getHistorys(null)
    }

    override fun clearVerseHistory() {
        dbClient.clearVerseHistory()
    }
}
