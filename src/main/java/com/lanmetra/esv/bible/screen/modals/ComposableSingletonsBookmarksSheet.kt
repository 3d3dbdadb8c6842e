/*
 * Holds one stored composable lambda that renders BookmarksSheetOverlay with a fixed two-item
 * bookmark list, for use as preview content.
 */
package com.lanmetra.esv.bible.screen.modals

import androidx.compose.runtime.Composable
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBookmarksSheet {
  // Preview content: a bookmarks overlay with two sample bookmarks.
  var `lambda-1`: @Composable() (() -> Unit) =
    @Composable {
      // The two empty lambdas fill the overlay's callback parameters, so any interaction in this
      // content has no effect.
      BookmarksSheetOverlay(
        listOf(
          Bookmark(
            BookmarkColor.Red,
            BibleRef(1, 3, 15),
          ),
          Bookmark(
            BookmarkColor.Gold,
            BibleRef(23, 6, 3),
          ),
        ),
        {},
        {},
      )
    }
}
