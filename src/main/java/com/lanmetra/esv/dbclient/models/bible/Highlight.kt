/*
 * A coloured verse with sync fields. Color, modified, server id and offline are mutable, while id,
 * location and text are fixed.
 */
package com.lanmetra.esv.dbclient.models.bible

class Highlight(val id:Int = -1,
                val verse_location:String,
                val verse_text:String,
                var color:String,
                var modified:String,
                var server_id:String,
                var offline:Int = 0
)
