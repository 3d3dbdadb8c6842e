/*
 * Holds one gold bookmark with the same four fields and defaults as BookmarkBlue and BookmarkRed.
 */
package com.lanmetra.esv.database.models.bible

class BookmarkGold(
    var id:Int = 1,
    var verse_location:String = "",
    var modified:String = "",
    var offline:Int=0
) {
}
