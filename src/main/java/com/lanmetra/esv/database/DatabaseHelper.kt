/*
 * Stores the reader app's local data in one SQLite database that SQLiteOpenHelper manages. The
 * data covers a user row, device text measurements, favorites, notes, highlights, reading history,
 * three colored bookmarks, library content entries and search history, plus further tables that
 * this class creates but does not query. Each public method gets a database from the helper and
 * runs one query or write using the companion's column-name constants. It maps cursor columns by
 * position into model objects and closes its cursor; write and delete methods also close the
 * database, which the helper reopens on the next request. Favorites are the only records whose
 * changes also go to ApiManager.syncDataToServer, and their removal is split between a request to
 * the server and a later local delete. Setup runs onCreate on install and again after onUpgrade,
 * so every create statement must be repeatable.
 */
package com.lanmetra.esv.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.lanmetra.esv.database.models.bible.BookmarkBlue
import com.lanmetra.esv.database.models.bible.BookmarkGold
import com.lanmetra.esv.database.models.bible.BookmarkRed
import com.lanmetra.esv.database.models.bible.Device
import com.lanmetra.esv.database.models.bible.Favorite
import com.lanmetra.esv.database.models.bible.Highlight
import com.lanmetra.esv.database.models.bible.History
import com.lanmetra.esv.database.models.bible.Note
import com.lanmetra.esv.database.models.bible.User
import com.lanmetra.esv.database.models.search.SearchHistory
import com.lanmetra.esv.database.models.server.LibraryItem
import com.lanmetra.esv.utils.ApiManager

/**
 * The helper opens or creates the file named by DATABASE_NAME lazily, on the first
 * readableDatabase or writableDatabase access, and then calls onCreate or onUpgrade as the stored
 * version requires. Those callbacks therefore run inside whichever method below touches the
 * database first.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Runs on a fresh install and again at the end of every upgrade. The statements use "if not
     * exists", so running them again on an upgraded database leaves existing tables and their rows
     * in place. The device table statement has the same guard, so it succeeds whether or not that
     * table is present.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // The helper runs this inside its setup transaction, so an exception from any one
        // statement ends onCreate and rolls back every table created before it, along with the
        // version change.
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

    /**
     * Runs when the version stored in the file is below DATABASE_VERSION (5). Rows in every table
     * not dropped below survive, and onCreate then only adds tables that are missing. Columns
     * added to the create statement of a table that already exists never reach an upgraded
     * database, because the statement is skipped for a table that is present.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Example: a file stored at version 3 takes this branch and loses the three tables with
        // all their rows. A later bump from 5 to 6 would call this with oldVersion 5, skip the
        // branch, and only gain new tables through onCreate.
        if (oldVersion <= 4) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE_USER")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_DEVICE")
            db.execSQL("DROP TABLE IF EXISTS $TABLE_SETTINGS")
        }
        // The dropped tables come back empty, so after upgrading from version 4 or lower
        // checkIfUserIsInDB and checkIfDeviceIsUpdated both return false until initUser and
        // initDevice write rows again.
        onCreate(db)
    }

    /**
     * USER METHODS
     */
    fun initUser(): Long {
        // addUser writes only the auth key from this object, not its id, so the row's ID comes
        // from AUTOINCREMENT. In a user table that has never held a row the first insert gets ID
        // 1, the row checkIfUserIsInDB looks for. Returns the new row ID, or -1 when the insert
        // fails.
        return addUser(
            User(1)
        )
    }

    /**
     * Every new user row starts with chapter count 1 and the fixed verse location string shown
     * below. The tutorial column is not put, so it stays NULL in rows created here.
     */
    private fun addUser(user: User): Long {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(USER_CHAPTER_COUNT, 1)
        values.put(USER_VERSE_LOCATION, "01001001")
        values.put(USER_AUTH_KEY, user.auth_key)
        // insert yields the new row's ID, or -1 when SQLite rejects the row; the value goes
        // straight back through initUser to its caller.
        val insertId = db.insert(TABLE_USER, null, values)
        // Closing ends the helper's shared connection; the next readableDatabase or
        // writableDatabase call opens a new one, which is why every method fetches the database
        // again instead of keeping it.
        db.close()

        return insertId
    }

    /**
     * The row must exist: the result of moveToFirst is not checked, so when no row has this ID the
     * getString call below throws. checkIfUserIsInDB can confirm that row 1 exists before this is
     * called.
     */
    fun getUserById(userId: Int): User {
        val db = this.readableDatabase
        val cursor = db.query(
            TABLE_USER,
            USER_COLUMNS,
            USER_PRIMARY_ID + "=?",
            arrayOf(userId.toString()),  // selection args
            null,  // group by
            null,  // having clause
            null,  // order by
            null
        ) // limit
        cursor?.moveToFirst()
        // Positions follow the USER_COLUMNS array passed to query, not the table's create order: 0
        // is ID and 3 is the auth key. Reordering USER_COLUMNS shifts these indices.
        val id_ = cursor!!.getString(0).toInt()
        val auth_key = cursor.getString(3)
        val user = User(
            id_,
            auth_key
        )
        cursor.close()
        return user
    }

    /**
     * Rewrites the row whose ID equals user.id. Chapter count and verse location get the same
     * fixed values addUser writes, replacing whatever those columns held, so only the auth key
     * carries caller data. Returns the number of rows changed, which is 0 when no row has that ID.
     */
    fun updateUser(user: User): Int {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(USER_PRIMARY_ID, user.id)
        values.put(USER_CHAPTER_COUNT, 1)
        values.put(USER_VERSE_LOCATION, "01001001")
        values.put(USER_AUTH_KEY, user.auth_key)

        // updating row
        val result = db.update(
            TABLE_USER, values, USER_PRIMARY_ID + " = ?",
            arrayOf(user.id.toString())
        )
        db.close()
        return result
    }

    /**
     * Looks only for ID 1, the row initUser creates in an empty table; a user row with any other
     * ID does not count. The text '1' matches because SQLite converts it to a number before
     * comparing it with the integer ID.
     */
    fun checkIfUserIsInDB(): Boolean {
        val db = this.readableDatabase
        val query =
            "SELECT * FROM " + TABLE_USER + " WHERE " + USER_PRIMARY_ID + " = '1'"
        val cursor = db.rawQuery(query, null)
        return if (cursor.count <= 0) {
            cursor.close()
            false
        } else {
            cursor.close()
            true
        }
    }

    /**
     * DEVICE METHODS
     */
    fun initDevice(device: Device) {
        // Inserts unconditionally, so calling it again adds another device row with the next ID
        // instead of replacing row 1. checkIfDeviceIsUpdated only ever reads ID 1.
        addDevice(device)
    }

    /**
     * Writes the twenty measurement fields in the same order as the device table's columns, which
     * getDeviceById relies on when it reads them back as cursor positions 1 to 20. The ID is not
     * written, so AUTOINCREMENT picks it, and the insert result is not returned to the caller.
     */
    private fun addDevice(device: Device) {
        val db = this.writableDatabase
        val values = ContentValues()
        // Portrait width and height are read back as doubles at positions 1 and 2; the fifteen
        // character limits that follow are read back as ints.
        values.put(DEVICE_FIRST_TEXT_WIDTH_PORTRAIT, device.first_bible_text_width_portrait)
        values.put(DEVICE_FIRST_TEXT_HEIGHT_PORTRAIT, device.first_bible_text_height_portrait)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT, device.first_bible_text_char_limit_portrait_single_digit)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT, device.first_bible_text_char_limit_portrait_double_digit)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT, device.first_bible_text_char_limit_portrait_triple_digit)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_LARGE, device.first_bible_text_char_limit_portrait_single_digit_extra_large)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_LARGE, device.first_bible_text_char_limit_portrait_double_digit_extra_large)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_LARGE, device.first_bible_text_char_limit_portrait_triple_digit_extra_large)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_SMALL, device.first_bible_text_char_limit_portrait_single_digit_extra_small)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_SMALL, device.first_bible_text_char_limit_portrait_double_digit_extra_small)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_SMALL, device.first_bible_text_char_limit_portrait_triple_digit_extra_small)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_SMALL, device.first_bible_text_char_limit_portrait_single_digit_small)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_SMALL, device.first_bible_text_char_limit_portrait_double_digit_small)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_SMALL, device.first_bible_text_char_limit_portrait_triple_digit_small)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_LARGE, device.first_bible_text_char_limit_portrait_single_digit_large)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_LARGE, device.first_bible_text_char_limit_portrait_double_digit_large)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_LARGE, device.first_bible_text_char_limit_portrait_triple_digit_large)
        values.put(DEVICE_FIRST_TEXT_WIDTH_LANDSCAPE, device.first_bible_text_width_landscape)
        values.put(DEVICE_FIRST_TEXT_HEIGHT_LANDSCAPE, device.first_bible_text_height_landscape)
        values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_LANDSCAPE, device.first_bible_text_char_limit_landscape)
        db.insert(TABLE_DEVICE, null, values)
        db.close()
    }

    /**
     * Updates the row whose ID equals device.id when the device table exists, otherwise inserts
     * the device as a new row. If the table exists but has no row with that ID, the update changes
     * nothing and no row is inserted, so a first-time device is written with initDevice.
     */
    fun updateDevice(device: Device) {
        if (doesTableExists(TABLE_DEVICE)) {
            val db = this.writableDatabase
            val values = ContentValues()
            values.put(DEVICE_FIRST_TEXT_WIDTH_PORTRAIT, device.first_bible_text_width_portrait)
            values.put(DEVICE_FIRST_TEXT_HEIGHT_PORTRAIT, device.first_bible_text_height_portrait)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT, device.first_bible_text_char_limit_portrait_single_digit)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT, device.first_bible_text_char_limit_portrait_double_digit)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT, device.first_bible_text_char_limit_portrait_triple_digit)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_LARGE, device.first_bible_text_char_limit_portrait_single_digit_extra_large)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_LARGE, device.first_bible_text_char_limit_portrait_double_digit_extra_large)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_LARGE, device.first_bible_text_char_limit_portrait_triple_digit_extra_large)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_SMALL, device.first_bible_text_char_limit_portrait_single_digit_extra_small)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_SMALL, device.first_bible_text_char_limit_portrait_double_digit_extra_small)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_SMALL, device.first_bible_text_char_limit_portrait_triple_digit_extra_small)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_SMALL, device.first_bible_text_char_limit_portrait_single_digit_small)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_SMALL, device.first_bible_text_char_limit_portrait_double_digit_small)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_SMALL, device.first_bible_text_char_limit_portrait_triple_digit_small)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_LARGE, device.first_bible_text_char_limit_portrait_single_digit_large)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_LARGE, device.first_bible_text_char_limit_portrait_double_digit_large)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_LARGE, device.first_bible_text_char_limit_portrait_triple_digit_large)
            values.put(DEVICE_FIRST_TEXT_WIDTH_LANDSCAPE, device.first_bible_text_width_landscape)
            values.put(DEVICE_FIRST_TEXT_HEIGHT_LANDSCAPE, device.first_bible_text_height_landscape)
            values.put(DEVICE_FIRST_TEXT_CHAR_LIMIT_LANDSCAPE, device.first_bible_text_char_limit_landscape)
            // device.id picks the row, and all twenty measurement columns are overwritten from the
            // object, not only the ones that changed.
            db.update(
                TABLE_DEVICE, values, DEVICE_PRIMARY_ID + " = ?",
                arrayOf(device.id.toString())
            )
            db.close()
        } else {
            initDevice(device)
        }
    }

    /**
     * Returns null when no row has this ID. The Int is interpolated as quoted text, and SQLite
     * converts '5' to 5 before comparing it with the integer ID column.
     */
    fun getDeviceById(id: Int): Device? {
        val query = "SELECT * FROM $TABLE_DEVICE WHERE $DEVICE_PRIMARY_ID = '$id' LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            // Positions follow the device create statement: 0 is ID, 1 and 2 are portrait width
            // and height as doubles, 3 to 17 are the fifteen portrait character limits, 18 and 19
            // are landscape width and height as doubles, and 20 is the landscape character limit.
            // Adding or reordering a device column means changing this list, addDevice,
            // updateDevice and the copy in checkIfDeviceIsUpdated together.
            val device = Device(
                Integer.parseInt(cursor.getString(0)),
                cursor.getDouble(1),
                cursor.getDouble(2),
                cursor.getInt(3),
                cursor.getInt(4),
                cursor.getInt(5),
                cursor.getInt(6),
                cursor.getInt(7),
                cursor.getInt(8),
                cursor.getInt(9),
                cursor.getInt(10),
                cursor.getInt(11),
                cursor.getInt(12),
                cursor.getInt(13),
                cursor.getInt(14),
                cursor.getInt(15),
                cursor.getInt(16),
                cursor.getInt(17),
                cursor.getDouble(18),
                cursor.getDouble(19),
                cursor.getInt(20)
            )
            cursor.close()
            device
        } else {
            cursor.close()
            null
        }
    }

    /**
     * True only when the device table exists, it has a row with ID 1, and that row's portrait
     * width is not -1.0. A missing table, a missing row and a stored width of exactly -1.0 all
     * give false.
     */
    fun checkIfDeviceIsUpdated(): Boolean {
        val db = this.readableDatabase
        // The table check comes first because rawQuery throws when the SELECT names a table that
        // is not there.
        return if (doesTableExists(TABLE_DEVICE)) {
            val query =
                "SELECT * FROM $TABLE_DEVICE WHERE $DEVICE_PRIMARY_ID = '1' LIMIT 1"
            val cursor = db.rawQuery(query, null)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                // The full Device is built with the same column mapping as getDeviceById even
                // though only the portrait width decides the result, so a column change must be
                // made here too.
                val device = Device(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getDouble(1),
                    cursor.getDouble(2),
                    cursor.getInt(3),
                    cursor.getInt(4),
                    cursor.getInt(5),
                    cursor.getInt(6),
                    cursor.getInt(7),
                    cursor.getInt(8),
                    cursor.getInt(9),
                    cursor.getInt(10),
                    cursor.getInt(11),
                    cursor.getInt(12),
                    cursor.getInt(13),
                    cursor.getInt(14),
                    cursor.getInt(15),
                    cursor.getInt(16),
                    cursor.getInt(17),
                    cursor.getDouble(18),
                    cursor.getDouble(19),
                    cursor.getInt(20)
                )
                cursor.close()
                // Example: a row stored with portrait width 412.0 gives true, while one stored
                // with -1.0 gives false.
                device.first_bible_text_width_portrait != -1.0
            } else {
                cursor.close()
                false
            }
        } else {
            false
        }
    }

    /**
     * FAVORITES METHODS
     */
    fun addFavorite(favorite: Favorite, context: Context, fromServer: Boolean) {
        // Inserts a new row on every call, even when a favorite for the same verse location
        // already exists. Callers that want one row per verse check with checkIfFavoriteIsInDB and
        // use updateFavorite instead. The sync call runs only after a successful insert and only
        // when the favorite did not come from the server, so server data is stored without being
        // sent back.
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(FAVORITE_LOCATION, favorite.verse_location)
        values.put(FAVORITE_TEXT, favorite.verse_text)
        values.put(FAVORITE_CREATED, favorite.created)
        values.put(FAVORITE_SERVER_ID, favorite.server_id)
        values.put(FAVORITE_OFFLINE, favorite.offline)
        // insert returns the new row ID or -1 on failure. The favorite handed to the sync call is
        // the caller's object, and its id is not set to the new row ID here.
        val response = db.insert(TABLE_FAVORITE, null, values)
        db.close()
        if (response.toInt() != -1) {
            if (!fromServer) {
                ApiManager.syncDataToServer(context, favorite)
            }
        }
    }

    /**
     * Matches on verse location, not ID, so every row with that location receives the same five
     * values. The sync call follows the same fromServer rule as addFavorite.
     */
    fun updateFavorite(favorite: Favorite, context: Context, fromServer: Boolean) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(FAVORITE_LOCATION, favorite.verse_location)
        values.put(FAVORITE_TEXT, favorite.verse_text)
        values.put(FAVORITE_CREATED, favorite.created)
        values.put(FAVORITE_SERVER_ID, favorite.server_id)
        values.put(FAVORITE_OFFLINE, favorite.offline)
        val response = db.update(
            TABLE_FAVORITE, values, FAVORITE_LOCATION + " = ?",
            arrayOf(favorite.verse_location)
        )
        db.close()
        if (response != -1) {
            if (!fromServer) {
                ApiManager.syncDataToServer(context, favorite)
            }
        }
    }

    /**
     * Counts rows for the location whether or not their created column holds 'DELETE'; the two
     * variants below separate live favorites from marked ones.
     */
    fun checkIfFavoriteIsInDB(verseLocation: String): Boolean {
        val db = this.readableDatabase
        val query = "SELECT * FROM $TABLE_FAVORITE WHERE $FAVORITE_LOCATION = ?"
        val cursor = db.rawQuery(query, arrayOf(verseLocation))
        return if (cursor.count <= 0) {
            cursor.close()
            false
        } else {
            cursor.close()
            true
        }
    }

    /**
     * True only for a row at this location whose created column is not 'DELETE'. A row whose
     * created value is NULL fails the != test under SQL's NULL rules, so it is not counted either.
     */
    fun checkIfFavoriteIsInDBWithoutDelete(verseLocation: String): Boolean {
        val db = this.readableDatabase
        val query =
            "SELECT * FROM $TABLE_FAVORITE WHERE $FAVORITE_LOCATION = ? AND $FAVORITE_CREATED != 'DELETE'"
        val cursor = db.rawQuery(query, arrayOf(verseLocation))
        return if (cursor.count <= 0) {
            cursor.close()
            false
        } else {
            cursor.close()
            true
        }
    }

    /**
     * True when a row at this location has created equal to 'DELETE'. Such rows stay in the table
     * until serverDeleteSuccessForFavorite removes them by location.
     */
    fun checkIfFavoriteIsInDBWithDelete(verseLocation: String): Boolean {
        val db = this.readableDatabase
        // SQLite treats == as the same equality test as =.
        val query =
            "SELECT * FROM $TABLE_FAVORITE WHERE $FAVORITE_LOCATION = ? AND $FAVORITE_CREATED == 'DELETE'"
        val cursor = db.rawQuery(query, arrayOf(verseLocation))
        return if (cursor.count <= 0) {
            cursor.close()
            false
        } else {
            cursor.close()
            true
        }
    }

    /**
     * Removes nothing locally. It looks up the stored favorite by location and passes it to the
     * sync call with the last flag set to true, leaving the row in place until
     * serverDeleteSuccessForFavorite runs. With fromServer true the method has no effect.
     */
    fun deleteFavorite(verseLocation: String, fromServer: Boolean, context: Context) {
        // only deletions made on this device are sent to the server
        if (!fromServer) {
            // getFavoriteByLocation yields null when no row has the location, and that null is
            // passed on as it is.
            ApiManager.syncDataToServer(
                context,
                getFavoriteByLocation(verseLocation),
                null,
                null,
                null,
                null,
                null,
                true
            )
        }
    }

    /**
     * Deletes every favorite row at this location, whether marked or not. readableDatabase gives
     * the same connection as writableDatabase unless the database had to be opened read-only, so
     * the delete runs on a writable connection in the normal case.
     */
    fun serverDeleteSuccessForFavorite(verseLocation: String) {
        val db = this.readableDatabase
        db.execSQL("delete from " + TABLE_FAVORITE + " where " + FAVORITE_LOCATION + " = ?", arrayOf(verseLocation))
        db.close()
    }

    /**
     * With a limit the newest IDs come first; without one there is no ORDER BY and rows arrive in
     * SQLite's scan order. Example: limit 3 over IDs 1 to 10 returns 10, 9, 8. Rows marked
     * 'DELETE' are included. A limit of 0 returns an empty list, and a negative limit means no
     * limit to SQLite.
     */
    fun getFavorites(limit: Int?): List<Favorite> {
        val favorites: MutableList<Favorite> = ArrayList()
        val query =
            if (limit != null) "SELECT * FROM " + TABLE_FAVORITE + " ORDER BY " + FAVORITE_PRIMARY_ID + " DESC LIMIT " + limit else "SELECT * FROM " + TABLE_FAVORITE
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Positions follow the favorite create statement: ID, location, text, created,
                // server id, offline. The ID is read as text and parsed, and offline is read as an
                // int.
                val favorite = Favorite(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5)
                )
                favorites.add(favorite)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return favorites
    }

    /**
     * Same as getFavorites, but rows whose created column is 'DELETE' or NULL are dropped, and
     * both branches order newest first.
     */
    fun getFavoritesWithoutDelete(limit: Int?): List<Favorite> {
        val favorites: MutableList<Favorite> = ArrayList()
        val query =
            if (limit != null) "SELECT * FROM " + TABLE_FAVORITE + " WHERE " + FAVORITE_CREATED + " != 'DELETE' ORDER BY " + FAVORITE_PRIMARY_ID + " DESC LIMIT " + limit else "SELECT * FROM " + TABLE_FAVORITE + " WHERE " + FAVORITE_CREATED + " != 'DELETE' ORDER BY " + FAVORITE_PRIMARY_ID + " DESC"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val favorite = Favorite(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5)
                )
                favorites.add(favorite)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return favorites
    }

    /**
     * Returns favorites whose offline column equals 1, in no stated order, including rows marked
     * 'DELETE'. Offline values of 0 or NULL are left out.
     */
    fun getOfflineFavorites(): List<Favorite> {
        val favorites: MutableList<Favorite> = ArrayList()
        val query = "SELECT * FROM " + TABLE_FAVORITE + " WHERE " + FAVORITE_OFFLINE + " = 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val favorite = Favorite(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5)
                )
                favorites.add(favorite)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return favorites
    }

    fun getFavoriteById(id: Int): Favorite? {
        // Returns null when no row has this ID; the quoted Int is compared numerically with the
        // integer ID.
        val query =
            "SELECT * FROM " + TABLE_FAVORITE + " WHERE " + FAVORITE_PRIMARY_ID + " = '" + id + "' LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            val favorite = Favorite(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getInt(5)
            )
            cursor.close()
            favorite
        } else {
            cursor.close()
            null
        }
    }

    /**
     * Takes the first row at this location when several exist, which may be one marked 'DELETE',
     * because no filter or order is applied.
     */
    fun getFavoriteByLocation(location: String): Favorite? {
        val query =
            "SELECT * FROM " + TABLE_FAVORITE + " WHERE " + FAVORITE_LOCATION + " = ? LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, arrayOf(location))
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            val favorite = Favorite(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getInt(5)
            )
            cursor.close()
            favorite
        } else {
            cursor.close()

            // returning null
            null
        }
    }

    /**
     * NOTE QUERIES
     */
    fun addNoteLocally(note: Note) {

        // 1. get reference to writable DB
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        // Every call inserts a new row, and the note's own id is not written, so AUTOINCREMENT
        // picks it. Unlike addFavorite, nothing here calls the server.
        values.put(NOTE_LOCATION, note.verse_location)
        values.put(NOTE_STRING, note.note_string)
        values.put(NOTE_MODIFIED, note.modified)
        values.put(NOTE_SERVER_ID, note.server_id)
        values.put(NOTE_OFFLINE, note.offline)

        // 3. insert
        db.insert(
            TABLE_NOTE,  // table
            null,  //nullColumnHack
            values
        ) // key/value

        // 4. close
        db.close()
    }

    /**
     * A null location becomes the text "null" through Kotlin's toString on a nullable value, so it
     * is searched as that literal text, not as SQL NULL.
     */
    fun checkIfNoteIsInDB(verseLocation: String?): Boolean {
        val db = this.readableDatabase
        val query =
            "SELECT * FROM " + TABLE_NOTE + " WHERE " + NOTE_LOCATION + " = ? LIMIT 1"
        val cursor = db.rawQuery(query, arrayOf(verseLocation.toString()))
        return if (cursor.count <= 0) {
            cursor.close()
            false
        } else {
            cursor.close()
            true
        }
    }

    /**
     * Deletes every note at this location directly, with no server step and no deletion marker,
     * unlike the favorite flow.
     */
    fun deleteNoteLocally(verseLocation: String) {
        val db = this.readableDatabase
        db.execSQL("delete from " + TABLE_NOTE + " where " + NOTE_LOCATION + " = ?", arrayOf(verseLocation))
        db.close()
    }

    /**
     * Uses the same null-to-text handling as checkIfNoteIsInDB and returns the first matching row
     * or null. Positions are ID, location, note text, modified, server id, offline.
     */
    fun getNoteByLocation(verseLocation: String?): Note? {
        val query =
            "SELECT * FROM " + TABLE_NOTE + " WHERE " + NOTE_LOCATION + " = ? LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, arrayOf(verseLocation.toString()))
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            val note = Note(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getInt(5)
            )
            cursor.close()
            note
        } else {
            cursor.close()

            // returning null
            null
        }
    }

    /**
     * Returns null when no row has this ID; the mapping matches getNoteByLocation.
     */
    fun getNoteById(id: Int): Note? {
        val query =
            "SELECT * FROM " + TABLE_NOTE + " WHERE " + NOTE_PRIMARY_ID + " = '" + id + "' LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            val favorite = Note(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getInt(5)
            )
            cursor.close()
            favorite
        } else {
            cursor.close()

            // returning null
            null
        }
    }

    /**
     * With a limit the newest IDs come first; without one rows come in scan order. A limit of 0
     * gives an empty list.
     */
    fun getNotes(limit: Int?): List<Note> {
        val notes: MutableList<Note> = ArrayList()
        val query =
            if (limit != null) "SELECT * FROM " + TABLE_NOTE + " ORDER BY " + NOTE_PRIMARY_ID + " DESC LIMIT " + limit else "SELECT * FROM " + TABLE_NOTE
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val note = Note(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5)
                )
                notes.add(note)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return notes
    }

    /**
     * Returns notes whose offline column equals 1, in no stated order.
     */
    fun getOfflineNotes(): List<Note> {
        val favorites: MutableList<Note> = ArrayList()
        val query = "SELECT * FROM " + TABLE_NOTE + " WHERE " + NOTE_OFFLINE + " = 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val favorite = Note(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5)
                )
                favorites.add(favorite)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return favorites
    }

    fun updateNoteLocally(note: Note) {
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        // The update below matches on verse location and also writes note.id into the ID column of
        // each matched row. note.id should therefore be the ID of the row at that location: if it
        // equals another row's ID, the primary key clashes and SQLite rejects the update with a
        // constraint error.
        values.put(NOTE_PRIMARY_ID, note.id)
        values.put(NOTE_LOCATION, note.verse_location)
        values.put(NOTE_STRING, note.note_string)
        values.put(NOTE_MODIFIED, note.modified)
        values.put(NOTE_SERVER_ID, note.server_id)
        values.put(NOTE_OFFLINE, note.offline)

        // updating row
        db.update(
            TABLE_NOTE, values, NOTE_LOCATION + " = ?",
            arrayOf(note.verse_location)
        )
        db.close()
    }

    /**
     * HISTORY QUERIES
     */
    fun addHistory(history: History) {

        // 1. get reference to writable DB
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        // Only location and text are written, and the ID comes from AUTOINCREMENT, so later visits
        // get larger IDs; deleteLastHistory and the newest-first read depend on this. The same
        // location can appear in many rows.
        values.put(HISTORY_LOCATION, history.verse_location)
        values.put(HISTORY_TEXT, history.verse_text)

        // 3. insert
        db.insert(
            TABLE_HISTORY,  // table
            null,  //nullColumnHack
            values
        ) // key/value

        // 4. close
        db.close()
    }

    /**
     * Removes the single row with the largest ID, which is the most recent insert. On an empty
     * table MAX yields NULL, no row matches, and nothing is deleted.
     */
    fun deleteLastHistory() {
        val db = this.readableDatabase
        db.execSQL("DELETE FROM " + TABLE_HISTORY + " WHERE ID=(SELECT MAX(id) FROM " + TABLE_HISTORY + ")")
        db.close()
    }

    /**
     * Removes every history row for this location, not only the latest one.
     */
    fun deleteHistory(verseLocation: String) {
        val db = this.readableDatabase
        db.execSQL("delete from " + TABLE_HISTORY + " where " + HISTORY_LOCATION + " = ?", arrayOf(verseLocation))
        db.close()
    }

    /**
     * With a limit the newest IDs come first; without one rows come in scan order. Example: limit
     * 2 after visits stored as IDs 4, 5 and 6 returns 6 then 5. Positions are ID, location, text.
     */
    fun getHistorys(limit: Int?): List<History> {
        val historys: MutableList<History> = ArrayList()
        val query =
            if (limit != null) "SELECT * FROM " + TABLE_HISTORY + " ORDER BY " + HISTORY_PRIMARY_ID + " DESC LIMIT " + limit else "SELECT * FROM " + TABLE_HISTORY
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val history = History(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2)
                )
                historys.add(history)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return historys
    }

    /**
     * Returns null when no row has this ID.
     */
    fun getHistoryById(id: Int): History? {
        val query =
            "SELECT * FROM " + TABLE_HISTORY + " WHERE " + HISTORY_PRIMARY_ID + " = '" + id + "' LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            val favorite = History(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2)
            )
            cursor.close()
            favorite
        } else {
            cursor.close()

            // returning null
            null
        }
    }

    /**
     * HIGHLIGHTS METHODS
     */
    fun addHighlightLocally(highlight: Highlight) {

        // 1. get reference to writable DB
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        // Inserts a new row on each call without a duplicate check; checkIfHighlightIsInDB and
        // updateHighlightLocally keep one row per verse. Nothing is sent to the server from here.
        values.put(HIGHLIGHT_LOCATION, highlight.verse_location)
        values.put(HIGHLIGHT_TEXT, highlight.verse_text)
        values.put(HIGHLIGHT_COLOR, highlight.color)
        values.put(HIGHLIGHT_MODIFIED, highlight.modified)
        values.put(HIGHLIGHT_SERVER_ID, highlight.server_id)
        values.put(HIGHLIGHT_OFFLINE, highlight.offline)

        // 3. insert
        db.insert(
            TABLE_HIGHLIGHT,  // table
            null,  //nullColumnHack
            values
        ) // key/value

        // 4. close
        db.close()
    }

    /**
     * Matches on verse location and overwrites all six data columns of every matching row; the
     * highlight's id is not used.
     */
    fun updateHighlightLocally(highlight: Highlight) {
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        values.put(HIGHLIGHT_LOCATION, highlight.verse_location)
        values.put(HIGHLIGHT_TEXT, highlight.verse_text)
        values.put(HIGHLIGHT_COLOR, highlight.color)
        values.put(HIGHLIGHT_MODIFIED, highlight.modified)
        values.put(HIGHLIGHT_SERVER_ID, highlight.server_id)
        values.put(HIGHLIGHT_OFFLINE, highlight.offline)

        // updating row
        db.update(
            TABLE_HIGHLIGHT, values, HIGHLIGHT_LOCATION + " = ?",
            arrayOf(highlight.verse_location)
        )
        db.close()
    }

    /**
     * True when any highlight row exists for this location.
     */
    fun checkIfHighlightIsInDB(verseLocation: String): Boolean {
        val db = this.readableDatabase
        val query =
            "SELECT * FROM " + TABLE_HIGHLIGHT + " WHERE " + HIGHLIGHT_LOCATION + " = ?"
        val cursor = db.rawQuery(query, arrayOf(verseLocation))
        return if (cursor.count <= 0) {
            cursor.close()
            false
        } else {
            cursor.close()
            true
        }
    }

    /**
     * Deletes all highlight rows for this location directly, with no server step.
     */
    fun deleteHighlightLocally(verseLocation: String) {
        val db = this.readableDatabase
        db.execSQL("delete from " + TABLE_HIGHLIGHT + " where " + HIGHLIGHT_LOCATION + " = ?", arrayOf(verseLocation))
        db.close()
    }

    /**
     * With a limit the newest IDs come first; without one rows come in scan order. Positions are
     * ID, location, text, color, modified, server id, offline, and color is read as a string.
     */
    fun getHighlights(limit: Int?): List<Highlight> {
        val highlights: MutableList<Highlight> = ArrayList()
        val query =
            if (limit != null) "SELECT * FROM " + TABLE_HIGHLIGHT + " ORDER BY " + HIGHLIGHT_PRIMARY_ID + " DESC LIMIT " + limit else "SELECT * FROM " + TABLE_HIGHLIGHT
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val highlight = Highlight(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getInt(6)
                )
                highlights.add(highlight)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return highlights
    }

    /**
     * Returns highlights whose offline column equals 1, in no stated order.
     */
    fun getOfflineHighlights(): List<Highlight> {
        val favorites: MutableList<Highlight> = ArrayList()
        val query = "SELECT * FROM " + TABLE_HIGHLIGHT + " WHERE " + HIGHLIGHT_OFFLINE + " = 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val favorite = Highlight(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getInt(6)
                )
                favorites.add(favorite)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return favorites
    }

    /**
     * Returns null when no row has this ID.
     */
    fun getHighlightById(id: Int): Highlight? {
        val query =
            "SELECT * FROM " + TABLE_HIGHLIGHT + " WHERE " + HIGHLIGHT_PRIMARY_ID + " = '" + id + "' LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            val highlight = Highlight(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getInt(6)
            )
            cursor.close()
            highlight
        } else {
            cursor.close()

            // returning null
            null
        }
    }

    /**
     * Returns the first row for this location, or null; no order is applied when several rows
     * share it.
     */
    fun getHighlightByLocation(location: String): Highlight? {
        val query =
            "SELECT * FROM " + TABLE_HIGHLIGHT + " WHERE " + HIGHLIGHT_LOCATION + " = ? LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, arrayOf(location))
        return if (cursor.count > 0) {
            cursor.moveToFirst()
            val highlight = Highlight(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getInt(6)
            )
            cursor.close()
            highlight
        } else {
            cursor.close()

            // returning null
            null
        }
    }

    /**
     * BOOKMARKS METHODS
     */
    fun initBookmarks() {
        // Adds one row to each of the three bookmark tables with empty location and modified
        // values and offline 0. Existing rows are not checked, so a second call adds a second row
        // per color, and the getters keep returning whichever row comes first.
        val db = this.writableDatabase

        // create an empty red bookmark
        val values1 = ContentValues()
        values1.put(BOOKMARK_RED_LOCATION, "")
        values1.put(BOOKMARK_RED_MODIFIED, "")
        values1.put(BOOKMARK_RED_OFFLINE, 0)
        db.insert(TABLE_BOOKMARK_RED, null, values1)

        // create an empty gold bookmark
        val values2 = ContentValues()
        values2.put(BOOKMARK_GOLD_LOCATION, "")
        values2.put(BOOKMARK_GOLD_MODIFIED, "")
        values2.put(BOOKMARK_GOLD_OFFLINE, 0)
        db.insert(TABLE_BOOKMARK_GOLD, null, values2)

        // create an empty blue bookmark
        val values3 = ContentValues()
        values3.put(BOOKMARK_BLUE_LOCATION, "")
        values3.put(BOOKMARK_BLUE_MODIFIED, "")
        values3.put(BOOKMARK_BLUE_OFFLINE, 0)
        db.insert(TABLE_BOOKMARK_BLUE, null, values3)

        // close DB connection
        db.close()
    }

    /**
     * Reads the first row of the red table without an ORDER BY, or returns null before any row
     * exists. Positions are ID, location, modified, offline.
     */
    fun getRedBookmark(): BookmarkRed? {
        var bookmarkRed: BookmarkRed? = null
        val query = "SELECT * FROM $TABLE_BOOKMARK_RED LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            bookmarkRed = BookmarkRed(
                cursor.getInt(0), cursor.getString(1),
                cursor.getString(2), cursor.getInt(3)
            )
            cursor.close()
        } else {
            cursor.close()
        }
        return bookmarkRed
    }

    /**
     * Works like getRedBookmark on the gold table and returns null when that table is empty.
     */
    fun getGoldBookmark(): BookmarkGold? {
        var bookmarkGold: BookmarkGold? = null
        val query = "SELECT * FROM $TABLE_BOOKMARK_GOLD LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            bookmarkGold = BookmarkGold(
                cursor.getInt(0), cursor.getString(1),
                cursor.getString(2), cursor.getInt(3)
            )
            cursor.close()
        } else {
            cursor.close()
        }

        return bookmarkGold
    }

    /**
     * Works like getRedBookmark on the blue table and returns null when that table is empty.
     */
    fun getBlueBookmark(): BookmarkBlue? {
        var bookmarkBlue: BookmarkBlue? = null
        val query = "SELECT * FROM $TABLE_BOOKMARK_BLUE LIMIT 1"
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            bookmarkBlue = BookmarkBlue(
                cursor.getInt(0), cursor.getString(1),
                cursor.getString(2), cursor.getInt(3)
            )
            cursor.close()
        } else {
            cursor.close()
        }
        return bookmarkBlue
    }

    /**
     * Writes location, modified and offline to the row whose ID equals bookmarkRed.id, so the
     * object should come from getRedBookmark. An id with no row changes nothing.
     */
    fun updateRedBookmarkLocally(bookmarkRed: BookmarkRed) {
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        values.put(BOOKMARK_RED_LOCATION, bookmarkRed.verse_location)
        values.put(BOOKMARK_RED_MODIFIED, bookmarkRed.modified)
        values.put(BOOKMARK_RED_OFFLINE, bookmarkRed.offline)

        // updating row
        db.update(
            TABLE_BOOKMARK_RED, values, BOOKMARK_RED_PRIMARY_ID + " = ?",
            arrayOf(bookmarkRed.id.toString())
        )
        db.close()
    }

    /**
     * Writes location, modified and offline to the gold row whose ID matches; an id with no row
     * changes nothing.
     */
    fun updateGoldBookmarkLocally(bookmarkGold: BookmarkGold) {
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        values.put(BOOKMARK_GOLD_LOCATION, bookmarkGold.verse_location)
        values.put(BOOKMARK_GOLD_MODIFIED, bookmarkGold.modified)
        values.put(BOOKMARK_GOLD_OFFLINE, bookmarkGold.offline)

        // updating row
        db.update(
            TABLE_BOOKMARK_GOLD, values, BOOKMARK_GOLD_PRIMARY_ID + " = ?",
            arrayOf(bookmarkGold.id.toString())
        )
        db.close()
    }

    /**
     * Writes location, modified and offline to the blue row whose ID matches; an id with no row
     * changes nothing.
     */
    fun updateBlueBookmarkLocally(bookmarkBlue: BookmarkBlue) {
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        values.put(BOOKMARK_BLUE_LOCATION, bookmarkBlue.verse_location)
        values.put(BOOKMARK_BLUE_MODIFIED, bookmarkBlue.modified)
        values.put(BOOKMARK_BLUE_OFFLINE, bookmarkBlue.offline)

        // updating row
        db.update(
            TABLE_BOOKMARK_BLUE, values, BOOKMARK_BLUE_PRIMARY_ID + " = ?",
            arrayOf(bookmarkBlue.id.toString())
        )
        db.close()
    }

    /**
     * LIBRARY CONTENT METHODS
     */
    fun addLibraryItemList(libraryItemList: List<LibraryItem>) {
        // Inserts each item into the content app table in list order on one connection, which is
        // closed after the last insert. No transaction wraps the loop, so each insert commits on
        // its own. There is no duplicate check: the same item added twice gives two rows, and an
        // empty list writes nothing.
        val db = this.writableDatabase
        for (contentItem in libraryItemList) {
            val values = ContentValues()
            // The item's own id is not written; the table assigns a new one.
            values.put(CONTENT_APP_TITLE, contentItem.title)
            values.put(CONTENT_APP_APP_TITLE, contentItem.app_title)
            values.put(CONTENT_APP_IMAGE_LOCATION, contentItem.image_location)
            values.put(CONTENT_APP_URI, contentItem.uri)

            // insert
            db.insert(
                TABLE_CONTENT_APP,  // table
                null,  //nullColumnHack
                values
            ) // key/value
        }
        db.close()
    }

    /**
     * Deletes every row whose app title equals this item's, so entries that share an app title are
     * removed together; the item's id plays no part.
     */
    fun deleteLibraryItem(libraryItem: LibraryItem) {
        val db = this.readableDatabase
        db.execSQL("delete from " + TABLE_CONTENT_APP + " where " + CONTENT_APP_APP_TITLE + " = ?", arrayOf(libraryItem.app_title))
        db.close()
    }

    /**
     * Reads every content app row in scan order.
     */
    fun getLibraryContentList() : List<LibraryItem> {
        val libraryItemList: MutableList<LibraryItem> = ArrayList()

        // Select All Query
        val query = "SELECT * FROM " + TABLE_CONTENT_APP

        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Positions follow the content app create statement: ID, title, app title, image
                // location, URI.
                val libraryItem = LibraryItem(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4)
                )
                libraryItemList.add(libraryItem)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return libraryItemList
    }

    /**
     * SEARCH HISTORY METHODS
     */
    fun addSearchHistory(searchHistory: SearchHistory) {

        // 1. get reference to writable DB
        val db = this.writableDatabase

        // 2. create ContentValues to add key "column"/value
        val values = ContentValues()
        // No duplicate check happens here; checkIfSearchHistoryIsInDB lets callers skip inputs
        // already stored. Input and created are stored as given.
        values.put(SEARCH_HISTORY_INPUT, searchHistory.input)
        values.put(SEARCH_HISTORY_CREATED, searchHistory.created)

        // 3. insert
        db.insert(
            TABLE_SEARCH_HISTORY,  // table
            null,  //nullColumnHack
            values
        ) // key/value

        // 4. close
        db.close()
    }

    /**
     * Matches the whole input exactly. SQL = compares text case-sensitively by default, so 'Love'
     * and 'love' count as different entries.
     */
    fun checkIfSearchHistoryIsInDB(input: String): Boolean {
        val db = this.readableDatabase
        val query =
            "SELECT * FROM " + TABLE_SEARCH_HISTORY + " WHERE " + SEARCH_HISTORY_INPUT + " = ?"
        val cursor = db.rawQuery(query, arrayOf(input))
        return if (cursor.count <= 0) {
            cursor.close()
            false
        } else {
            cursor.close()
            true
        }
    }

    /**
     * With a limit the newest IDs come first; without one rows come in scan order. Positions are
     * ID, input, created.
     */
    fun getSearchHistorys(limit: Int?): List<SearchHistory> {
        val searchHistorys: MutableList<SearchHistory> = ArrayList()
        val query =
            if (limit != null) "SELECT * FROM " + TABLE_SEARCH_HISTORY + " ORDER BY " + SEARCH_HISTORY_PRIMARY_ID + " DESC LIMIT " + limit else "SELECT * FROM " + TABLE_SEARCH_HISTORY
        val db = this.readableDatabase
        val cursor = db.rawQuery(query, null)

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                val searchHistory = SearchHistory(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2)
                )
                searchHistorys.add(searchHistory)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return searchHistorys
    }

    /**
     * HELPER FUNCTIONS
     */
    fun doesTableExists(tableName: String): Boolean {
        // Looks the name up in sqlite_master, where tbl_name holds the table name as spelled in
        // its create statement. The = comparison is case-sensitive, so the argument must use that
        // exact spelling. Index entries carry their table's name too, and DISTINCT folds them into
        // one row; either way only a count above 0 is tested.
        val db = this.readableDatabase
        val cursor = db.rawQuery(
            "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
            arrayOf(tableName)
        )
        if (cursor != null) {
            if (cursor.count > 0) {
                cursor.close()
                return true
            }
            cursor.close()
        }
        return false
    }

    /**
     * Holds the schema. DATABASE_VERSION is compared with the version stored in the file to decide
     * whether onUpgrade runs, and onUpgrade's oldVersion <= 4 test is written against it. Each
     * table has a name, column-name constants used by the query methods, and a create statement
     * run from onCreate. Columns are declared without types, so SQLite keeps each value with the
     * type it was given.
     */
    companion object {
        // Database Version
        private const val DATABASE_VERSION = 5

        // Database Name
        private const val DATABASE_NAME = "ESVBible.db"

        // user table name
        private const val TABLE_USER = "user_table"

        // user table column section
        private const val USER_PRIMARY_ID = "ID"
        private const val USER_CHAPTER_COUNT = "user_chapter_count"
        private const val USER_VERSE_LOCATION = "user_verse_location"
        private const val USER_AUTH_KEY = "user_auth_key"
        private const val USER_TUTORIAL_COMPLETED = "user_tutorial_completed"
        /**
         * getUserById reads the cursor by this order, from ID at 0 to tutorial completed at 4.
         */
        private val USER_COLUMNS = arrayOf(
            USER_PRIMARY_ID,
            USER_CHAPTER_COUNT,
            USER_VERSE_LOCATION,
            USER_AUTH_KEY,
            USER_TUTORIAL_COMPLETED
        )

        // user table create statement
        private val table_user = "create table if not exists $TABLE_USER " +
                " (" + USER_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + USER_CHAPTER_COUNT + ", " + USER_VERSE_LOCATION + ", " + USER_AUTH_KEY + ", " + USER_TUTORIAL_COMPLETED + ")"

        // device table name
        private const val TABLE_DEVICE = "device_table"

        // device table column section
        private const val DEVICE_PRIMARY_ID = "ID"
        /**
         * These twenty device columns keep the same order in the create statement below, in
         * addDevice and updateDevice, and in the cursor positions 1 to 20 read by getDeviceById
         * and checkIfDeviceIsUpdated.
         */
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

        // device table create statement
        private val table_device = "create table if not exists $TABLE_DEVICE " +
                " (" + DEVICE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + DEVICE_FIRST_TEXT_WIDTH_PORTRAIT + ", " + DEVICE_FIRST_TEXT_HEIGHT_PORTRAIT + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_LARGE + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_LARGE + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_LARGE + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_EXTRA_SMALL + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_EXTRA_SMALL + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_EXTRA_SMALL + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_SMALL + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_SMALL + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_SMALL + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_SINGLE_DIGIT_LARGE + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_DOUBLE_DIGIT_LARGE + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_PORTRAIT_TRIPLE_DIGIT_LARGE + ", " + DEVICE_FIRST_TEXT_WIDTH_LANDSCAPE + ", " + DEVICE_FIRST_TEXT_HEIGHT_LANDSCAPE + ", " + DEVICE_FIRST_TEXT_CHAR_LIMIT_LANDSCAPE + ")"

        // favorites table name
        private const val TABLE_FAVORITE = "favorite_table"

        // favorites table column section
        private const val FAVORITE_PRIMARY_ID = "ID"
        private const val FAVORITE_LOCATION = "favorite_location"
        private const val FAVORITE_TEXT = "favorite_text"
        /**
         * Besides a creation value, this column can hold the text 'DELETE'; the WithoutDelete and
         * WithDelete queries split favorites on that value.
         */
        private const val FAVORITE_CREATED = "favorite_created"
        private const val FAVORITE_SERVER_ID = "favorite_server_id"
        /**
         * A value of 1 selects a favorite for getOfflineFavorites.
         */
        private const val FAVORITE_OFFLINE = "favorite_offline"

        // favorites table create statement
        private val table_favorite = "create table if not exists  " + TABLE_FAVORITE + " " +
                " (" + FAVORITE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + FAVORITE_LOCATION + ", " + FAVORITE_TEXT + ", " + FAVORITE_CREATED + ", " + FAVORITE_SERVER_ID + ", " + FAVORITE_OFFLINE + ")"

        // note_lib_item table name
        private const val TABLE_NOTE_LIB_ITEM = "note_lib_item_table"

        // note_lib_item table column section
        private const val NOTE_LIB_ITEM_PRIMARY_ID = "ID"
        private const val NOTE_LIB_ITEM_NAME = "note_lib_item_name"
        private const val NOTE_LIB_ITEM_JSON_ARRAY_STRING = "note_lib_item_json_array_string"

        // note_lib_item table create statement
        private val table_note_lib_item = "create table if not exists  " + TABLE_NOTE_LIB_ITEM + " " +
                " (" + NOTE_LIB_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + NOTE_LIB_ITEM_NAME + ", " + NOTE_LIB_ITEM_JSON_ARRAY_STRING + ")"


        // note table name
        private const val TABLE_NOTE = "note_table"

        // note table column section
        private const val NOTE_PRIMARY_ID = "ID"
        /**
         * Notes are looked up, updated and deleted by this location, not by ID.
         */
        private const val NOTE_LOCATION = "note_location"
        private const val NOTE_STRING = "note_string"
        private const val NOTE_MODIFIED = "note_modified"
        private const val NOTE_SERVER_ID = "note_server_id"
        private const val NOTE_OFFLINE = "note_offline"

        // note table create statement
        private val table_note = "create table if not exists  " + TABLE_NOTE + " " +
                " (" + NOTE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + NOTE_LOCATION + ", " + NOTE_STRING + ", " + NOTE_MODIFIED + ", " + NOTE_SERVER_ID + ", " + NOTE_OFFLINE + ")"

        // highlight table name
        private const val TABLE_HIGHLIGHT = "highlight_table"

        // highlight table column section
        private const val HIGHLIGHT_PRIMARY_ID = "ID"
        /**
         * Like notes, highlights are keyed by this location in updates and deletes.
         */
        private const val HIGHLIGHT_LOCATION = "highlight_location"
        private const val HIGHLIGHT_TEXT = "highlight_text"
        private const val HIGHLIGHT_COLOR = "highlight_color"
        private const val HIGHLIGHT_MODIFIED = "highlight_modified"
        private const val HIGHLIGHT_SERVER_ID = "highlight_server_id"
        private const val HIGHLIGHT_OFFLINE = "highlight_offline"

        // highlight table create statement
        private val table_highlight = "create table if not exists  " + TABLE_HIGHLIGHT + " " +
                " (" + HIGHLIGHT_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + HIGHLIGHT_LOCATION + ", " + HIGHLIGHT_TEXT + ", " + HIGHLIGHT_COLOR + ", " + HIGHLIGHT_MODIFIED + ", " + HIGHLIGHT_SERVER_ID + ", " + HIGHLIGHT_OFFLINE + ")"

        // history table name
        private const val TABLE_HISTORY = "history_table"

        // history table column section
        private const val HISTORY_PRIMARY_ID = "ID"
        /**
         * The history create statement writes these columns as HISTORY_LOCATION and HISTORY_TEXT.
         * SQLite compares identifiers without regard to case, so these lower-case constants name
         * the same columns in inserts and reads.
         */
        private const val HISTORY_LOCATION = "history_location"
        private const val HISTORY_TEXT = "history_text"

        // history table create statement
        private val table_history = "create table if not exists  " + TABLE_HISTORY + "" +
                "(ID INTEGER PRIMARY KEY AUTOINCREMENT,HISTORY_LOCATION,HISTORY_TEXT)"

        // bookmark red table name
        private const val TABLE_BOOKMARK_RED = "bookmark_red_table"

        // bookmark red table column section
        private const val BOOKMARK_RED_PRIMARY_ID = "ID"
        /**
         * The bookmark tables get their rows from initBookmarks and are updated by ID; no method
         * here deletes from them.
         */
        private const val BOOKMARK_RED_LOCATION = "bookmark_red_location"
        private const val BOOKMARK_RED_MODIFIED = "bookmark_red_modified"
        private const val BOOKMARK_RED_OFFLINE = "bookmark_red_offline"

        // red bookmark table create statement
        private val table_bookmark_red = "create table if not exists  " + TABLE_BOOKMARK_RED + " " +
                " (" + BOOKMARK_RED_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + BOOKMARK_RED_LOCATION + ", " + BOOKMARK_RED_MODIFIED + ", " + BOOKMARK_RED_OFFLINE + ")"

        // bookmark gold table name
        private const val TABLE_BOOKMARK_GOLD = "bookmark_gold_table"

        // bookmark table column section
        private const val BOOKMARK_GOLD_PRIMARY_ID = "ID"
        private const val BOOKMARK_GOLD_LOCATION = "bookmark_gold_location"
        private const val BOOKMARK_GOLD_MODIFIED = "bookmark_gold_modified"
        private const val BOOKMARK_GOLD_OFFLINE = "bookmark_gold_offline"

        // bookmark table create statement
        private val table_bookmark_gold = "create table if not exists  " + TABLE_BOOKMARK_GOLD + " " +
                " (" + BOOKMARK_GOLD_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + BOOKMARK_GOLD_LOCATION + ", " + BOOKMARK_GOLD_MODIFIED + ", " + BOOKMARK_GOLD_OFFLINE + ")"


        // bookmark blue table name
        private const val TABLE_BOOKMARK_BLUE = "bookmark_blue_table"

        // bookmark table column section
        private const val BOOKMARK_BLUE_PRIMARY_ID = "ID"
        private const val BOOKMARK_BLUE_LOCATION = "bookmark_blue_location"
        private const val BOOKMARK_BLUE_MODIFIED = "bookmark_blue_modified"
        private const val BOOKMARK_BLUE_OFFLINE = "bookmark_blue_offline"

        // bookmark table create statement
        private val table_bookmark_blue = "create table if not exists  " + TABLE_BOOKMARK_BLUE + " " +
                " (" + BOOKMARK_BLUE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + BOOKMARK_BLUE_LOCATION + ", " + BOOKMARK_BLUE_MODIFIED + ", " + BOOKMARK_BLUE_OFFLINE + ")"

        // reading_plan table name
        private const val TABLE_READING_PLAN = "reading_plan_table"

        // reading_plan table column section
        private const val READING_PLAN_PRIMARY_ID = "ID"
        private const val READING_PLAN_NAME = "reading_plan_name"
        private const val READING_PLAN_COUNT = "reading_plan_count"
        private const val READING_PLAN_COMPLETE = "reading_plan_complete"
        private const val READING_PLAN_PERCENTAGE = "reading_plan_percentage"
        private const val READING_PLAN_HAS_CONTEXT = "reading_plan_has_context"

        // reading_plan table create statement
        private val table_reading_plan = "create table if not exists  " + TABLE_READING_PLAN + " " +
                " (" + READING_PLAN_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + READING_PLAN_NAME + ", " + READING_PLAN_COUNT + ", " + READING_PLAN_COMPLETE + ", " + READING_PLAN_PERCENTAGE + ", " + READING_PLAN_HAS_CONTEXT + ")"

        // reading_plan_item table name
        private const val TABLE_READING_PLAN_ITEM = "reading_plan_item_table"

        // reading_plan_item table column section
        private const val READING_PLAN_ITEM_PRIMARY_ID = "ID"
        private const val READING_PLAN_ITEM_NUMBER = "reading_plan_item_number"
        private const val READING_PLAN_ITEM_IS_COMPLETE = "reading_plan_item_is_complete"
        /**
         * Declared as a foreign key to the reading plan ID. SQLite checks such references only
         * when foreign key enforcement is switched on for the connection, and nothing in this
         * class switches it on.
         */
        private const val READING_PLAN_FOREIGN_KEY = "reading_plan_foreign_key"

        // reading_plan_item table create statement
        private val table_reading_plan_item = "create table if not exists  " + TABLE_READING_PLAN_ITEM + " " +
                " (" + READING_PLAN_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + READING_PLAN_ITEM_NUMBER + ", " + READING_PLAN_ITEM_IS_COMPLETE + ", " + READING_PLAN_FOREIGN_KEY + ", FOREIGN KEY(" + READING_PLAN_FOREIGN_KEY + ") REFERENCES " + TABLE_READING_PLAN + "(" + READING_PLAN_PRIMARY_ID + "))"

        // reading_plan_item_list table name
        private const val TABLE_READING_PLAN_ITEM_LIST = "reading_plan_item_list_table"

        // reading_plan_item_list table column section
        private const val READING_PLAN_ITEM_LIST_PRIMARY_ID = "ID"
        private const val READING_PLAN_ITEM_LIST_NUMBER = "reading_plan_item_list_number"
        private const val READING_PLAN_ITEM_LIST_IS_COMPLETE = "reading_plan_from_item_list_is_complete"
        /**
         * Links each item list row to a reading plan item row by that row's ID.
         */
        private const val READING_PLAN_ITEM_FOREIGN_KEY = "reading_plan_item_foreign_key"

        // reading_plan_item_list table create statement
        private val table_reading_plan_item_list = "create table if not exists  " + TABLE_READING_PLAN_ITEM_LIST + " " +
                " (" + READING_PLAN_ITEM_LIST_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + READING_PLAN_ITEM_LIST_NUMBER + ", " + READING_PLAN_ITEM_LIST_IS_COMPLETE + ", " + READING_PLAN_ITEM_FOREIGN_KEY + ", FOREIGN KEY(" + READING_PLAN_ITEM_FOREIGN_KEY + ") REFERENCES " + TABLE_READING_PLAN_ITEM + "(" + READING_PLAN_ITEM_PRIMARY_ID + "))"

        // reading_plan_item_list_item table name
        private const val TABLE_READING_PLAN_ITEM_LIST_ITEM = "reading_plan_from_item_list_item_table"

        // reading_plan_item_list_item table column section
        private const val READING_PLAN_ITEM_LIST_ITEM_PRIMARY_ID = "ID"
        private const val READING_PLAN_ITEM_LIST_ITEM_NUMBER = "reading_plan_from_item_list_item_number"
        private const val READING_PLAN_ITEM_LIST_ITEM_IS_COMPLETE = "reading_plan_from_item_list_item_is_complete"
        /**
         * Links each list item row to an item list row by ID, the last link in the plan, item,
         * item list, list item chain.
         */
        private const val READING_PLAN_ITEM_LIST_FOREIGN_KEY = "reading_plan_from_item_list_foreign_key"

        // reading_plan_item_list_item table create statement
        private val table_reading_plan_item_list_item = "create table if not exists  " + TABLE_READING_PLAN_ITEM_LIST_ITEM + " " +
                " (" + READING_PLAN_ITEM_LIST_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + READING_PLAN_ITEM_LIST_ITEM_NUMBER + ", " + READING_PLAN_ITEM_LIST_ITEM_IS_COMPLETE + " ," + READING_PLAN_ITEM_LIST_FOREIGN_KEY + ", FOREIGN KEY(" + READING_PLAN_ITEM_LIST_FOREIGN_KEY + ") REFERENCES " + TABLE_READING_PLAN_ITEM_LIST + "(" + READING_PLAN_ITEM_LIST_PRIMARY_ID + "))"

        // content_app table name
        private const val TABLE_CONTENT_APP = "content_app_table"

        // content_app table column section
        private const val CONTENT_APP_PRIMARY_ID = "ID"
        /**
         * addLibraryItemList writes this table and getLibraryContentList reads it; library item
         * rows refer to it through content_app_foreign_key.
         */
        private const val CONTENT_APP_TITLE = "content_app_title"
        /**
         * deleteLibraryItem matches on this column, so it serves as the delete key for library
         * entries.
         */
        private const val CONTENT_APP_APP_TITLE = "content_app_app_title"
        private const val CONTENT_APP_IMAGE_LOCATION = "content_app_image_location"
        private const val CONTENT_APP_URI = "content_app_uri"

        // content_app table create statement
        private val table_content_app = "create table if not exists  " + TABLE_CONTENT_APP + " " +
                " (" + CONTENT_APP_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + CONTENT_APP_TITLE + ", " + CONTENT_APP_APP_TITLE + ", " + CONTENT_APP_IMAGE_LOCATION + ", " + CONTENT_APP_URI + " )"


        // library_item table name
        private const val TABLE_LIBRARY_ITEM = "library_item_table"

        // library_item table column section
        private const val LIBRARY_ITEM_PRIMARY_ID = "ID"
        private const val LIBRARY_ITEM_ABBREVIATION = "library_item_abbreviation"
        private const val LIBRARY_ITEM_SHORT_NAME = "library_item_short_name"
        private const val LIBRARY_ITEM_TRANSLATION = "library_item_translation"
        private const val LIBRARY_ITEM_REVISION = "library_item_revision"
        private const val LIBRARY_ITEM_PATH = "library_item_path"
        /**
         * Refers to a content app row's ID; like the reading plan keys, it is only checked when
         * foreign key enforcement is on.
         */
        private const val CONTENT_APP_FOREIGN_KEY = "content_app_foreign_key"

        // library_item table create statement
        private val table_library_item = "create table if not exists  " + TABLE_LIBRARY_ITEM + " " +
                " (" + LIBRARY_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + LIBRARY_ITEM_ABBREVIATION + ", " + LIBRARY_ITEM_SHORT_NAME + ", " + LIBRARY_ITEM_TRANSLATION + ", " + LIBRARY_ITEM_REVISION + ", " + LIBRARY_ITEM_PATH + ", " + CONTENT_APP_FOREIGN_KEY + ", FOREIGN KEY(" + CONTENT_APP_FOREIGN_KEY + ") REFERENCES " + TABLE_CONTENT_APP + "(" + CONTENT_APP_PRIMARY_ID + "))"

        // note_item table name
        private const val TABLE_NOTE_ITEM = "note_item_table"

        // note_item table column section
        private const val NOTE_ITEM_PRIMARY_ID = "ID"
        private const val NOTE_CLASS = "note_class"
        private const val NOTE_TYPE = "note_type"
        private const val NOTE_HTML_STRING = "note_html_string"
        /**
         * In the create statement this column comes right after ID and before note_class, so
         * column positions differ from the order of these constants.
         */
        private const val NOTE_NOTE_ID = "note_id"
        private const val NOTE_PASSAGE_START = "note_start"
        private const val NOTE_PASSAGE_END = "note_end"
        private const val NOTE_BOOK_ID = "note_book_id"
        private const val NOTE_CHAPTER_ID = "note_chapter_id"
        private const val NOTE_VERSE_ID = "note_verse_id"
        private const val NOTE_PATH = "note_path"

        // note_item table create statement
        private val table_note_item = "create table if not exists  " + TABLE_NOTE_ITEM + " " +
                " (" + NOTE_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + NOTE_NOTE_ID + ", " + NOTE_CLASS + ", " + NOTE_TYPE + ", " + NOTE_HTML_STRING + ", " + NOTE_PASSAGE_START + ", " + NOTE_PASSAGE_END + ", " + NOTE_BOOK_ID + ", " + NOTE_CHAPTER_ID + ", " + NOTE_VERSE_ID + ", " + NOTE_PATH + ")"


        // container_list_json table name
        private const val TABLE_CONTAINER_LIST_JSON = "container_list_json_table"

        // container_list_json table column section
        private const val CONTAINER_LIST_JSON_PRIMARY_ID = "ID"
        private const val CONTAINER_LIST_JSON_JSON = "json_string"

        // container_list_json table create statement
        private val table_container_list_json = "create table if not exists  " + TABLE_CONTAINER_LIST_JSON + " " +
                " (" + CONTAINER_LIST_JSON_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + CONTAINER_LIST_JSON_JSON + ")"


        // resource_item table name
        private const val TABLE_RESOURCE_ITEM = "resource_item_table"

        // resource_item table column section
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

        // resource_item table create statement
        private val table_resource_item = "create table if not exists  " + TABLE_RESOURCE_ITEM + " " +
                " (" + RESOURCE_ITEM_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + RESOURCE_RESOURCE_ID + ", " + RESOURCE_TITLE + ", " + RESOURCE_TYPE + ", " + RESOURCE_ORDER + ", " + RESOURCE_HTML_STRING + ", " + RESOURCE_PASSAGE_START + ", " + RESOURCE_PASSAGE_END + ", " + RESOURCE_BOOK_ID + ", " + RESOURCE_CHAPTER_ID + ", " + RESOURCE_VERSE_ID + ", " + RESOURCE_PATH + ")"

        // library_group table name
        private const val TABLE_LIBRARY_GROUP = "library_group_table"

        // library_group table column section
        private const val LIBRARY_GROUP_PRIMARY_ID = "ID"
        private const val LIBRARY_GROUP_HEADING = "library_group_heading"
        /**
         * Library group rows point to library item rows, and library resource rows point to groups
         * through library_group_foreign_key. Together they chain content app, library item, group
         * and resource.
         */
        private const val LIBRARY_ITEM_FOREIGN_KEY = "library_item_foreign_key"

        // library_group table create statement
        private val table_library_group = "create table if not exists  " + TABLE_LIBRARY_GROUP + " " +
                " (" + LIBRARY_GROUP_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + LIBRARY_GROUP_HEADING + ", " + LIBRARY_ITEM_FOREIGN_KEY + ",  FOREIGN KEY(" + LIBRARY_ITEM_FOREIGN_KEY + ") REFERENCES " + TABLE_LIBRARY_ITEM + "(" + LIBRARY_ITEM_PRIMARY_ID + "))"


        // library_resource table name
        private const val TABLE_LIBRARY_RESOURCE = "library_resource_table"

        // library_resource table column section
        private const val LIBRARY_RESOURCE_PRIMARY_ID = "ID"
        private const val LIBRARY_RESOURCE_TYPE = "library_resource_type"
        private const val LIBRARY_RESOURCE_XML_ID = "library_resource_xml_id"
        private const val LIBRARY_RESOURCE_ORDER = "library_resource_order"
        private const val LIBRARY_RESOURCE_TITLE = "library_resource_title"
        private const val LIBRARY_RESOURCE_HTML_STRING = "library_resource_html_string"
        private const val LIBRARY_GROUP_FOREIGN_KEY = "library_group_foreign_key"

        // library_resource table create statement
        private val table_library_resource = "create table if not exists  " + TABLE_LIBRARY_RESOURCE + " " +
                " (" + LIBRARY_RESOURCE_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + LIBRARY_RESOURCE_TYPE + ", " + LIBRARY_RESOURCE_XML_ID + ", " + LIBRARY_RESOURCE_ORDER + ", " + LIBRARY_RESOURCE_TITLE + ", " + LIBRARY_RESOURCE_HTML_STRING + ", " + LIBRARY_GROUP_FOREIGN_KEY + ", FOREIGN KEY(" + LIBRARY_GROUP_FOREIGN_KEY + ") REFERENCES " + TABLE_LIBRARY_GROUP + "(" + LIBRARY_GROUP_PRIMARY_ID + "))"

        // search history table name
        private const val TABLE_SEARCH_HISTORY = "search_history_table"

        // search history table column section
        private const val SEARCH_HISTORY_PRIMARY_ID = "ID"
        /**
         * Holds the text that checkIfSearchHistoryIsInDB compares exactly.
         */
        private const val SEARCH_HISTORY_INPUT = "search_history_input"
        private const val SEARCH_HISTORY_CREATED = "search_history_created"

        // search history table create statement
        private val table_search_history = "create table if not exists  " + TABLE_SEARCH_HISTORY + " " +
                " (" + SEARCH_HISTORY_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + SEARCH_HISTORY_INPUT + ", " + SEARCH_HISTORY_CREATED + ")"

        // settings table name
        private const val TABLE_SETTINGS = "settings_table"

        // settings table column section
        private const val SETTINGS_PRIMARY_ID = "ID"
        /**
         * onUpgrade drops this table and onCreate recreates it empty when upgrading from version 4
         * or below.
         */
        private const val SETTINGS_COLOR = "settings_color"
        private const val SETTINGS_FONT = "settings_font"
        private const val SETTINGS_FONT_SIZE = "settings_font_size"
        private const val SETTINGS_READERS_MODE = "settings_readers_mode"
        private const val SETTINGS_RED_LETTER = "settings_red_letter"
        private const val SETTINGS_JUSTIFIED_TEXT = "settings_justified_text"
        private const val SETTINGS_BOOK_ILLUSTRATIONS = "settings_book_illustrations"
        private const val SETTINGS_ONE_VERSE_PER_LINE = "settings_one_verse_per_line"
        private const val SETTINGS_VERTICAL_SCROLLING = "settings_vertical_scrolling"
        private const val SETTINGS_WOC = "settings_woc"
        private const val SETTINGS_FOOTNOTE = "settings_footnote"
        private const val SETTINGS_CROSSREF = "settings_crossref"


        // settings table create statement
        private val table_settings = "create table if not exists  " + TABLE_SETTINGS + " " +
                "(" + SETTINGS_PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + SETTINGS_COLOR + ", " + SETTINGS_FONT + ", " + SETTINGS_FONT_SIZE + ", " + SETTINGS_READERS_MODE + ", " + SETTINGS_RED_LETTER + ", " + SETTINGS_JUSTIFIED_TEXT + ", " + SETTINGS_BOOK_ILLUSTRATIONS + ", " + SETTINGS_ONE_VERSE_PER_LINE + ", " + SETTINGS_VERTICAL_SCROLLING + ", " + SETTINGS_WOC + ", " + SETTINGS_FOOTNOTE + ", " + SETTINGS_CROSSREF + ")"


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
        private const val LIBRARY_API_ITEM_JSON ="json"

        /**
         * The $ templates expand to the constants above, so the table holds ID followed by the ten
         * item columns in declaration order.
         */
        private val table_library_api_item = "create table if not exists  " + TABLE_LIBRARY_API_ITEM + " " +
                "($LIBRARY_API_ITEM_PRIMARY_ID INTEGER PRIMARY KEY AUTOINCREMENT,$LIBRARY_API_ITEM_SLUG, " +
                "$LIBRARY_API_ITEM_NAME, " +
                "$LIBRARY_API_ITEM_SHORT_DESCRIPTION, " +
                "$LIBRARY_API_ITEM_LONG_DESCRIPTION, " +
                "$LIBRARY_API_ITEM_PRIMARY_TAG, " +
                "$LIBRARY_API_ITEM_SECONDARY_TAGS, " +
                "$LIBRARY_API_ITEM_DURATION, " +
                "$LIBRARY_API_ITEM_BANNER_IMAGE, " +
                "$LIBRARY_API_ITEM_PUBLISH_DATE, " +
                "$LIBRARY_API_ITEM_JSON)"


    }
}
