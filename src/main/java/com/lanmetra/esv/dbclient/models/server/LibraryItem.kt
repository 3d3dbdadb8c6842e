/*
 * The id is fixed, defaulting to -1; the other fields are mutable strings defaulting empty.
 */
package com.lanmetra.esv.dbclient.models.server

class LibraryItem(
    val id: Int = -1,
    var title: String = "",
    var app_title: String = "",
    var image_location: String = "",
    var uri: String = ""
)
