/*
 * Draws the DAOs for bookmarks, favorites, highlights, notes, verse history and note conflicts
 * from the shared AppDatabase, then wraps each in a Room-backed data source behind its data-layer
 * interface. Dagger resolves each chain as AppDatabase, then DAO, then data source. Every provider
 * is scoped as a singleton, so all consumers of one interface share a single instance.
 */
package com.lanmetra.esv.di

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.bookmarks.BookmarksDao
import com.lanmetra.esv.database.bookmarks.BookmarksRoomDataSource
import com.lanmetra.esv.database.conflictresolution.ConflictsDao
import com.lanmetra.esv.database.conflictresolution.ConflictsRoomDataSource
import com.lanmetra.esv.database.favorites.FavoritesDao
import com.lanmetra.esv.database.favorites.FavoritesRoomDataSource
import com.lanmetra.esv.database.highlights.HighlightsDao
import com.lanmetra.esv.database.highlights.HighlightsRoomDataSource
import com.lanmetra.esv.database.notes.NotesDao
import com.lanmetra.esv.database.notes.NotesRoomDataSource
import com.lanmetra.esv.database.versehistory.VerseHistoryDao
import com.lanmetra.esv.database.versehistory.VerseHistoryRoomDataSource
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.sync.data.NotesConflictsDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Room stores of user annotations, verse history and note conflicts: their DAOs and the local
 * data sources they back. The database itself and the search history store are in DatabaseModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    /**
     * Each DAO provided here is the sole input of the matching data-source provider below, so
     * removing one breaks the graph for that store.
     */
    @Provides
    @Singleton
    fun provideBookmarksDao(db: AppDatabase): BookmarksDao = db.bookmarksDao()

    @Provides
    @Singleton
    fun provideFavoritesDao(db: AppDatabase): FavoritesDao = db.favoritesDao()

    @Provides
    @Singleton
    fun provideHighlightsDao(db: AppDatabase): HighlightsDao = db.highlightsDao()

    @Provides
    @Singleton
    fun provideNotesDao(db: AppDatabase): NotesDao = db.notesDao()

    /**
     * Verse history lives in the same database as the annotations and is reached through its own
     * DAO.
     */
    @Provides
    @Singleton
    fun provideVerseHistoryDao(db: AppDatabase): VerseHistoryDao = db.verseHistoryDao()

    @Provides
    @Singleton
    fun provideConflictsDao(db: AppDatabase): ConflictsDao = db.conflictsDao()

    /**
     * Consumers depend on the interface, so a store's implementation can be swapped by changing
     * only the class built here.
     */
    @Provides
    @Singleton
    fun provideBookmarksLocalDataSource(dao: BookmarksDao): BookmarksLocalDataSource =
        BookmarksRoomDataSource(dao)

    @Provides
    @Singleton
    fun provideFavoritesLocalDataSource(dao: FavoritesDao): FavoritesLocalDataSource =
        FavoritesRoomDataSource(dao)

    @Provides
    @Singleton
    fun provideHighlightsLocalDataSource(dao: HighlightsDao): HighlightsLocalDataSource =
        HighlightsRoomDataSource(dao)

    @Provides
    @Singleton
    fun provideNotesLocalDataSource(dao: NotesDao): NotesLocalDataSource =
        NotesRoomDataSource(dao)

    @Provides
    @Singleton
    fun provideVerseHistoryLocalDataSource(dao: VerseHistoryDao): VerseHistoryLocalDataSource =
        VerseHistoryRoomDataSource(dao)

    /**
     * The conflicts store is exposed under the sync package's NotesConflictsDataSource type, so
     * code injects it by that type.
     */
    @Provides
    @Singleton
    fun provideNotesConflictsDataSource(dao: ConflictsDao): NotesConflictsDataSource =
        ConflictsRoomDataSource(dao)
}
