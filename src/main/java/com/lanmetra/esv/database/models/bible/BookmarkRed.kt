/*
 * Holds one red bookmark with the same fields and defaults as BookmarkBlue and BookmarkGold.
 */
package com.lanmetra.esv.database.models.bible

class BookmarkRed(
    var id:Int = 1,
    var verse_location:String = "",
    var modified:String = "",
    var offline:Int=0
) {
}
