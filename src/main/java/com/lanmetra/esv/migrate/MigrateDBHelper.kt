/*
 * Copies favorites, highlights and notes out of the older SQLite database "esv_user_preferences"
 * into the current data store. The getOldVersion readers scan whole tables into lists. Each sync
 * method then checks every entry by location against DatabaseClient. For entries not found, it
 * either builds a model and runs an UpdateServerTask, or, in the Locally variants, writes the
 * entry through DatabaseClient directly. The readers open readableDatabase, and the caller closes
 * the helper when done, as Migrator does.
 */
package com.lanmetra.esv.migrate

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lanmetra.esv.UpdateServerTask
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.utils.TimeHelper
import java.util.ArrayList

class MigrateDBHelper(val appContext: Context, private val dbClient: DatabaseClient, private val apiManager: ApiManager) : SQLiteOpenHelper(
        appContext,
        OLDER_VERSION_DATABASE_NAME,
        null,
        OLDER_VERSION_DATABASE_VERSION
) {

    companion object {
        /**
         * Name and version are passed to SQLiteOpenHelper; MigrateActivity deletes a database
         * under this same name.
         */
        private const val OLDER_VERSION_DATABASE_VERSION = 3
        private const val OLDER_VERSION_DATABASE_NAME = "esv_user_preferences"

        private const val OLDER_VERSION_TABLE_FAVORITE = "Favorites"
        private const val OLDER_VERSION_TABLE_HIGHLIGHT = "HighlightedVerses"
        private const val OLDER_VERSION_TABLE_NOTE = "Notes"
    }

    /**
     * Creates no tables, because this helper only reads tables that an older install already left
     * in the file.
     */
    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    fun syncOldVersionFavorites(): Boolean {
        try {
            // get old version favorites
            val oldVersionFavorites = getOldVersionFavorites()
            // upload to server if not on new database
            for (oldVersionFavorite in oldVersionFavorites) {
                // The location string is the duplicate key, so entries already found in
                // DatabaseClient are skipped.
                if (dbClient.getFavoriteByLocation(oldVersionFavorite) == null) {
                    val currentTimeStamp = TimeHelper.getCurrentTimeStamp()
                    // The favorite is stored locally first, with a fresh timestamp; the final
                    // argument is 0 here and 1 in syncOldVersionFavoritesLocally.
                    dbClient.addFavorite(oldVersionFavorite, "", currentTimeStamp, null, false, 0)

                    // The same location and timestamp are wrapped in a Favorite model for the
                    // server task, and the other model slots of UpdateServerTask are passed as
                    // null.
                    val favorite = Favorite(-1, oldVersionFavorite, "", currentTimeStamp, "", 0)
                    val task = UpdateServerTask(appContext, apiManager, favorite, null, null, null, null, null, false, false)
                    task.runTasks()
                }
            }

            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Uses the same scan and location check as syncOldVersionFavorites, but only writes through
     * DatabaseClient and starts no server task.
     */
    fun syncOldVersionFavoritesLocally(): Boolean {
        try {
            // get old version favorites
            val oldVersionFavorites = getOldVersionFavorites()
            // add locally if not on new database
            for (oldVersionFavorite in oldVersionFavorites) {
                if (dbClient.getFavoriteByLocation(oldVersionFavorite) == null) {
                    val currentTimeStamp = TimeHelper.getCurrentTimeStamp()
                    dbClient.addFavorite(oldVersionFavorite, "", currentTimeStamp, null, false, 1)
                }
            }

            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun syncOldVersionHighlights(): Boolean {
        // get old version highlights
        val oldVersionHighlights = getOldVersionHighlights()

        // upload to server if not on new database

        for (oldVersionHighlight in oldVersionHighlights) {
            if (dbClient.getHighlightByLocation(oldVersionHighlight) == null) {
                val currentTimeStamp = TimeHelper.getCurrentTimeStamp()

                // Every migrated highlight gets the colour "yellow" and the migration time as its
                // timestamp, whatever the old row held.
                val highlight = Highlight(0, oldVersionHighlight, "", "yellow", currentTimeStamp, "", 0)
                val task = UpdateServerTask(appContext, apiManager, null, null, null, null, null, highlight, false, false)
                task.runTasks()
            }
        }

        return false
    }

    /**
     * Builds the same Highlight as the upload path, differing only in the last argument (1), and
     * stores it with updateHighlightLocally instead of starting a server task.
     */
    fun syncOldVersionHighlightsLocally(): Boolean {
        // get old version highlights
        val oldVersionHighlights = getOldVersionHighlights()

        // add locally if not on new database

        for (oldVersionHighlight in oldVersionHighlights) {
            if (dbClient.getHighlightByLocation(oldVersionHighlight) == null) {
                val currentTimeStamp = TimeHelper.getCurrentTimeStamp()

                val highlight = Highlight(0, oldVersionHighlight, "", "yellow", currentTimeStamp, "", 1)
                dbClient.updateHighlightLocally(highlight)
            }
        }

        return false
    }

    fun syncOldVersionNotes(): Boolean {
        // get old version notes
        val oldVersionNotes = getOldVersionNotes()

        // upload to server if not on new database

        for (oldVersionNote in oldVersionNotes) {
            // The Triple holds (title, location, text), so .second is the location used for the
            // duplicate check.
            if (dbClient.getNoteByLocation(oldVersionNote.second) == null) {
                // Fields are reordered: for Triple("t", "loc", "body") the Note is built as
                // Note(0, "loc", "body", "t", "", 0).
                val note = Note(0,
                        oldVersionNote.second,
                        oldVersionNote.third,
                        oldVersionNote.first, "", 0)

                val task = UpdateServerTask(appContext, apiManager, null, note, null, null, null, null, false, false)
                task.runTasks()
            }
        }

        return false
    }

    /**
     * Like syncOldVersionNotes, but stores each new Note through updateNoteLocally with a final
     * argument of 1 instead of starting a server task.
     */
    fun syncOldVersionNotesLocally(): Boolean {
        // get old version notes
        val oldVersionNotes = getOldVersionNotes()

        // add locally if not on new database

        for (oldVersionNote in oldVersionNotes) {
            if (dbClient.getNoteByLocation(oldVersionNote.second) == null) {
                val note = Note(0,
                                oldVersionNote.second,
                                oldVersionNote.third,
                                oldVersionNote.first, "", 1)
                dbClient.updateNoteLocally(note)
            }
        }

        return false
    }

    fun getOldVersionFavorites(): List<String> {
        val oldVersionFavorites: MutableList<String> = ArrayList()

        // get old version favorites
        val query = "SELECT * FROM " + OLDER_VERSION_TABLE_FAVORITE
        val database = readableDatabase
        val cursor = database.rawQuery(query, null)
        // moveToFirst is false for an empty table, which gives an empty list; otherwise every row
        // is visited until isAfterLast.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                // Column index 2 of the SELECT * output, so the result depends on the old table's
                // column order.
                val oldVersionFavoriteLocation = cursor.getString(2)
                oldVersionFavorites.add(oldVersionFavoriteLocation)

                cursor.moveToNext()
            }
        }

        cursor.close()
        return oldVersionFavorites
    }

    fun getOldVersionHighlights(): List<String> {
        val oldVersionHighlights: MutableList<String> = ArrayList()

        // get old version highlights
        val query = "SELECT * FROM " + OLDER_VERSION_TABLE_HIGHLIGHT
        val database = readableDatabase
        val cursor = database.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                val oldVersionHighlightLocation = cursor.getString(2)
                oldVersionHighlights.add(oldVersionHighlightLocation)

                cursor.moveToNext()
            }
        }

        cursor.close()
        return oldVersionHighlights
    }

    fun getOldVersionNotes(): List<Triple<String, String, String>> {
        val oldVersionNotes: MutableList<Triple<String, String, String>> = ArrayList()

        // get old version notes
        val query = "SELECT * FROM " + OLDER_VERSION_TABLE_NOTE
        val database = readableDatabase
        val cursor = database.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                // Title, location and text come from columns 2, 3 and 5 of the SELECT * output;
                // columns 0, 1 and 4 are not read.
                val noteTitle = cursor.getString(2)
                val noteLocation = cursor.getString(3)
                val noteText = cursor.getString(5)
                val note = Triple(noteTitle, noteLocation, noteText)
                oldVersionNotes.add(note)

                cursor.moveToNext()
            }
        }

        cursor.close()
        return oldVersionNotes
    }
}
