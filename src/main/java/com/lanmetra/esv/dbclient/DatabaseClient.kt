/*
 * Wraps the legacy SQLite store in one Hilt singleton whose methods each delegate a single
 * operation to a short-lived DatabaseHelper. The store holds favorites, notes, highlights, verse
 * history, the red, blue and gold bookmarks, library items and search history. Methods named
 * "ToServer" or "SameThread" do not touch the store; they pass the record to ApiManager for
 * upload. Sync decisions compare server and local timestamp strings. A favorite's created field or
 * a note's modified field holding "DELETE" marks it as deleted. logout wipes the database and app
 * files, then reseeds the user, device and bookmark rows and reloads the user and device fields.
 */
package com.lanmetra.esv.dbclient

import android.content.Context
import android.graphics.Typeface
import com.lanmetra.esv.ESVApplication
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Device
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.History
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.dbclient.models.bible.User
import com.lanmetra.esv.dbclient.models.search.SearchHistory
import com.lanmetra.esv.dbclient.models.server.LibraryItem
import com.lanmetra.esv.utils.ApiManager
import com.lanmetra.esv.utils.CustomSpannableStringBuilder
import com.lanmetra.esv.utils.TimeHelper
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.VerseId
import com.telvebex.logging.CedarLog
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.text.ParseException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The legacy SQLite store (ESVBible.db). Every method opens its own DatabaseHelper on the
 * application context and closes it before returning, so no connection outlives a call and
 * callers never manage the helper's lifetime. One instance per app: the user and paging state
 * below are shared by every reader.
 */
@Singleton
class DatabaseClient @Inject constructor(
    @ApplicationContext private val appContext: Context
) {

    companion object {
        /**
         * The app's one client, the same object Hilt injects, for classes built by hand.
         */
        @JvmStatic
        val instance: DatabaseClient
            get() = EntryPointAccessors.fromApplication(ESVApplication.getContext(), DatabaseClientEntryPoint::class.java)
                .databaseClient()
    }

    /**
     * Lets code that Hilt does not build fetch the singleton from SingletonComponent; the
     * companion's instance getter reads through it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DatabaseClientEntryPoint {
        fun databaseClient(): DatabaseClient
    }

    /**
     * Starts null and is set only by logout, and only when checkIfDeviceIsUpdated is true;
     * otherwise it keeps its earlier value.
     */
    var device: Device? = null

    /**
     * Starts as an in-memory User with id 1, matching the row id that logout reads back.
     * updateUser writes this object to the store.
     */
    public var user = User(1)

    var font: Typeface? = null

    var strBuilder: CustomSpannableStringBuilder? = null

    /**
     * The type is a read-only List, so holders replace the whole list rather than appending to it;
     * it starts empty.
     */
    var pageList: List<CharSequence> = ArrayList<CharSequence>()

    /**
     * Each entry is a Triple of two Ints and a String, and the list starts empty; the code that
     * fills it fixes their meaning.
     */
    var verseIndexList: List<Triple<Int, Int, String>> = ArrayList<Triple<Int, Int, String>>()

    var crossrefIndexList: List<Triple<Int, Int, String>> = ArrayList<Triple<Int, Int, String>>()

    var lastHighLightCount = 0

    /**
     * Drops ESVBible.db first, then the private content_app directory, then filesDir. getDir
     * creates the directory when it is absent, so its exists check passes either way. A failure
     * during the file deletes is printed and logged but not rethrown, so the database drop stands
     * and the caller carries on.
     */
    fun deleteDatabase() {
        appContext?.deleteDatabase("ESVBible.db")
        try {
            val contentFile = appContext?.getDir("content_app", Context.MODE_PRIVATE)
            if (contentFile!!.exists()) {
                contentFile.deleteRecursively()
            }


            val appFile = appContext?.filesDir
            if (appFile!!.exists()) {
                appFile.deleteRecursively()
            }


        } catch (e: Exception) {
            e.printStackTrace()
            CedarLog.e("Error deleting app files directory")
            CedarLog.e(e)
        }
    }

    /**
     * With no argument, the default reads the current user.auth_key, so the row is rewritten with
     * the key unchanged. The user row is inserted first when missing, so the update always has a
     * row to hit.
     */
    fun updateUser(authKey: String = user.auth_key) {
        user.auth_key = authKey
        val db = DatabaseHelper(appContext)
        if (!db.checkIfUserIsInDB()) {
            db.initUser()
        }
        db.updateUser(user)
        db.close()
    }

    /**
     * A null server_id is stored as an empty string. The helper also receives the context and the
     * fromServer flag.
     */
    fun addFavorite(verseLocation: String, verseText: String, created: String, server_id: String? = "", fromServer: Boolean, offline: Int) {
        val db = DatabaseHelper(appContext)
        db.addFavorite(Favorite(0, verseLocation, verseText, created, server_id ?: "", offline), appContext, fromServer)
        db.close()
    }

    /**
     * The two branches differ only in created: shouldDelete writes the literal "DELETE" there,
     * keeping location, text and server id as they were.
     */
    fun updateFavorite(favorite: Favorite, offline: Int, fromServer: Boolean, shouldDelete: Boolean = false) {
        val db = DatabaseHelper(appContext)
        if (shouldDelete) {
            db.updateFavorite(Favorite(0, favorite.verse_location, favorite.verse_text, "DELETE", favorite.server_id, offline), appContext, fromServer)
        } else {
            db.updateFavorite(Favorite(0, favorite.verse_location, favorite.verse_text, favorite.created, favorite.server_id, offline), appContext, fromServer)
        }
        db.close()
    }

    /**
     * Keeps the favorite's created value and swaps in the given server id in place of the one the
     * object carries.
     */
    fun updateFavoriteWithServerId(favorite: Favorite, offline: Int, fromServer: Boolean, server_id: String) {
        val db = DatabaseHelper(appContext)
        db.updateFavorite(Favorite(0, favorite.verse_location, favorite.verse_text, favorite.created, server_id, offline), appContext, fromServer)
        db.close()
    }

    fun getFavoriteByLocation(verseLocation: String): Favorite? {
        val db = DatabaseHelper(appContext)
        val mUser = db.getFavoriteByLocation(verseLocation)
        db.close()
        return mUser
    }

    fun doesFavoriteExist(verseLocation: String): Boolean {
        val db = DatabaseHelper(appContext)
        val exist = db.checkIfFavoriteIsInDB(verseLocation)
        db.close()
        return exist
    }

    /**
     * This check, doesFavoriteExist and doesFavoriteExistWithDelete call three different helper
     * queries for the same location; which rows each one counts is decided by the helper.
     */
    fun doesFavoriteExistWithoutDelete(verseLocation: String): Boolean {
        val db = DatabaseHelper(appContext)
        val exist = db.checkIfFavoriteIsInDBWithoutDelete(verseLocation)
        db.close()
        return exist
    }

    fun doesFavoriteExistWithDelete(verseLocation: String): Boolean {
        val db = DatabaseHelper(appContext)
        val exist = db.checkIfFavoriteIsInDBWithDelete(verseLocation)
        db.close()
        return exist
    }

    fun deleteFavorite(verseLocation: String, fromServer: Boolean) {
        val db = DatabaseHelper(appContext)
        db.deleteFavorite(verseLocation, fromServer, appContext)
        db.close()
    }

    fun serverDeleteSuccessForFavorite(verseLocation: String) {
        val db = DatabaseHelper(appContext)
        db.serverDeleteSuccessForFavorite(verseLocation)
        db.close()
    }

    fun getFavorites(row_count: Int?): List<Favorite> {
        val db = DatabaseHelper(appContext)
        val mUser = db.getFavorites(row_count)
        db.close()
        return mUser
    }

    fun getFavoritesWithoutDelete(row_count: Int?): List<Favorite> {
        val db = DatabaseHelper(appContext)
        val mUser = db.getFavoritesWithoutDelete(row_count)
        db.close()
        return mUser
    }

    fun getOfflineFavorites(): List<Favorite> {
        val db = DatabaseHelper(appContext)
        val offline_favorites = db.getOfflineFavorites()
        db.close()
        return offline_favorites
    }

    fun getFavoriteById(id: Int): Favorite? {
        val db = DatabaseHelper(appContext)
        val favorite = db.getFavoriteById(id)
        db.close()
        return favorite
    }

    /**
     * Hands the note to ApiManager without touching the local store. The two trailing flags are
     * (false, false) here, (true, false) in deleteNoteFromServer and (false, true) in
     * updateNoteToServer. The bookmark and highlight upload methods pass shouldDelete in the first
     * of the two flags.
     */
    fun addNoteToServer(note: Note) {
        ApiManager.syncDataToServer(appContext, null, note, null, null, null, null, false, false)
    }

    fun addNoteLocally(note: Note) {
        val db = DatabaseHelper(appContext)
        db.addNoteLocally(note)
        db.close()
    }

    fun doesNoteExist(verse_location: String?): Boolean {
        val db = DatabaseHelper(appContext)
        val exist = db.checkIfNoteIsInDB(verse_location)
        db.close()
        return exist
    }

    /**
     * Returns false when no local note exists for the location. Otherwise both strings are parsed
     * with TimeHelper.dateFormat: a server time strictly earlier than the local modified gives
     * false, an equal or later one gives true, and a parse failure gives false. A local note with
     * a null or blank server_id then forces true whatever the dates said. For example, server
     * 10:00 against local 11:00 gives false unless the local note has no server id.
     */
    fun doesNoteExistAndNeedUpdating(verse_location: String?, server_modified: String): Boolean {
        var isNeeded = false
        val db = DatabaseHelper(appContext)
        val note = db.getNoteByLocation(verse_location)
        if (note != null) {
            isNeeded = true
            try {
                val sdf = TimeHelper.dateFormat
                val server_date = sdf.parse(server_modified)
                val db_date = sdf.parse(note.modified)
                if (server_date.compareTo(db_date) < 0) {
                    isNeeded = false
                    println("date2 is Greater (or newer) than my date1")
                    CedarLog.d(" ${server_date} is  older than ${db_date}")
                } else {
                    isNeeded = true
                    CedarLog.d(" ${db_date} is  older than ${server_date}")
                    //server is newer and we need to update
                }

            } catch (e: ParseException) {
                isNeeded = false
                e.printStackTrace()
            }

            if (note.server_id.isNullOrBlank()) {
                isNeeded = true
            }

        }
        db.close()
        return isNeeded
    }

    /**
     * Identical strings return false before any parsing. Otherwise the parsed instants are
     * compared, so two different strings for the same instant compare equal and return true.
     */
    fun isServerObjectNewer(server_modified: String, local_modified: String): Boolean {
        if (server_modified == local_modified) {
            return false
        }
        // unparseable timestamps count as newer on the server
        var isNeeded = true
        val serverTimeStamp = TimeHelper.getTimeStampFromString(server_modified)
        val deviceTimeStamp = TimeHelper.getTimeStampFromString(local_modified)

        // Both parses must succeed for the comparison to run.
        if (serverTimeStamp != null && deviceTimeStamp != null) {
            if (serverTimeStamp.compareTo(deviceTimeStamp) < 0) {
                isNeeded = false
                println("date2 is Greater (or newer) than my date1")
                CedarLog.d(" ${serverTimeStamp} is  older than ${deviceTimeStamp}")
            } else {
                isNeeded = true
                CedarLog.d(" ${deviceTimeStamp} is  older than ${serverTimeStamp}")
                //server is newer and we need to update
            }
        }

        return isNeeded
    }

    fun deleteNoteFromServer(note: Note) {
        ApiManager.syncDataToServer(appContext, null, note, null, null, null, null, true, false)
    }

    fun deleteNoteLocally(verseLocation: String) {
        val db = DatabaseHelper(appContext)
        db.deleteNoteLocally(verseLocation)
        db.close()
    }

    fun updateNoteToServer(note: Note) {
        ApiManager.syncDataToServer(appContext, null, note, null, null, null, null, false, true)
    }

    /**
     * Upserts by verse_location: an existing note at that location is updated, and otherwise the
     * incoming note is inserted.
     */
    fun updateNoteLocally(incomingNote: Note) {
        val db = DatabaseHelper(appContext)
        val note = db.checkIfNoteIsInDB(incomingNote.verse_location)
        if (note) {
            db.updateNoteLocally(incomingNote)
        } else {
            db.addNoteLocally(incomingNote)
        }
        db.close()
    }

    fun getNotes(row_count: Int?): List<Note> {
        val db = DatabaseHelper(appContext)
        val notes = db.getNotes(row_count)
        db.close()
        return notes
    }

    /**
     * Reads through getNotes, so row_count limits the rows before filtering. A limit of 10 where 3
     * rows are marked "DELETE" returns 7. The helper is closed before the in-memory filter, which
     * keeps only notes whose modified is not exactly "DELETE".
     */
    fun getNotesWithoutDelete(row_count: Int?): List<Note> {
        val db = DatabaseHelper(appContext)
        val notes = db.getNotes(row_count)
        db.close()
        var newList = ArrayList<Note>()
        notes.forEach {
            if (!it.modified.contentEquals("DELETE")) {
                newList.add(it)
            }
        }

        return newList
    }

    fun getOfflineNotes(): List<Note> {
        val db = DatabaseHelper(appContext)
        val offline_notes = db.getOfflineNotes()
        db.close()
        return offline_notes
    }

    fun getNoteById(id: Int): Note? {
        val db = DatabaseHelper(appContext)
        val note = db.getNoteById(id)
        db.close()
        return note
    }

    fun getNoteByLocation(verseLocation: String): Note? {
        val db = DatabaseHelper(appContext)
        val note = db.getNoteByLocation(verseLocation)
        db.close()
        return note
    }

    fun deleteHighlightFromServer(highlight: Highlight) {
        ApiManager.syncDataToServer(appContext, null, null, null, null, null, highlight, true, false)
    }

    /**
     * Same upsert by verse_location as updateNoteLocally, applied to highlights.
     */
    fun updateHighlightLocally(incomingHighlight: Highlight) {
        val db = DatabaseHelper(appContext)
        val highlight = db.checkIfHighlightIsInDB(incomingHighlight.verse_location)
        if (highlight) {
            db.updateHighlightLocally(incomingHighlight)
        } else {
            db.addHighlightLocally(incomingHighlight)
        }
        db.close()
    }

    fun deleteHighlightLocally(verseLocation: String) {
        val db = DatabaseHelper(appContext)
        db.deleteHighlightLocally(verseLocation)
        db.close()
    }

    fun getHighlightByLocation(verseLocation: String): Highlight? {
        val db = DatabaseHelper(appContext)
        val highlight = db.getHighlightByLocation(verseLocation)
        db.close()
        return highlight
    }

    fun getHighlights(row_count: Int?): List<Highlight> {
        val db = DatabaseHelper(appContext)
        val highlights = db.getHighlights(row_count)
        db.close()
        return highlights
    }

    /**
     * The highlights of the chapter that [ref] lies in, for drawing that chapter.
     */
    fun getHighlightsForChapter(ref: BibleRef): List<Highlight> {
        val db = DatabaseHelper(appContext)
        val highlights = db.getHighlightsForChapter(ref)
        db.close()
        return highlights
    }

    fun getOfflineHighlights(): List<Highlight> {
        val db = DatabaseHelper(appContext)
        val offline_highlights = db.getOfflineHighlights()
        db.close()
        return offline_highlights
    }

    fun getHighlightById(id: Int): Highlight? {
        val db = DatabaseHelper(appContext)
        val note = db.getHighlightById(id)
        db.close()
        return note
    }

    /**
     * Trims before checking for duplicates. With 100 stored, one deleteLastHistory call brings the
     * count to 99 and the new verse then makes 100 again; each pass reopens the store twice. A
     * verse already in the list returns without being re-added or moved, but any trimming has
     * already happened.
     */
    fun addHistory(@VerseId verseId: String) {
        var historys = getHistorys(null)
        // keep the history below 100 entries
        while (historys.size >= 100) {
            deleteLastHistory()
            historys = getHistorys(null)
        }
        for (hist in historys) {
            if (hist.verse_location == verseId) {
                return
            }
        }
        val db = DatabaseHelper(appContext)
        db.addHistory(History(0, verseId))
        db.close()
    }

    fun deleteLastHistory() {
        val db = DatabaseHelper(appContext)
        db.deleteLastHistory()
        db.close()
    }

    fun deleteHistory(verseLocation: String) {
        val db = DatabaseHelper(appContext)
        db.deleteHistory(verseLocation)
        db.close()
    }

    fun getHistorys(row_count: Int?): List<History> {
        val db = DatabaseHelper(appContext)
        val historys = db.getHistorys(row_count)
        db.close()
        return historys
    }

    fun getHistoryById(id: Int): History? {
        val db = DatabaseHelper(appContext)
        val history = db.getHistoryById(id)
        db.close()
        return history
    }

    /**
     * Sends all three bookmarks in one call on the calling thread through
     * syncDataToServerSameThread, with both trailing flags false.
     */
    fun updateBookMarksSameThread(bookmark_red: BookmarkRed?, bookmark_blue: BookmarkBlue?, bookmark_gold: BookmarkGold?) {
        ApiManager.syncDataToServerSameThread(appContext, null, null, bookmark_red, bookmark_blue, bookmark_gold, null, false, false)
    }

    fun updateRedBookmarkToServer(bookmarkRed: BookmarkRed, shouldDelete: Boolean = false) {
        ApiManager.syncDataToServer(appContext, null, null, bookmarkRed, null, null, null, shouldDelete, false)
    }

    fun updateBlueBookmarkToServer(bookmarkBlue: BookmarkBlue, shouldDelete: Boolean = false) {
        ApiManager.syncDataToServer(appContext, null, null, null, bookmarkBlue, null, null, shouldDelete, false)
    }

    fun updateGoldBookmarkToServer(bookmarkGold: BookmarkGold, shouldDelete: Boolean = false) {
        ApiManager.syncDataToServer(appContext, null, null, null, null, bookmarkGold, null, shouldDelete, false)
    }

    fun updateHighlightToServer(highlight: Highlight, shouldDelete: Boolean = false) {
        ApiManager.syncDataToServer(appContext, null, null, null, null, null, highlight, shouldDelete, false)
    }

    /**
     * Only edits the existing red bookmark row in place. If getRedBookmark finds none, nothing is
     * written, since there is no insert path here. logout seeds the bookmark rows through
     * initBookmarks.
     */
    fun updateRedBookmarkLocally(verseLocation: String, modified: String, offline:Int) {
        val db = DatabaseHelper(appContext)
        val bookmark_red = db.getRedBookmark()
        if (bookmark_red != null) {
            bookmark_red.verse_location = verseLocation
            bookmark_red.modified = modified
            bookmark_red.offline = offline
            db.updateRedBookmarkLocally(bookmark_red)
        }

        db.close()
    }

    /**
     * Same in-place edit as updateRedBookmarkLocally, for the blue row.
     */
    fun updateBlueBookmarkLocally(verseLocation: String, modified: String, offline:Int) {
        val db = DatabaseHelper(appContext)
        val bookmark_blue = db.getBlueBookmark()
        if (bookmark_blue != null) {
            bookmark_blue.verse_location = verseLocation
            bookmark_blue.modified = modified
            bookmark_blue.offline = offline
            db.updateBlueBookmarkLocally(bookmark_blue)
        }

        db.close()
    }

    /**
     * Same in-place edit as updateRedBookmarkLocally, for the gold row.
     */
    fun updateGoldBookmarkLocally(verseLocation: String, modified: String, offline:Int) {
        val db = DatabaseHelper(appContext)
        val bookmark_gold = db.getGoldBookmark()
        if (bookmark_gold != null) {
            bookmark_gold.verse_location = verseLocation
            bookmark_gold.modified = modified
            bookmark_gold.offline = offline
            db.updateGoldBookmarkLocally(bookmark_gold)
        }

        db.close()
    }

    /**
     * All or nothing: if any of the three rows is missing, the result is null rather than a
     * partial Triple.
     */
    fun getBookMarks(): Triple<BookmarkRed, BookmarkBlue, BookmarkGold>? {
        val db = DatabaseHelper(appContext)
        val red = db.getRedBookmark()
        val blue = db.getBlueBookmark()
        val gold = db.getGoldBookmark()

        if (red != null && blue != null && gold != null) {
            db.close()
            return Triple(red, blue, gold)
        } else {
            db.close()
            return null
        }

    }

    /**
     * Returns the red bookmark only when its offline flag is non-zero; an offline of 0 or a
     * missing row gives null.
     */
    fun getOfflineRedBookMark(): BookmarkRed? {
        val db = DatabaseHelper(appContext)
        var bookmark: BookmarkRed? = null
        val red = db.getRedBookmark()
        if (red != null) {
            if (red.offline != 0) {
                bookmark = red
            }
        }
        db.close()
        return bookmark
    }

    /**
     * Same offline filter as getOfflineRedBookMark, for the blue row.
     */
    fun getOfflineBlueBookMark(): BookmarkBlue? {
        val db = DatabaseHelper(appContext)
        var bookmark: BookmarkBlue? = null
        val blue = db.getBlueBookmark()
        if (blue != null) {
            if (blue.offline != 0) {
                bookmark = blue
            }
        }
        db.close()
        return bookmark
    }

    /**
     * Same offline filter as getOfflineRedBookMark, for the gold row.
     */
    fun getOfflineGoldBookMark(): BookmarkGold? {
        val db = DatabaseHelper(appContext)
        var bookmark: BookmarkGold? = null
        val gold = db.getGoldBookmark()
        if (gold != null) {
            if (gold.offline != 0) {
                bookmark = gold
            }
        }
        db.close()
        return bookmark
    }

    fun getLibraryContentList(): List<LibraryItem> {
        val db = DatabaseHelper(appContext)
        val libraryList = db.getLibraryContentList()
        db.close()
        return libraryList
    }

    fun deleteLibraryItem(LibraryItem: LibraryItem) {
        val db = DatabaseHelper(appContext)
        db.deleteLibraryItem(LibraryItem)
        db.close()
    }

    fun addLibraryItemList(libraryItems: List<LibraryItem>) {
        val db = DatabaseHelper(appContext)
        db.addLibraryItemList(libraryItems)
        db.close()
    }

    fun addSearchHistory(inputIncoming: String, created: String) {
        // the helper passes the text as a query argument, so it is stored and looked up as typed
        var processedInput = inputIncoming
        // Text already present is skipped, so an existing entry keeps its first created value. The
        // existence check and the insert each open their own helper.
        if (!doesSearchHistoryExist(processedInput)) {
            val db = DatabaseHelper(appContext)
            db.addSearchHistory(SearchHistory(0, processedInput, created))
            db.close()
        }
    }

    private fun doesSearchHistoryExist(input: String): Boolean {
        val db = DatabaseHelper(appContext)
        val exist = db.checkIfSearchHistoryIsInDB(input)
        db.close()
        return exist


    }

    fun getSearchHistorys(row_count: Int?): List<SearchHistory> {
        val db = DatabaseHelper(appContext)
        val searchHistorys = db.getSearchHistorys(row_count)
        db.close()
        return searchHistorys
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

    /**
     * Empty that kind of row in the legacy store; only the dbclienttoroom migrations' cleanups call these.
     */
    fun deleteBookmarks() = withHelper(DatabaseHelper::deleteBookmarks)
    fun deleteFavorites() = withHelper(DatabaseHelper::deleteFavorites)
    fun deleteHighlights() = withHelper(DatabaseHelper::deleteHighlights)
    fun deleteNotes() = withHelper(DatabaseHelper::deleteNotes)
    fun clearVerseHistory() = withHelper(DatabaseHelper::clearVerseHistory)

    /**
     * Opens a helper, runs the action on it and then closes it, the same open, use and close
     * pattern the other methods write out in full.
     */
    private fun withHelper(action: (DatabaseHelper) -> Unit) {
        val db = DatabaseHelper(appContext)
        action(db)
        db.close()
    }

    /**
     * deleteDatabase runs first, removing the database file, content_app and filesDir. A fresh
     * helper is opened afterwards. The user, a default Device and the bookmarks are seeded
     * together, only when no user row is found.
     */
    fun logout() {
        deleteDatabase()
        val db = DatabaseHelper(appContext)
        if (!db.checkIfUserIsInDB()) {
            db.initUser()
            db.initDevice(Device())
            db.initBookmarks()

        }
        // Row 1 is read with !!, so a store without that row throws here. The in-memory user is
        // replaced by the stored one.
        user = db.getUserById(1)!!

        if (db.checkIfDeviceIsUpdated()) {
            device = db.getDeviceById(1)
        }

        db.close()
    }


}
