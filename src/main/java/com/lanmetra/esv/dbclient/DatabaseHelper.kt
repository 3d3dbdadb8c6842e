package com.lanmetra.esv.dbclient

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.History
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.dbclient.models.search.SearchHistory

/**
 * SQLiteOpenHelper opens the database lazily on the first readable or writable call. Creation and
 * upgrade run at that point, not at construction.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(
    context, DATABASE_NAME, null, DATABASE_VERSION
) {
    /**
     * All tables are created here in a single pass. Statement order places each table named in a
     * FOREIGN KEY clause before its table where the pairs sit next to each other: plan, item, item
     * list, item list item.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(table_user)
        db.execSQL(table_device)
        db.execSQL(table_favorite)
        db.execSQL(table_note_lib_item)
        db.execSQL(table_note)
        db.execSQL(table_highlight)
        db.execSQL(table_history)
        db.execSQL(table_bookmark_red)
        db.execSQL(table_bookmark_gold)
        db.execSQL(table_bookmark_blue)
        db.execSQL(table_reading_plan)
        db.execSQL(table_reading_plan_item)
        db.execSQL(table_reading_plan_item_list)
        db.execSQL(table_reading_plan_item_list_item)
        db.execSQL(table_library_item)
        db.execSQL(table_note_item)
        db.execSQL(table_container_list_json)
        db.execSQL(table_resource_item)
        db.execSQL(table_library_group)
        db.execSQL(table_library_resource)
        db.execSQL(table_content_app)
        db.execSQL(table_search_history)
        db.execSQL(table_settings)
        db.execSQL(table_library_api_item)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every database at version 4 or older loses its user, device and settings rows. That
        // includes the stored auth key, so getUserAuth returns "" afterwards until a new one is
        // written.
        if (oldVersion <= 4) {
            // drop user table
            db.execSQL("DROP TABLE IF EXISTS $TABLE_USER")
            // drop device info table
            db.execSQL("DROP TABLE IF EXISTS $TABLE_DEVICE")
            // drop settings table
            db.execSQL("DROP TABLE IF EXISTS $TABLE_SETTINGS")
        }

        // onCreate runs after the drops to recreate the dropped tables. Statements written "if not
        // exists" leave existing tables and their rows untouched.
        onCreate(db)
    }

    /**
     * This removes every user row, including the stored auth key. Afterwards getUserAuth returns
     * "".
     */
    fun deleteUserAuth() {
        val db = this.writableDatabase
        db.execSQL("DELETE FROM $TABLE_USER")
        db.close()
    }

    /**
     * This returns the auth key from the first row only. With no rows it returns "" rather than
     * null, so callers cannot tell an empty key from a missing one. With several rows, which one
     * comes first is not defined, because there is no ORDER BY.
     */
    fun getUserAuth(): String {
        val cursor = this.readableDatabase
            .rawQuery("SELECT $USER_AUTH_KEY FROM $TABLE_USER", null)

        if (cursor.count <= 0) {
            cursor.close()
            return ""
        }

        // moveToFirst must run before getString. The cursor starts before the first row.
        cursor.moveToFirst()
        val authKey = cursor.getString(0)
        cursor.close()
        return authKey
    }

    fun deleteFavorites() {
        // The instance from readableDatabase is normally the same writable connection that
        // writableDatabase returns, which lets delete succeed here.
        val db = this.readableDatabase
        db.delete(TABLE_FAVORITE, null, null)
        // Closing drops the helper's shared connection. The next readableDatabase or
        // writableDatabase call reopens it, so this costs a reopen on the next access.
        db.close()
    }

    /**
     * With a limit, this returns the newest rows first by descending ID. Without one, no ORDER BY
     * is given, so SQLite may return rows in any order. A limit of 0 yields an empty list. In
     * SQLite a negative LIMIT means no limit.
     */
    fun getFavorites(limit: Int? = null): MutableList<Favorite> {
        val favs = mutableListOf<Favorite>()
        val query = if (limit != null) {
            "SELECT * FROM $TABLE_FAVORITE ORDER BY $FAVORITE_PRIMARY_ID DESC LIMIT $limit"
        } else { "SELECT * FROM $TABLE_FAVORITE" }
        val cursor = this.readableDatabase
            .rawQuery(query, null)
        // An empty table leaves moveToFirst false, and the method returns an empty list rather
        // than null.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                favs.add(
                    Favorite(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5)
                    )
                )
                cursor.moveToNext()
            }
        }
        // The cursor is closed here but the database is not. The helper keeps its connection open
        // for later reads.
        cursor.close()
        return favs
    }

    /**
     * This returns every note in an order SQLite does not guarantee. Fields map by position to the
     * six columns of the note table.
     */
    fun getNotes(): MutableList<Note> {
        val notes = mutableListOf<Note>()
        val cursor = this.readableDatabase.rawQuery("SELECT * FROM $TABLE_NOTE", null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                notes.add(
                    Note(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5)
                    )
                )
                cursor.moveToNext()
            }
        }
        cursor.close()
        return notes
    }

    fun deleteNotes() {
        val db = this.readableDatabase
        db.delete(TABLE_NOTE, null, null)
        db.close()
    }

    /**
     * Limit handling follows getFavorites: newest first by ID when limited, unordered otherwise.
     */
    fun getHistorys(limit: Int? = null): MutableList<History> {
        val hists = mutableListOf<History>()
        val query = if (limit != null) {
            "SELECT * FROM $TABLE_HISTORY ORDER BY $HISTORY_PRIMARY_ID DESC LIMIT $limit"
        } else { "SELECT * FROM $TABLE_HISTORY" }
        val cursor = this.readableDatabase
            .rawQuery(query, null)

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                hists.add(
                    History(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
                cursor.moveToNext()
            }
        }
        cursor.close()
        return hists
    }

    /**
     * This deletes every history row. AUTOINCREMENT keeps IDs rising, so later rows never reuse
     * old IDs.
     */
    fun deleteAllHistory() {
        val db= this.readableDatabase
        db.execSQL("DELETE FROM $TABLE_HISTORY")
        db.close()
    }

    fun deleteHighlights() {
        val db = this.readableDatabase
        db.delete(TABLE_HIGHLIGHT, null, null)
        db.close()
    }

    /**
     * Seven columns are read by position, matching the highlight table: ID, location, text, color,
     * modified, server id, offline.
     */
    fun getHighlights(limit: Int? = null): MutableList<Highlight> {
        val highs = mutableListOf<Highlight>()
        val query = if (limit != null) {
            "SELECT * FROM $TABLE_HIGHLIGHT ORDER BY $HIGHLIGHT_PRIMARY_ID DESC LIMIT $limit"
        } else { "SELECT * FROM $TABLE_HIGHLIGHT" }
        val cursor = this.readableDatabase.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                highs.add(
                    Highlight(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getInt(6)
                    )
                )
                cursor.moveToNext()
            }
        }
        cursor.close()
        return highs
    }

    /**
     * This inserts one placeholder row per color, with an empty location and modified text and
     * offline set to 0. Calling it again adds another row to each table, and the getters below
     * read only one of them.
     */
    fun initBookmarks() {
        val db = this.writableDatabase

        val redValues = ContentValues()
        redValues.put(BOOKMARK_RED_LOCATION, "")
        redValues.put(BOOKMARK_RED_MODIFIED, "")
        redValues.put(BOOKMARK_RED_OFFLINE, 0)

        // The result of insert is not checked. A failed insert returns -1 and leaves that color
        // without a row.
        db.insert(TABLE_BOOKMARK_RED, null, redValues)

        val goldValues = ContentValues()
        goldValues.put(BOOKMARK_GOLD_LOCATION, "")
        goldValues.put(BOOKMARK_GOLD_MODIFIED, "")
        goldValues.put(BOOKMARK_GOLD_OFFLINE, 0)

        db.insert(TABLE_BOOKMARK_GOLD, null, goldValues)

        val blueValues = ContentValues()
        blueValues.put(BOOKMARK_BLUE_LOCATION, "")
        blueValues.put(BOOKMARK_BLUE_MODIFIED, "")
        blueValues.put(BOOKMARK_BLUE_OFFLINE, 0)

        db.insert(TABLE_BOOKMARK_BLUE, null, blueValues)

        db.close()
    }

    /**
     * All three color tables are emptied. initBookmarks must run again before the getters return
     * anything other than null.
     */
    fun deleteBookmarks() {
        val db = this.readableDatabase
        db.delete(TABLE_BOOKMARK_RED, null, null)
        db.delete(TABLE_BOOKMARK_BLUE, null, null)
        db.delete(TABLE_BOOKMARK_GOLD, null, null)
        db.close()
    }

    /**
     * This returns null when the table is empty. Otherwise it returns one row chosen by LIMIT 1
     * with no ORDER BY, so with duplicate rows which one comes back is not fixed.
     */
    fun getRedBookmark(): BookmarkRed? {
        val cursor = this.readableDatabase
            .rawQuery("SELECT * FROM $TABLE_BOOKMARK_RED LIMIT 1", null)
        return if (cursor.count > 0) {
            // The safe call has no effect, because cursor is non-null on the lines above and
            // below.
            cursor?.moveToFirst()
            val bookmark = BookmarkRed(
                cursor.getInt(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getInt(3)
            )
            cursor.close()
            bookmark
        } else {
            cursor.close()
            null
        }
    }

    /**
     * This has the same contract as getRedBookmark, applied to the gold table.
     */
    fun getGoldBookmark(): BookmarkGold? {
        val cursor = this.readableDatabase
            .rawQuery("SELECT * FROM $TABLE_BOOKMARK_GOLD LIMIT 1", null)
        return if (cursor.count > 0) {
            cursor?.moveToFirst()
            val bookmark = BookmarkGold(
                cursor.getInt(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getInt(3)
            )
            cursor.close()
            bookmark
        } else {
            cursor.close()
            null
        }
    }

    /**
     * This has the same contract as getRedBookmark, applied to the blue table.
     */
    fun getBlueBookmark(): BookmarkBlue? {
        val cursor = this.readableDatabase
            .rawQuery("SELECT * FROM $TABLE_BOOKMARK_BLUE LIMIT 1", null)
        return if (cursor.count > 0) {
            cursor?.moveToFirst()
            val bookmark = BookmarkBlue(
                cursor.getInt(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getInt(3)
            )
            cursor.close()
            bookmark
        } else {
            cursor.close()
            null
        }
    }

    /**
     * This empties the search history. New rows still get higher IDs than any deleted one, so
     * newest-first order stays correct.
     */
    fun deleteSearchHistory() {
        val db = this.readableDatabase
        db.execSQL("DELETE FROM $TABLE_SEARCH_HISTORY")
        db.close()
    }

    /**
     * Limit handling and ordering match getFavorites. Columns are ID, input text and created
     * value, in that order.
     */
    fun getSearchHistorys(limit: Int? = null): MutableList<SearchHistory> {
        val sh = mutableListOf<SearchHistory>()
        val query = if (limit != null) {
            "SELECT * FROM $TABLE_SEARCH_HISTORY ORDER BY $SEARCH_HISTORY_PRIMARY_ID DESC LIMIT $limit"
        } else { "SELECT * FROM $TABLE_SEARCH_HISTORY" }
        val cursor = this.readableDatabase.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                sh.add(
                    SearchHistory(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
                cursor.moveToNext()
            }
        }
        cursor.close()
        return sh
    }

    /**
     * This reads rows of the content-app table into LegacyCompatLibraryItem for migration.
     */
    @Deprecated("Use Room instead. This is only maintained to allow for migrations.")
    fun getLegacyLibraryItems(): List<LegacyCompatLibraryItem> {
        // The app title is stored as "<appName>_<abbreviation>" and the title as "<shortName>_<version>".
        val cursor = this.readableDatabase
            .rawQuery(
                "SELECT $CONTENT_APP_APP_TITLE, " +
                        "$CONTENT_APP_TITLE, " +
                        "$CONTENT_APP_IMAGE_LOCATION FROM " +
                        "$TABLE_CONTENT_APP",
                null
            )

        val items = mutableListOf<LegacyCompatLibraryItem>()
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                val appTitle = cursor.getString(0)
                val title = cursor.getString(1)
                val imageLocation = cursor.getString(2)
                // Destructuring needs at least two parts. "Study_sb" gives appName "Study" and
                // abbreviation "sb". A value with no underscore throws IndexOutOfBoundsException
                // and aborts the whole read. Any part after a second underscore is silently
                // dropped.
                val (appName, abbreviation) = appTitle.split("_")
                // The same split rule applies to the title. "sb_3" gives shortName "sb" and
                // version "3". A non-numeric version makes the toInt call below throw
                // NumberFormatException.
                val (shortName, version) = title.split("_")
                items.add(
                    LegacyCompatLibraryItem(
                        appName = appName,
                        shortName = shortName,
                        abbreviation = abbreviation,
                        version = version.toInt(),
                        imageLocation = "file://$imageLocation"
                    )
                )
                cursor.moveToNext()
            }
        }
        cursor.close()
        // The items are returned as a read-only copy, so callers cannot mutate the list built
        // here.
        return items.toList()
    }

    /**
     * This can be used to completely clean out the legacy library items data
     */
    @Deprecated("Only maintained for migrations.")
    fun deleteLegacyLibraryItems() {
        val db = this.readableDatabase
        db.execSQL("DELETE FROM $TABLE_CONTENT_APP")
        db.close()
    }

    companion object {
        /**
         * Raising this number triggers onUpgrade on installed databases. Any new drop step must be
         * keyed on oldVersion there.
         */
        private const val DATABASE_VERSION = 5
        private const val DATABASE_NAME = "ESVBible.db"
        private const val TABLE_USER = "user_table"
        private const val USER_PRIMARY_ID = "ID"
        private const val USER_CHAPTER_COUNT = "user_chapter_count"
        private const val USER_VERSE_LOCATION = "user_verse_location"
        private const val USER_AUTH_KEY = "user_auth_key"
        private const val USER_TUTORIAL_COMPLETED = "user_tutorial_completed"
        /**
         * Column order here fixes the positions that cursor reads depend on, since the getters
         * read by index rather than by name.
         */
        private val USER_COLUMNS = arrayOf(
            USER_PRIMARY_ID,
            USER_CHAPTER_COUNT,
            USER_VERSE_LOCATION,
            USER_AUTH_KEY,
            USER_TUTORIAL_COMPLETED
        )

        private const val TABLE_DEVICE = "device_table"
        private const val DEVICE_PRIMARY_ID = "ID"
        private const val DEVICE_FIRST_TEXT_WIDTH_PORTRAIT = "device_first_text_width_portrait"
        private const val DEVICE_FIRST_TEXT_HEIGHT_PORTRAIT = "device_first_text_height_portrait"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT = "device_first_text_char_limit_portrait_single_digit"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT = "device_first_text_char_limit_portrait_double_digit"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT = "device_first_text_char_limit_portrait_triple_digit"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_LARGE = "device_first_text_char_limit_portrait_single_digit_extra_large"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_LARGE = "device_first_text_char_limit_portrait_double_digit_extra_large"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_LARGE = "device_first_text_char_limit_portrait_triple_digit_extra_large"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_SMALL = "device_first_text_char_limit_portrait_single_digit_extra_small"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_SMALL = "device_first_text_char_limit_portrait_double_digit_extra_small"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_SMALL = "device_first_text_char_limit_portrait_triple_digit_extra_small"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_SMALL = "device_first_text_char_limit_portrait_single_digit_small"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_SMALL = "device_first_text_char_limit_portrait_double_digit_small"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_SMALL = "device_first_text_char_limit_portrait_triple_digit_small"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_LARGE = "device_first_text_char_limit_portrait_single_digit_large"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_LARGE = "device_first_text_char_limit_portrait_double_digit_large"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_LARGE = "device_first_text_char_limit_portrait_triple_digit_large"

        private const val DEVICE_FIRST_TEXT_WIDTH_LANDSCAPE = "device_first_text_width_landscape"
        private const val DEVICE_FIRST_TEXT_HEIGHT_LANDSCAPE = "device_first_text_height_landscape"
        private const val DEVICE_FIRST_TEXT_CHAR_LIMIT_LANDSCAPE = "device_first_text_char_limit_landscape"

        private const val TABLE_FAVORITE = "favorite_table"
        private const val FAVORITE_PRIMARY_ID = "ID"
        private const val FAVORITE_LOCATION = "favorite_location"
        private const val FAVORITE_TEXT = "favorite_text"
        private const val FAVORITE_CREATED = "favorite_created"
        private const val FAVORITE_SERVER_ID = "favorite_server_id"
        private const val FAVORITE_OFFLINE = "favorite_offline"

        private const val TABLE_NOTE_LIB_ITEM = "note_lib_item_table"
        private const val NOTE_LIB_ITEM_PRIMARY_ID = "ID"
        private const val NOTE_LIB_ITEM_NAME = "note_lib_item_name"
        private const val NOTE_LIB_ITEM_JSON_ARRAY_STRING = "note_lib_item_json_array_string"

        private const val TABLE_NOTE = "note_table"
        private const val NOTE_PRIMARY_ID = "ID"
        private const val NOTE_LOCATION = "note_location"
        private const val NOTE_STRING = "note_string"
        private const val NOTE_MODIFIED = "note_modified"
        private const val NOTE_SERVER_ID = "note_server_id"
        private const val NOTE_OFFLINE = "note_offline"

        private const val TABLE_HIGHLIGHT = "highlight_table"
        private const val HIGHLIGHT_PRIMARY_ID = "ID"
        private const val HIGHLIGHT_LOCATION = "highlight_location"
        private const val HIGHLIGHT_TEXT = "highlight_text"
        private const val HIGHLIGHT_COLOR = "highlight_color"
        private const val HIGHLIGHT_MODIFIED = "highlight_modified"
        private const val HIGHLIGHT_SERVER_ID = "highlight_server_id"
        private const val HIGHLIGHT_OFFLINE = "highlight_offline"

        private const val TABLE_HISTORY = "history_table"
        private const val HISTORY_PRIMARY_ID = "ID"
        private const val HISTORY_LOCATION = "history_location"
        private const val HISTORY_TEXT = "history_text"

        private const val TABLE_BOOKMARK_RED = "bookmark_red_table"
        private const val BOOKMARK_RED_PRIMARY_ID = "ID"
        private const val BOOKMARK_RED_LOCATION = "bookmark_red_location"
        private const val BOOKMARK_RED_MODIFIED = "bookmark_red_modified"
        private const val BOOKMARK_RED_OFFLINE = "bookmark_red_offline"

        private const val TABLE_BOOKMARK_GOLD = "bookmark_gold_table"
        private const val BOOKMARK_GOLD_PRIMARY_ID = "ID"
        private const val BOOKMARK_GOLD_LOCATION = "bookmark_gold_location"
        private const val BOOKMARK_GOLD_MODIFIED = "bookmark_gold_modified"
        private const val BOOKMARK_GOLD_OFFLINE = "bookmark_gold_offline"

        private const val TABLE_BOOKMARK_BLUE = "bookmark_blue_table"
        private const val BOOKMARK_BLUE_PRIMARY_ID = "ID"
        private const val BOOKMARK_BLUE_LOCATION = "bookmark_blue_location"
        private const val BOOKMARK_BLUE_MODIFIED = "bookmark_blue_modified"
        private const val BOOKMARK_BLUE_OFFLINE = "bookmark_blue_offline"

        private const val TABLE_READING_PLAN = "reading_plan_table"
        private const val READING_PLAN_PRIMARY_ID = "ID"
        private const val READING_PLAN_NAME = "reading_plan_name"
        private const val READING_PLAN_COUNT = "reading_plan_count"
        private const val READING_PLAN_COMPLETE = "reading_plan_complete"
        private const val READING_PLAN_PERCENTAGE = "reading_plan_percentage"
        private const val READING_PLAN_HAS_CONTEXT = "reading_plan_has_context"

        private const val TABLE_READING_PLAN_ITEM = "reading_plan_item_table"
        private const val READING_PLAN_ITEM_PRIMARY_ID = "ID"
        private const val READING_PLAN_ITEM_NUMBER = "reading_plan_item_number"
        private const val READING_PLAN_ITEM_IS_COMPLETE = "reading_plan_item_is_complete"
        private const val READING_PLAN_FOREIGN_KEY = "reading_plan_foreign_key"

        private const val TABLE_READING_PLAN_ITEM_LIST =
            "reading_plan_item_list_table"
        private const val READING_PLAN_ITEM_LIST_PRIMARY_ID = "ID"
        private const val READING_PLAN_ITEM_LIST_NUMBER = "reading_plan_item_list_number"
        private const val READING_PLAN_ITEM_LIST_IS_COMPLETE = "reading_plan_from_item_list_is_complete"
        private const val READING_PLAN_ITEM_FOREIGN_KEY = "reading_plan_item_foreign_key"

        private const val TABLE_READING_PLAN_ITEM_LIST_ITEM = "reading_plan_from_item_list_item_table"
        private const val READING_PLAN_ITEM_LIST_ITEM_PRIMARY_ID = "ID"
        private const val READING_PLAN_ITEM_LIST_ITEM_NUMBER =
            "reading_plan_from_item_list_item_number"
        private const val READING_PLAN_ITEM_LIST_ITEM_IS_COMPLETE =
            "reading_plan_from_item_list_item_is_complete"
        private const val READING_PLAN_ITEM_LIST_FOREIGN_KEY = "reading_plan_from_item_list_foreign_key"

        private const val TABLE_CONTENT_APP = "content_app_table"
        private const val CONTENT_APP_PRIMARY_ID = "ID"
        private const val CONTENT_APP_TITLE = "content_app_title"
        private const val CONTENT_APP_APP_TITLE = "content_app_app_title"
        private const val CONTENT_APP_IMAGE_LOCATION = "content_app_image_location"
        private const val CONTENT_APP_URI = "content_app_uri"

        private const val TABLE_NOTE_ITEM = "note_item_table"
        private const val NOTE_ITEM_PRIMARY_ID = "ID"
        private const val NOTE_CLASS = "note_class"
        private const val NOTE_TYPE = "note_type"
        private const val NOTE_HTML_STRING = "note_html_string"
        private const val NOTE_NOTE_ID = "note_id"
        private const val NOTE_PASSAGE_START = "note_start"
        private const val NOTE_PASSAGE_END = "note_end"
        private const val NOTE_BOOK_ID = "note_book_id"
        private const val NOTE_CHAPTER_ID = "note_chapter_id"
        private const val NOTE_VERSE_ID = "note_verse_id"
        private const val NOTE_PATH = "note_path"

        private const val TABLE_CONTAINER_LIST_JSON = "container_list_json_table"
        private const val CONTAINER_LIST_JSON_PRIMARY_ID = "ID"
        private const val CONTAINER_LIST_JSON_JSON = "json_string"

        private const val TABLE_RESOURCE_ITEM = "resource_item_table"
        private const val RESOURCE_ITEM_PRIMARY_ID = "ID"
        private const val RESOURCE_RESOURCE_ID = "resource_id"
        private const val RESOURCE_TITLE = "resource_title"
        private const val RESOURCE_TYPE = "resource_type"
        private const val RESOURCE_ORDER = "resource_order"
        private const val RESOURCE_HTML_STRING = "resource_html_string"
        private const val RESOURCE_PASSAGE_START = "resource_passage_start"
        private const val RESOURCE_PASSAGE_END = "resource_passage_end"
        private const val RESOURCE_BOOK_ID = "resource_book_id"
        private const val RESOURCE_CHAPTER_ID = "resource_chapter_id"
        private const val RESOURCE_VERSE_ID = "resource_verse_id"
        private const val RESOURCE_PATH = "resource_path"

        private const val TABLE_LIBRARY_ITEM = "library_item_table"
        private const val LIBRARY_ITEM_PRIMARY_ID = "ID"
        private const val LIBRARY_ITEM_ABBREVIATION = "library_item_abbreviation"
        private const val LIBRARY_ITEM_SHORT_NAME = "library_item_short_name"
        private const val LIBRARY_ITEM_TRANSLATION = "library_item_translation"
        private const val LIBRARY_ITEM_REVISION = "library_item_revision"
        private const val LIBRARY_ITEM_PATH = "library_item_path"
        private const val CONTENT_APP_FOREIGN_KEY = "content_app_foreign_key"

        private const val TABLE_LIBRARY_GROUP = "library_group_table"
        private const val LIBRARY_GROUP_PRIMARY_ID = "ID"
        private const val LIBRARY_GROUP_HEADING = "library_group_heading"
        private const val LIBRARY_ITEM_FOREIGN_KEY = "library_item_foreign_key"

        private const val TABLE_LIBRARY_RESOURCE = "library_resource_table"
        private const val LIBRARY_RESOURCE_PRIMARY_ID = "ID"
        private const val LIBRARY_RESOURCE_TYPE = "library_resource_type"
        private const val LIBRARY_RESOURCE_XML_ID = "library_resource_xml_id"
        private const val LIBRARY_RESOURCE_ORDER = "library_resource_order"
        private const val LIBRARY_RESOURCE_TITLE = "library_resource_title"
        private const val LIBRARY_RESOURCE_HTML_STRING = "library_resource_html_string"
        private const val LIBRARY_GROUP_FOREIGN_KEY = "library_group_foreign_key"

        private const val TABLE_SEARCH_HISTORY = "search_history_table"
        private const val SEARCH_HISTORY_PRIMARY_ID = "ID"
        private const val SEARCH_HISTORY_INPUT = "search_history_input"
        private const val SEARCH_HISTORY_CREATED = "search_history_created"

        private const val TABLE_SETTINGS = "settings_table"
        private const val SETTINGS_PRIMARY_ID = "ID"
        private const val SETTINGS_COLOR = "settings_color"
        private const val SETTINGS_FONT = "settings_font"
        private const val SETTINGS_FONT_SIZE = "settings_font_size"
        private const val SETTINGS_READERS_MODE = "settings_readers_mode"
        private const val SETTINGS_RED_LETTER = "settings_red_letter"
        private const val SETTINGS_JUSTIFIED_TEXT = "settings_justified_text"
        private const val SETTINGS_BOOK_ILLUSTRATIONS = "settings_book_illustrations"
        private const val SETTINGS_ONE_VERSE_PER_LINE = "settings_one_verse_per_line"
        private const val SETTINGS_VERTICAL_SCROLLING = "settings_vertical_scrolling"
        /**
         * The suffix woc is kept as written in the stored column name. Renaming it would orphan
         * existing data.
         */
        private const val SETTINGS_WOC = "settings_woc" // words of Christ
        private const val SETTINGS_FOOTNOTE = "settings_footnote"
        private const val SETTINGS_CROSSREF = "settings_crossref"

        /**
         * The column names here are plain words without a table prefix. Any query joining this
         * table with another that has a name column must qualify them.
         */
        private const val TABLE_LIBRARY_API_ITEM = "library_api_item_table"
        private const val LIBRARY_API_ITEM_PRIMARY_ID = "ID"
        private const val LIBRARY_API_ITEM_SLUG = "slug"
        private const val LIBRARY_API_ITEM_NAME = "name"
        private const val LIBRARY_API_ITEM_SHORT_DESCRIPTION = "short_description"
        private const val LIBRARY_API_ITEM_LONG_DESCRIPTION = "long_description"
        private const val LIBRARY_API_ITEM_PRIMARY_TAG = "primary_tag"
        private const val LIBRARY_API_ITEM_SECONDARY_TAGS = "secondary_tags"
        private const val LIBRARY_API_ITEM_DURATION = "duration"
        private const val LIBRARY_API_ITEM_BANNER_IMAGE = "banner_image"
        private const val LIBRARY_API_ITEM_PUBLISH_DATE = "publish_date"
        private const val LIBRARY_API_ITEM_JSON = "json"

        /*
        * Create statements for all of the tables */
        private val table_user: String =
            "create table if not exists " + TABLE_USER +
                    "  (" + USER_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    USER_CHAPTER_COUNT + ", " +
                    USER_VERSE_LOCATION + ", " +
                    USER_AUTH_KEY + ", " +
                    USER_TUTORIAL_COMPLETED + ")"

        /**
         * This statement lacks "if not exists", unlike the others. It succeeds only when the
         * device table is absent, as after the drop in onUpgrade.
         */
        private val table_device: String =
            "create table " + TABLE_DEVICE +
                    "  (" + DEVICE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    DEVICE_FIRST_TEXT_WIDTH_PORTRAIT + ", " +
                    DEVICE_FIRST_TEXT_HEIGHT_PORTRAIT + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_LARGE + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_LARGE + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_LARGE + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_SMALL + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_SMALL + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_SMALL + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_SMALL + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_SMALL + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_SMALL + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_LARGE + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_LARGE + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_LARGE + ", " +
                    DEVICE_FIRST_TEXT_WIDTH_LANDSCAPE + ", " +
                    DEVICE_FIRST_TEXT_HEIGHT_LANDSCAPE + ", " +
                    DEVICE_FIRST_TEXT_CHAR_LIMIT_LANDSCAPE + ")"

        private val table_favorite: String =
            "create table if not exists  " + TABLE_FAVORITE +
                    "  (" + FAVORITE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    FAVORITE_LOCATION + ", " +
                    FAVORITE_TEXT + ", " +
                    FAVORITE_CREATED + ", " +
                    FAVORITE_SERVER_ID + ", " +
                    FAVORITE_OFFLINE + ")"

        private val table_note_lib_item: String =
            "create table if not exists  " + TABLE_NOTE_LIB_ITEM +
                    "  (" + NOTE_LIB_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NOTE_LIB_ITEM_NAME + ", " +
                    NOTE_LIB_ITEM_JSON_ARRAY_STRING + ")"

        private val table_note: String =
            "create table if not exists  " + TABLE_NOTE +
                    "  (" + NOTE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NOTE_LOCATION + ", " +
                    NOTE_STRING + ", " +
                    NOTE_MODIFIED + ", " +
                    NOTE_SERVER_ID + ", " +
                    NOTE_OFFLINE + ")"

        private val table_highlight: String =
            "create table if not exists  " + TABLE_HIGHLIGHT +
                    "  (" + HIGHLIGHT_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    HIGHLIGHT_LOCATION + ", " +
                    HIGHLIGHT_TEXT + ", " +
                    HIGHLIGHT_COLOR + ", " +
                    HIGHLIGHT_MODIFIED + ", " +
                    HIGHLIGHT_SERVER_ID + ", " +
                    HIGHLIGHT_OFFLINE + ")"

        /**
         * This table's column names are written inline, so renaming the HISTORY constants does not
         * change this schema.
         */
        private val table_history: String =
            "create table if not exists  " + TABLE_HISTORY +
                    "(ID INTEGER PRIMARY KEY AUTOINCREMENT,HISTORY_LOCATION,HISTORY_TEXT)"

        private val table_bookmark_red: String =
            "create table if not exists  " + TABLE_BOOKMARK_RED +
                    "  (" + BOOKMARK_RED_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BOOKMARK_RED_LOCATION + ", " +
                    BOOKMARK_RED_MODIFIED + ", " +
                    BOOKMARK_RED_OFFLINE + ")"

        private val table_bookmark_gold: String =
            "create table if not exists  " + TABLE_BOOKMARK_GOLD +
                    "  (" + BOOKMARK_GOLD_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BOOKMARK_GOLD_LOCATION + ", " +
                    BOOKMARK_GOLD_MODIFIED + ", " +
                    BOOKMARK_GOLD_OFFLINE + ")"

        private val table_bookmark_blue: String =
            "create table if not exists  " + TABLE_BOOKMARK_BLUE +
                    "  (" + BOOKMARK_BLUE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BOOKMARK_BLUE_LOCATION + ", " +
                    BOOKMARK_BLUE_MODIFIED + ", " +
                    BOOKMARK_BLUE_OFFLINE + ")"

        private val table_reading_plan: String =
            "create table if not exists  " + TABLE_READING_PLAN +
                    "  (" + READING_PLAN_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    READING_PLAN_NAME + ", " +
                    READING_PLAN_COUNT + ", " +
                    READING_PLAN_COMPLETE + ", " +
                    READING_PLAN_PERCENTAGE + ", " +
                    READING_PLAN_HAS_CONTEXT + ")"

        /**
         * The FOREIGN KEY clause links each item to a reading plan row. SQLite enforces it only
         * when foreign key support is turned on for the connection.
         */
        private val table_reading_plan_item: String =
            "create table if not exists  " + TABLE_READING_PLAN_ITEM +
                    "  (" + READING_PLAN_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    READING_PLAN_ITEM_NUMBER + ", " +
                    READING_PLAN_ITEM_IS_COMPLETE + ", " +
                    READING_PLAN_FOREIGN_KEY + ", " +
                    "FOREIGN KEY(" + READING_PLAN_FOREIGN_KEY + ") REFERENCES " +
                    TABLE_READING_PLAN +
                    "(" + READING_PLAN_PRIMARY_ID + "))"

        private val table_reading_plan_item_list: String =
            "create table if not exists  " + TABLE_READING_PLAN_ITEM_LIST +
                    "  (" + READING_PLAN_ITEM_LIST_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    READING_PLAN_ITEM_LIST_NUMBER + ", " +
                    READING_PLAN_ITEM_LIST_IS_COMPLETE + ", " +
                    READING_PLAN_ITEM_FOREIGN_KEY + ", " +
                    "FOREIGN KEY(" + READING_PLAN_ITEM_FOREIGN_KEY + ") REFERENCES " +
                    TABLE_READING_PLAN_ITEM +
                    "(" + READING_PLAN_ITEM_PRIMARY_ID + "))"

        private val table_reading_plan_item_list_item: String =
            "create table if not exists  " + TABLE_READING_PLAN_ITEM_LIST_ITEM +
                    "  (" + READING_PLAN_ITEM_LIST_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    READING_PLAN_ITEM_LIST_ITEM_NUMBER + ", " +
                    READING_PLAN_ITEM_LIST_ITEM_IS_COMPLETE + " ," +
                    READING_PLAN_ITEM_LIST_FOREIGN_KEY + ", " +
                    "FOREIGN KEY(" + READING_PLAN_ITEM_LIST_FOREIGN_KEY + ") REFERENCES " +
                    TABLE_READING_PLAN_ITEM_LIST +
                    "(" + READING_PLAN_ITEM_LIST_PRIMARY_ID + "))"

        private val table_content_app: String =
            "create table if not exists  " + TABLE_CONTENT_APP +
                    "  (" + CONTENT_APP_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    CONTENT_APP_TITLE + ", " +
                    CONTENT_APP_APP_TITLE + ", " +
                    CONTENT_APP_IMAGE_LOCATION + ", " +
                    CONTENT_APP_URI + " )"

        private val table_library_item: String =
            "create table if not exists  " + TABLE_LIBRARY_ITEM +
                    "  (" + LIBRARY_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    LIBRARY_ITEM_ABBREVIATION + ", " +
                    LIBRARY_ITEM_SHORT_NAME + ", " +
                    LIBRARY_ITEM_TRANSLATION + ", " +
                    LIBRARY_ITEM_REVISION + ", " +
                    LIBRARY_ITEM_PATH + ", " +
                    CONTENT_APP_FOREIGN_KEY + ", " +
                    "FOREIGN KEY(" + CONTENT_APP_FOREIGN_KEY + ") REFERENCES " +
                    TABLE_CONTENT_APP +
                    "(" + CONTENT_APP_PRIMARY_ID + "))"

        private val table_note_item: String =
            "create table if not exists  " + TABLE_NOTE_ITEM +
                    "  (" + NOTE_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NOTE_NOTE_ID + ", " +
                    NOTE_CLASS + ", " +
                    NOTE_TYPE + ", " +
                    NOTE_HTML_STRING + ", " +
                    NOTE_PASSAGE_START + ", " +
                    NOTE_PASSAGE_END + ", " +
                    NOTE_BOOK_ID + ", " +
                    NOTE_CHAPTER_ID + ", " +
                    NOTE_VERSE_ID + ", " +
                    NOTE_PATH + ")"

        private val table_container_list_json: String =
            "create table if not exists  " + TABLE_CONTAINER_LIST_JSON +
                    "  (" + CONTAINER_LIST_JSON_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    CONTAINER_LIST_JSON_JSON + ")"

        private val table_resource_item: String =
            "create table if not exists  " + TABLE_RESOURCE_ITEM +
                    "  (" + RESOURCE_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    RESOURCE_RESOURCE_ID + ", " +
                    RESOURCE_TITLE + ", " +
                    RESOURCE_TYPE + ", " +
                    RESOURCE_ORDER + ", " +
                    RESOURCE_HTML_STRING + ", " +
                    RESOURCE_PASSAGE_START + ", " +
                    RESOURCE_PASSAGE_END + ", " +
                    RESOURCE_BOOK_ID + ", " +
                    RESOURCE_CHAPTER_ID + ", " +
                    RESOURCE_VERSE_ID + ", " +
                    RESOURCE_PATH + ")"

        /**
         * A group row points at a library item, and library resources in turn point at a group.
         * This forms the chain content app, library item, group, resource.
         */
        private val table_library_group: String =
            "create table if not exists  " + TABLE_LIBRARY_GROUP +
                    "  (" + LIBRARY_GROUP_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    LIBRARY_GROUP_HEADING + ", " +
                    LIBRARY_ITEM_FOREIGN_KEY +
                    ",  " +
                    "FOREIGN KEY(" + LIBRARY_ITEM_FOREIGN_KEY +
                    ") REFERENCES " + TABLE_LIBRARY_ITEM +
                    "(" + LIBRARY_ITEM_PRIMARY_ID + "))"

        private val table_library_resource: String =
            "create table if not exists  " + TABLE_LIBRARY_RESOURCE +
                    "  (" + LIBRARY_RESOURCE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    LIBRARY_RESOURCE_TYPE + ", " +
                    LIBRARY_RESOURCE_XML_ID + ", " +
                    LIBRARY_RESOURCE_ORDER + ", " +
                    LIBRARY_RESOURCE_TITLE + ", " +
                    LIBRARY_RESOURCE_HTML_STRING + ", " +
                    LIBRARY_GROUP_FOREIGN_KEY +
                    ", FOREIGN KEY(" + LIBRARY_GROUP_FOREIGN_KEY +
                    ") REFERENCES " + TABLE_LIBRARY_GROUP +
                    "(" + LIBRARY_GROUP_PRIMARY_ID + "))"

        private val table_search_history: String =
            "create table if not exists  " + TABLE_SEARCH_HISTORY +
                    "  (" + SEARCH_HISTORY_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    SEARCH_HISTORY_INPUT + ", " +
                    SEARCH_HISTORY_CREATED + ")"

        private val table_settings: String =
            "create table if not exists  " + TABLE_SETTINGS +
                    " (" + SETTINGS_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    SETTINGS_COLOR + ", " +
                    SETTINGS_FONT + ", " +
                    SETTINGS_FONT_SIZE + ", " +
                    SETTINGS_READERS_MODE + ", " +
                    SETTINGS_RED_LETTER + ", " +
                    SETTINGS_JUSTIFIED_TEXT + ", " +
                    SETTINGS_BOOK_ILLUSTRATIONS + ", " +
                    SETTINGS_ONE_VERSE_PER_LINE + ", " +
                    SETTINGS_VERTICAL_SCROLLING + ", " +
                    SETTINGS_WOC + ", " +
                    SETTINGS_FOOTNOTE + ", " +
                    SETTINGS_CROSSREF + ")"

        private val table_library_api_item: String =
            "create table if not exists  " + TABLE_LIBRARY_API_ITEM +
                    " (" + LIBRARY_API_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    LIBRARY_API_ITEM_SLUG + ", " +
                    LIBRARY_API_ITEM_NAME + ", " +
                    LIBRARY_API_ITEM_SHORT_DESCRIPTION + ", " +
                    LIBRARY_API_ITEM_LONG_DESCRIPTION + ", " +
                    LIBRARY_API_ITEM_PRIMARY_TAG + ", " +
                    LIBRARY_API_ITEM_SECONDARY_TAGS + ", " +
                    LIBRARY_API_ITEM_DURATION + ", " +
                    LIBRARY_API_ITEM_BANNER_IMAGE + ", " +
                    LIBRARY_API_ITEM_PUBLISH_DATE + ", " +
                    LIBRARY_API_ITEM_JSON + ")"
    }
}
