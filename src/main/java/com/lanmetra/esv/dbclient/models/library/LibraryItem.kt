package com.lanmetra.esv.dbclient.models.library

/**
 * LibraryItem holds nav information of a library item.
 *
 */
class LibraryItem(
    var id: Int = -1,
    var abbreviation: String = "",
    var short_name: String = "",
    var translation: String = "",
    var revision: String = "",
    var path: String = "",
    var content_app_foreign_key: Int = -1
)
