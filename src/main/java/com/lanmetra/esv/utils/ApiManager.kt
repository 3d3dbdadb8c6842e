package com.lanmetra.esv.utils

import android.content.Context
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import com.telvebex.logging.CedarLog

/**
 * Legacy push of one annotation change to the server, called by DatabaseClient and DatabaseHelper
 * after each local change. The push itself is `UpdateServerTask`, which is not in the build yet: it
 * needs `utils.ApiManagerImpl` and the book-title resources, which come with the server layer.
 * Until then nothing is sent, the change stays in the local store only and its offline flag stays
 * as the caller wrote it.
 */
object ApiManager {
    private const val TAG = "ApiManager"

    /**
     * Pushes the non-null items on a background thread; [shouldDelete] sends deletes, [update]
     * sends a note as an edit rather than a new note.
     */
    fun syncDataToServer(
        context: Context,
        favorite: Favorite? = null,
        note: Note? = null,
        bookmarkRed: BookmarkRed? = null,
        bookmarkBlue: BookmarkBlue? = null,
        bookmarkGold: BookmarkGold? = null,
        highlight: Highlight? = null,
        shouldDelete: Boolean = false,
        update: Boolean = false
    ) {
        CedarLog.d(TAG, "server push not in the build yet; change kept locally")
    }

    /**
     * Same as [syncDataToServer], on the calling thread.
     */
    fun syncDataToServerSameThread(
        context: Context,
        favorite: Favorite? = null,
        note: Note? = null,
        bookmarkRed: BookmarkRed? = null,
        bookmarkBlue: BookmarkBlue? = null,
        bookmarkGold: BookmarkGold? = null,
        highlight: Highlight? = null,
        shouldDelete: Boolean = false,
        update: Boolean = false
    ) {
        CedarLog.d(TAG, "server push not in the build yet; change kept locally")
    }
}
