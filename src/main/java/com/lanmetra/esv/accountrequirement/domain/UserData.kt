package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.model.Note

/**
 * Private to this file, so no other file can build or read it. It groups four lists of user
 * content.
 */
private data class UserData(
    val bookmarks: List<Bookmark>,
    val favorites: List<Favorite>,
    val highlights: List<Highlight>,
    val notes: List<Note>
)
