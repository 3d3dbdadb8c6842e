/*
 * A Parcelable note on a verse, whose parcel code @Parcelize generates from the constructor
 * properties. A modified value of exactly "DELETE" hides the note from getNotesWithoutDelete.
 */
package com.lanmetra.esv.dbclient.models.bible

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Note(var id:Int = -1,
           val verse_location:String,
           var note_string:String,
           var modified:String,
           var server_id:String,
           var offline:Int = 0
) : Parcelable
