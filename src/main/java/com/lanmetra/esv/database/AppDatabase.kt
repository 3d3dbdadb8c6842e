/*
 * Declares the Room schema and hands out one process-wide database. The entity list fixes the
 * tables, and Room's generated subclass implements each abstract DAO getter. getInstance builds
 * the database lazily with double-checked locking, and every caller then shares that instance and
 * its connections.
 */
package com.lanmetra.esv.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanmetra.esv.database.audio.music.MusicArtistEntity
import com.lanmetra.esv.database.audio.music.MusicArtistsDao
import com.lanmetra.esv.database.audio.voices.AudioVoiceEntity
import com.lanmetra.esv.database.audio.voices.AudioVoicesDao
import com.lanmetra.esv.database.bookmarks.BookmarksDao
import com.lanmetra.esv.database.bookmarks.BookmarksEntity
import com.lanmetra.esv.database.conflictresolution.ConflictsDao
import com.lanmetra.esv.database.conflictresolution.NoteConflictEntity
import com.lanmetra.esv.database.favorites.FavoritesDao
import com.lanmetra.esv.database.favorites.FavoritesEntity
import com.lanmetra.esv.database.highlights.HighlightEntity
import com.lanmetra.esv.database.highlights.HighlightsDao
import com.lanmetra.esv.database.library.LibraryItemContentDao
import com.lanmetra.esv.database.library.LibraryItemDao
import com.lanmetra.esv.database.library.LibraryItemEntity
import com.lanmetra.esv.database.library.LibraryItemNoteEntity
import com.lanmetra.esv.database.library.LibraryItemResourceEntity
import com.lanmetra.esv.database.library.LibraryItemResourceRefEntity
import com.lanmetra.esv.database.notes.NoteRefsEntity
import com.lanmetra.esv.database.notes.NotesDao
import com.lanmetra.esv.database.notes.NotesEntity
import com.lanmetra.esv.database.playlists.PlaylistEntity
import com.lanmetra.esv.database.playlists.PlaylistGroupEntity
import com.lanmetra.esv.database.playlists.PlaylistInGroupEntity
import com.lanmetra.esv.database.playlists.PlaylistInThemeEntity
import com.lanmetra.esv.database.playlists.PlaylistThemeEntity
import com.lanmetra.esv.database.playlists.PlaylistThemeSectionEntity
import com.lanmetra.esv.database.playlists.PlaylistThemesInSectionEntity
import com.lanmetra.esv.database.playlists.PlaylistTrackEntity
import com.lanmetra.esv.database.playlists.PlaylistsDao
import com.lanmetra.esv.database.playlists.SuggestedPlaylistEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanDao
import com.lanmetra.esv.database.readingplans.ReadingPlanEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanEntryEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanEntryReadingEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaDao
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaFeaturedEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaPopularPlansEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaPopularTagsEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaStartedEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaSubtagsEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaTagsEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanProgressEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanProgressMetaEntity
import com.lanmetra.esv.database.readingplans.ReadingPlanSecondaryTagsEntity
import com.lanmetra.esv.database.readingplans.SuggestedReadingPlanEntity
import com.lanmetra.esv.database.searchhistory.SearchHistoryDao
import com.lanmetra.esv.database.searchhistory.SearchHistoryEntity
import com.lanmetra.esv.database.versehistory.VerseHistoryDao
import com.lanmetra.esv.database.versehistory.VerseHistoryEntity

/**
 * The app's Room database: user annotations, verse and search history, note conflicts, library items
 * and their study content, reading plans, playlists, audio voices and music artists.
 *
 * DAO reads and writes are blocking calls (Room 2.6.1 cannot read the Kotlin 2.4 metadata of
 * `Continuation`, so no DAO method suspends); they run on Dispatchers.IO, in the data sources or in
 * the DAO classes themselves. Flows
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
        LibraryItemEntity::class,
        LibraryItemNoteEntity::class,
        LibraryItemResourceEntity::class,
        LibraryItemResourceRefEntity::class,
        ReadingPlanEntity::class,
        ReadingPlanProgressEntity::class,
        ReadingPlanProgressMetaEntity::class,
        ReadingPlanEntryEntity::class,
        ReadingPlanEntryReadingEntity::class,
        ReadingPlanMetaStartedEntity::class,
        ReadingPlanMetaFeaturedEntity::class,
        ReadingPlanMetaPopularPlansEntity::class,
        SuggestedReadingPlanEntity::class,
        ReadingPlanMetaPopularTagsEntity::class,
        ReadingPlanMetaTagsEntity::class,
        ReadingPlanMetaSubtagsEntity::class,
        ReadingPlanSecondaryTagsEntity::class,
        PlaylistEntity::class,
        PlaylistTrackEntity::class,
        PlaylistThemeEntity::class,
        PlaylistInThemeEntity::class,
        PlaylistThemeSectionEntity::class,
        PlaylistThemesInSectionEntity::class,
        PlaylistGroupEntity::class,
        PlaylistInGroupEntity::class,
        SuggestedPlaylistEntity::class,
        AudioVoiceEntity::class,
        MusicArtistEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Registers the Instant, BibleRef and HighlightColor conversions for every entity and DAO here.
 * Their fields and query parameters can then use those types directly.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    // Room's generated getters create each DAO once per database and return that same object
    // afterwards. Callers can fetch a DAO on every use instead of caching it.
    abstract fun bookmarksDao(): BookmarksDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun highlightsDao(): HighlightsDao
    abstract fun notesDao(): NotesDao
    abstract fun verseHistoryDao(): VerseHistoryDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun conflictsDao(): ConflictsDao

    // The DAOs differ in style. The music and voice DAOs are abstract classes that wrap blocking
    // queries in suspend functions. The bookmarks DAO is an interface of plain blocking calls, and
    // Room throws if one of those runs on the main thread. Check each DAO before calling it from a
    // coroutine.
    abstract fun libraryItemDao(): LibraryItemDao
    abstract fun libraryItemContentDao(): LibraryItemContentDao
    abstract fun readingPlanDao(): ReadingPlanDao
    abstract fun readingPlanMetaDao(): ReadingPlanMetaDao
    abstract fun playlistsDao(): PlaylistsDao
    abstract fun audioVoicesDao(): AudioVoicesDao
    abstract fun musicArtistsDao(): MusicArtistsDao

    companion object {

        /**
         * The database file name on disk. Changing it opens a new, empty database instead of
         * renaming the old one.
         */
        private const val DATABASE_NAME = "esv-db"

        /**
         * Volatile so that a thread reading a non-null instance also sees it fully built, without
         * taking the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Only the first caller's context is passed to the builder; later calls ignore their
         * argument.
         */
        fun getInstance(context: Context): AppDatabase {
            // Fast path: after the first build, calls return without locking.
            return instance ?: synchronized(this) {
                // Checked again under the lock so that two threads racing on the first call build
                // only one database. The schema is version 1 and no migration or destructive
                // fallback is added here. Changing the entities therefore makes an existing
                // install's database fail to open until a migration is supplied.
                instance ?: Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
        }
    }
}
