/*
 * A saved verse with its text and server id. DatabaseClient marks deletion by putting "DELETE" in
 * created.
 */
package com.lanmetra.esv.dbclient.models.bible

class Favorite(val id:Int = -1,
               val verse_location:String,
               val verse_text:String,
               val created:String,
               val server_id:String,
               var offline:Int = 0
)
