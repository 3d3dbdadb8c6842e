/*
 * Holds one blue bookmark: an id defaulting to 1, a verse location, modified text and an offline
 * Int defaulting to 0, all mutable.
 */
package com.lanmetra.esv.database.models.bible

class BookmarkBlue(
    var id:Int = 1,
    var verse_location:String = "",
    var modified:String = "",
    var offline:Int=0
) {
}
