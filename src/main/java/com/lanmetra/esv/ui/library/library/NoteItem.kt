/*
 * Holds one parsed note: its ids, class, type, HTML, passage bounds, book, chapter and verse
 * numbers, and source path.
 */
package com.lanmetra.esv.ui.library.library

class NoteItem(var id: Int = -1, var note_id: String = "", var note_class: String = "", var type: String = "", var html_string: String = "", var passage_start: String = "", var passage_end: String = "", var book_id: Int = -1, var chapter_id: Int = -1, var verse_id: Int = -1, var note_path: String = "") {

}
