/*
 * Contract for reading the red, blue and gold bookmarks from SQLite as one Triple, and for
 * deleting them.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed

interface BookmarksSqliteDataSource {
    fun getBookmarks(): Triple<BookmarkRed, BookmarkBlue, BookmarkGold>
    fun deleteBookmarks()
}
