/*
 * The single blue bookmark row, with id defaulting to 1. DatabaseClient edits its location,
 * modified and offline fields in place before saving.
 */
package com.lanmetra.esv.dbclient.models.bible

class BookmarkBlue constructor(var id:Int = 1,
                               var verse_location:String = "",
                               var modified:String = "",
                               var offline:Int = 0
)
