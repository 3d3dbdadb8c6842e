/*
 * One visited verse. DatabaseClient builds it with id 0 and only the location, leaving verse_text
 * empty.
 */
package com.lanmetra.esv.dbclient.models.bible

class History(val id:Int = -1,
              val verse_location:String,
              val verse_text:String = ""
)
