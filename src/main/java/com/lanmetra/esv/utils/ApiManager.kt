/*
 * Routes the legacy annotation and search work to background tasks. A single change goes through a
 * one-thread queue to UpdateServerTask, and only while the legacy store holds a token. Offline
 * batches and full pulls go to their own tasks. A search marks its receiver as searching before
 * its task starts. The shared state is the push queue and the token in DatabaseClient's user, and
 * the path constants are joined onto URL.
 */
package com.lanmetra.esv.utils

import android.content.Context
import com.lanmetra.esv.UpdateServerTask
import com.lanmetra.esv.asynctasks.OfflineSyncFromServer
import com.lanmetra.esv.asynctasks.SearchAsyncTask
import com.lanmetra.esv.asynctasks.SearchBookAsyncTask
import com.lanmetra.esv.asynctasks.SearchResultsReceiver
import com.lanmetra.esv.asynctasks.SyncFromAsyncTask
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.remote.BaseUrls
import java.util.concurrent.Executors

/**
 * The legacy server calls: the API's address and paths that the legacy tasks read, the push of one
 * annotation change after each local change (DatabaseClient, DatabaseHelper), and the pull of all
 * annotations. The new code reaches the same through [com.lanmetra.esv.sync.ApiManager].
 */
object ApiManager {
    /** The API, ending in a slash; the paths below are appended to it. */
    val URL: String get() = BaseUrls.api
    /**
     * Computed getters, so each read returns what BaseUrls gives at that moment.
     */
    val BASE_URL_V4: String get() = BaseUrls.apiV4
    val X_API_KEY = "YOUR_ESV_API_KEY"

    /**
     * Only PLANS and PLAN_META end with a slash, so a segment appended to them needs no extra
     * separator.
     */
    val FAVORITES = "favorites"
    val NOTES = "my-notes"
    val BOOKMARKS = "bookmarks"
    val HIGHLIGHTS = "highlights"
    val CONTENT_APPS = "content-apps"
    val PLANS = "plans/"
    val PLAN_META = "plans-meta/"
    val PLAN_ENTRIES = "plan-entries"
    val PLANS_PROGRESS = "plan-progress"

    /** One thread, so the changes reach the server in the order they were made. */
    private val pushes = Executors.newSingleThreadExecutor()

    /**
     * Pushes the non-null items on a background thread; [shouldDelete] sends deletes, [update]
     * sends a note as an edit rather than a new note. Nothing is sent while nobody is signed in
     * (as the legacy pulls, which cancel without a token); UpdateServerTask writes the outcome to
     * the local store, offline = 1 for what did not reach the server.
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
        // Sign-in is checked on the caller's thread when the call is made. A sign-out after the
        // task has been queued does not stop it.
        if (!isSignedIn()) return
        pushes.execute {
            // Each push gets a new ApiManagerImpl, and the task runs on the queue thread.
            UpdateServerTask(
                context, ApiManagerImpl(), favorite, note, bookmarkRed, bookmarkBlue, bookmarkGold, highlight, shouldDelete, update
            ).runTasks()
        }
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
        // The same token check as the queued push.
        if (!isSignedIn()) return
        // Blocks the caller until the push ends. It bypasses the push queue, so it can run
        // alongside queued pushes instead of after them.
        UpdateServerTask(
            context, ApiManagerImpl(), favorite, note, bookmarkRed, bookmarkBlue, bookmarkGold, highlight, shouldDelete, update
        ).runTasks()
    }

    /**
     * Signed in means a non-empty auth_key; an empty string means signed out.
     */
    private fun isSignedIn() = DatabaseClient.instance.user.auth_key.isNotEmpty()

    /**
     * Replaces the local annotations with the server's, in the background; [didMigrate] first
     * imports the old app's data, [fromAppStart] and [fromPersonal] tell which screen to close after.
     */
    fun syncDataFromServer(context: Context, fromAppStart: Boolean, didMigrate: Boolean, fromPersonal: Boolean) {
        SyncFromAsyncTask(context, fromAppStart, didMigrate, fromPersonal).execute()
    }

    /**
     * Pushes the changes kept offline, after dropping those the server has newer, then pulls
     * everything, in the background. [syncLoadingScreenShown] is set when the personal screen
     * waits on the sync behind its loading screen, which the pull closes; [noReadingPlans] tells
     * that no reading plan waits either.
     */
    fun syncOfflineDataToServer(
        context: Context,
        favorites: List<Favorite>,
        notes: List<Note>,
        bookmarkRed: BookmarkRed?,
        bookmarkBlue: BookmarkBlue?,
        bookmarkGold: BookmarkGold?,
        highlights: List<Highlight>,
        syncLoadingScreenShown: Boolean,
        noReadingPlans: Boolean
    ) {
        // OfflineSyncFromServer takes the highlights before the three bookmarks, unlike this
        // method's parameters, so keep that order when editing.
        OfflineSyncFromServer(
            context, favorites, notes, highlights, bookmarkRed, bookmarkBlue, bookmarkGold, syncLoadingScreenShown, noReadingPlans
        ).execute()
    }

    /**
     * Searches the Bible text for [input] in the background and hands the hits to [fragment]; it
     * counts as searching until they arrive. The search is added to the search history.
     */
    fun searchBible(input: String, context: Context, fragment: SearchResultsReceiver) {
        // The flag is set before the task starts, so the receiver counts as searching even before
        // any work begins.
        fragment.setIsSearching(true)
        SearchAsyncTask(input, context, fragment).execute()
    }

    /**
     * Searches the one book of the "see more" entry [tag] at one-based [position] for [input],
     * skipping its first [ignoreFirstNumHits] hits, and hands the rest to [fragment].
     */
    fun searchBibleBook(
        input: String,
        tag: String,
        position: Int,
        ignoreFirstNumHits: Int,
        context: Context,
        fragment: SearchResultsReceiver
    ) {
        // tag, position and ignoreFirstNumHits pass straight to the task unchanged.
        SearchBookAsyncTask(input, tag, position, ignoreFirstNumHits, context, fragment).execute()
    }
}
