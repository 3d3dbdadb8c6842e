package com.lanmetra.esv.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanmetra.esv.database.bookmarks.BookmarksDao
import com.lanmetra.esv.database.bookmarks.BookmarksEntity
import com.lanmetra.esv.database.conflictresolution.ConflictsDao
import com.lanmetra.esv.database.conflictresolution.NoteConflictEntity
import com.lanmetra.esv.database.favorites.FavoritesDao
import com.lanmetra.esv.database.favorites.FavoritesEntity
import com.lanmetra.esv.database.highlights.HighlightEntity
import com.lanmetra.esv.database.highlights.HighlightsDao
import com.lanmetra.esv.database.notes.NoteRefsEntity
import com.lanmetra.esv.database.notes.NotesDao
import com.lanmetra.esv.database.notes.NotesEntity
import com.lanmetra.esv.database.searchhistory.SearchHistoryDao
import com.lanmetra.esv.database.searchhistory.SearchHistoryEntity
import com.lanmetra.esv.database.versehistory.VerseHistoryDao
import com.lanmetra.esv.database.versehistory.VerseHistoryEntity

/**
 * The app's Room database: user annotations, verse and search history, note conflicts.
 *
 * DAO reads and writes are blocking calls (Room 2.6.1 cannot read the Kotlin 2.4 metadata of
 * `Continuation`, so no DAO method suspends); the data sources run them on Dispatchers.IO. Flows
 * query off the collector's thread.
 */
@Database(
    entities = [
        BookmarksEntity::class,
        FavoritesEntity::class,
        HighlightEntity::class,
        NotesEntity::class,
        NoteRefsEntity::class,
        VerseHistoryEntity::class,
        SearchHistoryEntity::class,
        NoteConflictEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookmarksDao(): BookmarksDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun highlightsDao(): HighlightsDao
    abstract fun notesDao(): NotesDao
    abstract fun verseHistoryDao(): VerseHistoryDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun conflictsDao(): ConflictsDao

    companion object {

        private const val DATABASE_NAME = "esv-db"

        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
        }
    }
}
