/*
 * Holds a note library entry: an id defaulting to -1, a fixed name and a mutable string named as a
 * JSON array.
 */
package com.lanmetra.esv.database.models

class NoteLibItem(var id: Int = -1, val name: String, var json_array_string: String) {
}
