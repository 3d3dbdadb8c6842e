package com.lanmetra.esv.database.models.library

/// maps to ContentApp
class LibraryItem(
    var id: Int = -1,
    var abbreviation: String = "",
    var short_name: String = "",
    var translation: String = "",
    var revision: String = "",
    var path: String = "",
    var content_app_foreign_key: Int = -1
)
