/*
 * Declares a deprecated contract for syncing user annotations (favorites, notes, highlights and
 * the red, blue and gold bookmarks) between a local DatabaseClient and a server. Callers can
 * choose among a full download, a batch update of local and server data, and single-item server
 * updates that differ only in whether they take a DatabaseClient.
 */
package com.lanmetra.esv.sync

import android.content.Context
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note

@Deprecated("Move to cleaner and more robust syncing solution")
interface ApiManager {
  fun downloadUserData(
    context: Context,
    fromAppStart: Boolean,
    didMigrate: Boolean,
    fromPersonal: Boolean,
    dbClient: DatabaseClient
  )

  fun updateLocalAndServerData(
    context: Context,
    favorites: List<Favorite>,
    notes: List<Note>,
    bookmarkRed: BookmarkRed?,
    bookmarkBlue: BookmarkBlue?,
    bookmarkGold: BookmarkGold?,
    highlights: List<Highlight>,
    fromPersonal: Boolean,
    dbClient: DatabaseClient
  )

  /**
   * Each item defaults to null, so a caller passes only the annotation it changed. shouldDelete
   * and update are flags whose handling is left to the implementation.
   */
  fun updateServerSameThread(
    context: Context,
    favorite: Favorite? = null,
    note: Note? = null,
    bookmarkRed: BookmarkRed? = null,
    bookmarkBlue: BookmarkBlue? = null,
    bookmarkGold: BookmarkGold? = null,
    highlight: Highlight? = null,
    shouldDelete: Boolean = false,
    update: Boolean = false
  )

  fun updateServer(
    context: Context,
    dbClient: DatabaseClient,
    favorite: Favorite? = null,
    note: Note? = null,
    bookmarkRed: BookmarkRed? = null,
    bookmarkBlue: BookmarkBlue? = null,
    bookmarkGold: BookmarkGold? = null,
    highlight: Highlight? = null,
    shouldDelete: Boolean = false,
    update: Boolean = false
  )
}
