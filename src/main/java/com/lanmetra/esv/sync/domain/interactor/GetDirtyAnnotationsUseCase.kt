/*
 * Collects every offline annotation from DatabaseClient into one UserAnnotations snapshot. The
 * snapshot reports through hasAnyAnnotations whether it holds anything at all.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import javax.inject.Inject

class GetDirtyAnnotationsUseCase @Inject constructor(private val dbClient: DatabaseClient) {

  /**
   * Runs the six queries one after another in the calling coroutine. The three bookmark reads may
   * yield null, and those nulls are kept as they are in the snapshot.
   */
  suspend operator fun invoke(): UserAnnotations {
    val favorites = dbClient.getOfflineFavorites()
    val notes = dbClient.getOfflineNotes()
    val highlights = dbClient.getOfflineHighlights()
    val redBookmark = dbClient.getOfflineRedBookMark()
    val blueBookmark = dbClient.getOfflineBlueBookMark()
    val goldBookmark = dbClient.getOfflineGoldBookMark()
    return UserAnnotations(favorites, notes, highlights, redBookmark, blueBookmark, goldBookmark)
  }

  data class UserAnnotations(
    val favorites: List<Favorite>,
    val notes: List<Note>,
    val highlights: List<Highlight>,
    val redBookmark: BookmarkRed?,
    val blueBookmark: BookmarkBlue?,
    val goldBookmark: BookmarkGold?
  ) {
    /**
     * Recomputed on each access. It is true as soon as any list is non-empty or any bookmark is
     * present; for example, a single offline note with nothing else gives true.
     */
    val hasAnyAnnotations: Boolean
      get() {
        return favorites.isNotEmpty() ||
          notes.isNotEmpty() ||
          highlights.isNotEmpty() ||
          redBookmark != null ||
          blueBookmark != null ||
          goldBookmark != null
      }
  }
}
