/*
 * Keys that name each SQLite-to-Room migration for the tracker.
 */
package com.lanmetra.esv.dbclienttoroom.migration

enum class SqliteToRoomMigrationType {
    SEARCH_HISTORY,
    BOOKMARKS,
    VERSE_HISTORY,
    FAVORITES,
    HIGHLIGHTS,
    NOTES,
    USER
}
