/*
 * Contract for reading favorites out of SQLite as a list and deleting them.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.models.bible.Favorite

interface FavoritesSqliteDataSource {
    fun getFavorites(): List<Favorite>
    fun deleteFavorites()
}
