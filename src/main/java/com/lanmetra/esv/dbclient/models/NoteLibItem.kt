/*
 * Holds a name and a JSON array kept as raw text; id defaults to -1.
 */
package com.lanmetra.esv.dbclient.models

class NoteLibItem(var id:Int = -1,
                  val name:String,
                  var json_array_string:String
)
