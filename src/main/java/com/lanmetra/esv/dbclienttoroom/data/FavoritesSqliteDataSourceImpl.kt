/*
 * Backs the favorites contract by handing both calls straight to DatabaseClient, with no mapping
 * or error handling.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Favorite

import javax.inject.Inject

class FavoritesSqliteDataSourceImpl @Inject constructor(
    private val dbClient: DatabaseClient
) : FavoritesSqliteDataSource {

    override fun getFavorites(): List<Favorite> {
        // Null is passed as the client's single argument, and the list comes back unchanged.
        return dbClient.getFavorites(null)
    }

    override fun deleteFavorites() {
        dbClient.deleteFavorites()
    }
}
