package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.model.Note

/**
 * The four lists of user content that the export writes.
 */
data class UserData(
    val bookmarks: List<Bookmark>,
    val favorites: List<Favorite>,
    val highlights: List<Highlight>,
    val notes: List<Note>
)
