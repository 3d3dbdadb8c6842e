/*
 * Backs the bookmarks contract by handing both calls to DatabaseClient, with nothing caught here.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed

import javax.inject.Inject

class BookmarksSqliteDataSourceImpl @Inject constructor(
    private val dbClient: DatabaseClient
) : BookmarksSqliteDataSource {

    override fun getBookmarks(): Triple<BookmarkRed, BookmarkBlue, BookmarkGold> {
        // If getBookMarks() returns null, callers get Triple(BookmarkRed(), BookmarkBlue(),
        // BookmarkGold()) instead, so the non-null return type always holds.
        return dbClient.getBookMarks() ?: Triple(BookmarkRed(), BookmarkBlue(), BookmarkGold())
    }

    override fun deleteBookmarks() {
        dbClient.deleteBookmarks()
    }
}
