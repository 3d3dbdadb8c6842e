package com.lanmetra.esv.dbclient.models.library

/**
 * LibraryGroup holds group information of library items.
 *
 */
class LibraryGroup(
    var id: Int = -1,
    var heading: String = "",
    var library_item_foreign_key: Int = -1
)
