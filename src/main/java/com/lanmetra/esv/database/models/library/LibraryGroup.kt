/*
 * Plain mutable record of an id, heading and foreign key.
 */
package com.lanmetra.esv.database.models.library

class LibraryGroup(
    var id: Int = -1,
    var heading: String = "",
    var library_item_foreign_key: Int = -1
)
