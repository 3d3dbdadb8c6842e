/*
 * Keys identifying each kind of data moved from SQLite to Room.
 */
package com.lanmetra.esv.data.migrations.sqlite

enum class SqliteToRoomMigrationType {
    SEARCH_HISTORY,
    LOCATION_HISTORY,
    FAVORITES,
    HIGHLIGHTS,
    NOTES
}
