/*
 * Implements the sync interface by handing each call to the legacy ApiManager object or to
 * OfflineSyncFromServer, so the legacy rules for sign-in checks and for queued or same-thread
 * pushes apply here too. It also reads and writes a single token in its own preferences file,
 * "api_manager", which is separate from the "user_storage" file.
 */
package com.lanmetra.esv.utils

import android.content.Context
import com.lanmetra.esv.asynctasks.OfflineSyncFromServer
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.sync.ApiManager
import javax.inject.Inject

/**
 * The legacy server calls behind [ApiManager], through the legacy tasks; the user's token is
 * read from the legacy store. It also keeps the token of a user signed in to the production
 * server, which the start compares with the signed-in state.
 */
class ApiManagerImpl @Inject constructor() : ApiManager {

    /**
     * Forwards to the legacy object, which starts a background task, so this returns before the
     * download finishes.
     */
    override fun downloadUserData(
        context: Context,
        fromAppStart: Boolean,
        didMigrate: Boolean,
        fromPersonal: Boolean,
        dbClient: DatabaseClient
    ) {
        // Uses the fully qualified name because the imported ApiManager is the sync interface this
        // class implements.
        com.lanmetra.esv.utils.ApiManager.syncDataFromServer(context, fromAppStart, didMigrate, fromPersonal)
    }

    /**
     * Pushes the offline changes, drops those the server has newer, then pulls everything. Only
     * annotations: no reading plans go with them.
     */
    override fun updateLocalAndServerData(
        context: Context,
        favorites: List<Favorite>,
        notes: List<Note>,
        bookmarkRed: BookmarkRed?,
        bookmarkBlue: BookmarkBlue?,
        bookmarkGold: BookmarkGold?,
        highlights: List<Highlight>,
        fromPersonal: Boolean,
        dbClient: DatabaseClient
    ) {
        // fromPersonal becomes the loading-screen flag, and true is always passed as
        // noReadingPlans.
        OfflineSyncFromServer(
            context, favorites, notes, highlights, bookmarkRed, bookmarkBlue, bookmarkGold, fromPersonal, true
        ).execute()
    }

    override fun updateServerSameThread(
        context: Context,
        favorite: Favorite?,
        note: Note?,
        bookmarkRed: BookmarkRed?,
        bookmarkBlue: BookmarkBlue?,
        bookmarkGold: BookmarkGold?,
        highlight: Highlight?,
        shouldDelete: Boolean,
        update: Boolean
    ) {
        // Runs on the caller's thread and returns at once when nobody is signed in.
        com.lanmetra.esv.utils.ApiManager.syncDataToServerSameThread(
            context, favorite, note, bookmarkRed, bookmarkBlue, bookmarkGold, highlight, shouldDelete, update
        )
    }

    override fun updateServer(
        context: Context,
        dbClient: DatabaseClient,
        favorite: Favorite?,
        note: Note?,
        bookmarkRed: BookmarkRed?,
        bookmarkBlue: BookmarkBlue?,
        bookmarkGold: BookmarkGold?,
        highlight: Highlight?,
        shouldDelete: Boolean,
        update: Boolean
    ) {
        // Goes through the legacy one-thread queue, so pushes reach the server in call order, and
        // nothing is sent while the token is empty.
        com.lanmetra.esv.utils.ApiManager.syncDataToServer(
            context, favorite, note, bookmarkRed, bookmarkBlue, bookmarkGold, highlight, shouldDelete, update
        )
    }

    /** The token saved by [setUserKey], or null if none was. */
    fun getProductionUserKey(context: Context): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PRODUCTION_USER_KEY, null)

    /** Keeps [key], the token of the user who signed in, as the production user's token. */
    fun setUserKey(key: String, context: Context) {
        // apply writes memory at once, so a getProductionUserKey call straight after returns the
        // new key.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PRODUCTION_USER_KEY, key).apply()
    }

    private companion object {
        const val PREFERENCES = "api_manager"
        const val PRODUCTION_USER_KEY = "production_user_key"
    }
}
