package com.lanmetra.esv.dbclient

import android.content.Context
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.History
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.dbclient.models.search.SearchHistory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Every method opens its own DatabaseHelper on the application context and closes it before
 * returning, so no connection outlives a call and callers never manage the helper's lifetime.
 */
class DatabaseClient @Inject constructor(
    @ApplicationContext private val appContext: Context
) {

    /**
     * Only maintained for migrations. Legacy user_auth functionality replaced with EncryptedUserDataSource
     */
    @Deprecated("Use EncryptedUserDataSource instead. Only maintained for migrations.")
    fun deleteUserAuth() {
        // The close is not in a finally block, so if the delete throws, this helper is left open.
        val db = DatabaseHelper(appContext)
        db.deleteUserAuth()
        db.close()
    }

    /**
     * Only maintained for migrations. Legacy user_auth functionality replaced with EncryptedUserDataSource
     */
    @Deprecated("Use EncryptedUserDataSource instead. Only maintained for migrations.")
    fun getUserAuth(): String? {
        // The value is read into a local before close so it can still be returned once the helper
        // is shut.
        val db = DatabaseHelper(appContext)
        val response = db.getUserAuth()
        db.close()
        return response
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun deleteFavorites() {
        val db = DatabaseHelper(appContext)
        db.deleteFavorites()
        db.close()
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun getFavorites(): List<Favorite> {
        val db = DatabaseHelper(appContext)
        // Passing null asks the helper for favorites with no filter argument, which this client
        // treats as the full set to migrate.
        val response = db.getFavorites(null)
        db.close()
        return response
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun getNotes(): List<Note> {
        val db = DatabaseHelper(appContext)
        val response = db.getNotes()
        db.close()
        return response
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun deleteNotes() {
        val db = DatabaseHelper(appContext)
        db.deleteNotes()
        db.close()
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun getHighlights(): List<Highlight> {
        val db = DatabaseHelper(appContext)
        val response = db.getHighlights(null)
        db.close()
        return response
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun deleteHighlights() {
        val db = DatabaseHelper(appContext)
        db.deleteHighlights()
        db.close()
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun getVerseHistory(): List<History> {
        val db = DatabaseHelper(appContext)
        // Null is passed as the filter argument so the whole verse history comes back for
        // migration.
        val response = db.getHistorys(null)
        db.close()
        return response
    }

    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun clearVerseHistory() {
        val db = DatabaseHelper(appContext)
        db.deleteAllHistory()
        db.close()
    }

    /**
     * The three colors come back as one Triple in red, blue, gold order, and all three reads share
     * one open helper before the single close.
     */
    @Deprecated("Use Room instead. Only maintained for migrations.")
    fun getLegacyBookMarks(): Triple<BookmarkRed, BookmarkBlue, BookmarkGold> {
        val db = DatabaseHelper(appContext)
        val red = db.getRedBookmark()
        val blue = db.getBlueBookmark()
        val gold = db.getGoldBookmark()
        db.close()

        return Triple(red, blue, gold)
    }

    /**
     * Clears all three bookmark colors in one call, so it should run only after getLegacyBookMarks
     * has been read and stored elsewhere.
     */
    @Deprecated("Only maintained for migrations.")
    fun deleteBookmarks() {
        val db = DatabaseHelper(appContext)
        db.deleteBookmarks()
        db.close()
    }


    /**
     * Used to support migrations for search history
     *
     * [SearchHistoryRepo] is now responsible for managing search
     * @return a list of search histories
     */
    @Deprecated("Use SearchHistoryRepo instead. Only leaving this in the codebase to support migrations.")
    fun getSearchHistorys(limit: Int?): List<SearchHistory> {
        // A null limit is passed through unchanged to the helper; the row cap, if any, is decided
        // there.
        val db = DatabaseHelper(appContext)
        val response = db.getSearchHistorys(limit)
        db.close()
        return response
    }

    /**
     * Used to support migrations for search history
     * [SearchHistoryRepo] is now responsible for managing search
     */
    @Deprecated("Use SearchHistoryRepo instead. Only leaving this in the codebase to support migrations.")
    fun deleteSearchHistory() {
        val db = DatabaseHelper(appContext)
        db.deleteSearchHistory()
        db.close()
    }

    /**
     * Only maintained as a way to pull data during migrations.
     */
    @Deprecated("Use Room instead. This is only maintained to allow for migrations.")
    fun getLegacyLibraryItems(): List<LegacyCompatLibraryItem> {
        // Read these items before calling deleteLegacyLibraryItems, since that call removes the
        // only copy this client can reach.
        val db = DatabaseHelper(appContext)
        val response = db.getLegacyLibraryItems()
        db.close()
        return response
    }

    /**
     * Responsible for deleting persisted legacy library items.
     */
    @Deprecated("Only maintained for migrations.")
    fun deleteLegacyLibraryItems() {
        val db = DatabaseHelper(appContext)
        db.deleteLegacyLibraryItems()
        db.close()
    }
}
