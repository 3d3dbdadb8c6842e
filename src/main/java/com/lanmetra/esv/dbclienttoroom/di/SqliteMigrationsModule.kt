/*
 * Builds the SQLite-to-Room migration graph for Hilt at application scope. Every provider is
 * marked @Singleton in SingletonComponent, so the tracker, each migration, the migrator and each
 * data source are created once and then shared. The one DatabaseClient binding feeds six
 * data-source wrappers and also goes straight into the search history migration. The migrator then
 * receives seven migrations in a fixed argument order.
 */
package com.lanmetra.esv.dbclienttoroom.di

import android.content.Context

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.database.searchhistory.SearchHistoryDao
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclienttoroom.data.BookmarksSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.data.BookmarksSqliteDataSourceImpl
import com.lanmetra.esv.dbclienttoroom.data.FavoritesSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.data.FavoritesSqliteDataSourceImpl
import com.lanmetra.esv.dbclienttoroom.data.HighlightsSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.data.HighlightsSqliteDataSourceImpl
import com.lanmetra.esv.dbclienttoroom.data.NotesSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.data.NotesSqliteDataSourceImpl
import com.lanmetra.esv.dbclienttoroom.data.UserSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.data.UserSqliteDataSourceImpl
import com.lanmetra.esv.dbclienttoroom.data.VerseHistorySqliteDataSource
import com.lanmetra.esv.dbclienttoroom.data.VerseHistorySqliteDataSourceImpl
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTrackerImpl
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrator
import com.lanmetra.esv.dbclienttoroom.migrations.BookmarksRoomMigration
import com.lanmetra.esv.dbclienttoroom.migrations.FavoritesRoomMigration
import com.lanmetra.esv.dbclienttoroom.migrations.HighlightsRoomMigration
import com.lanmetra.esv.dbclienttoroom.migrations.NotesRoomMigration
import com.lanmetra.esv.dbclienttoroom.migrations.SearchHistoryRoomMigration
import com.lanmetra.esv.dbclienttoroom.migrations.UserToEncryptedStorageMigration
import com.lanmetra.esv.dbclienttoroom.migrations.VerseHistoryRoomMigration
import com.lanmetra.esv.user.data.EncryptedUserStorage

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SqliteMigrationsModule {

    @Provides
    @Singleton
    fun provideSqliteToRoomMigrationTracker(
        @ApplicationContext appContext: Context,
        crashReporter: CrashReporter
    ): SqliteToRoomMigrationTracker {
        // The tracker gets the application context, so this singleton is not tied to any one
        // screen. Both migrations built in this module take this same shared instance.
        return SqliteToRoomMigrationTrackerImpl(appContext, crashReporter)
    }

    @Provides
    @Singleton
    fun provideSearchHistoryMigration(
        dbClient: DatabaseClient,
        dao: SearchHistoryDao,
        migrationTracker: SqliteToRoomMigrationTracker
    ): SearchHistoryRoomMigration {
        // This is the only migration built here that reads DatabaseClient directly instead of
        // through one of the SqliteDataSource wrappers. It also receives SearchHistoryDao.
        return SearchHistoryRoomMigration(dbClient, dao, migrationTracker)
    }

    @Provides
    @Singleton
    fun provideUserMigration(
        sqliteDataSource: UserSqliteDataSource,
        encryptedStorage: EncryptedUserStorage,
        migrationTracker: SqliteToRoomMigrationTracker
    ): UserToEncryptedStorageMigration {
        // Its source side arrives as the UserSqliteDataSource interface, so it depends on
        // provideUserSqliteDataSource further down. Dagger resolves that by type, not by the order
        // of declarations in this module.
        return UserToEncryptedStorageMigration(sqliteDataSource, encryptedStorage, migrationTracker)
    }

    /**
     * The bookmarks, favorites, highlights, notes and verse history migrations are not built here.
     * Hilt must be able to construct them from other bindings, or this graph will not compile.
     * The migrator takes them as a vararg, in the order they run.
     */
    @Provides
    @Singleton
    fun provideSqliteToRoomMigrator(
        searchHistoryMigration: SearchHistoryRoomMigration,
        bookmarksMigration: BookmarksRoomMigration,
        favoritesMigration: FavoritesRoomMigration,
        highlightsMigration: HighlightsRoomMigration,
        notesMigration: NotesRoomMigration,
        verseHistoryMigration: VerseHistoryRoomMigration,
        userMigration: UserToEncryptedStorageMigration
    ): SqliteToRoomMigrator {
        // Arguments are passed by position, so reordering them here changes the sequence the
        // migrator receives. Because of @Singleton, later injections get this same migrator with
        // the same seven migration instances.
        return SqliteToRoomMigrator(
            searchHistoryMigration,
            bookmarksMigration,
            favoritesMigration,
            highlightsMigration,
            notesMigration,
            verseHistoryMigration,
            userMigration
        )
    }

    // SQLite Data Sources for Migrations
    @Provides
    @Singleton
    fun provideBookmarksSqliteDataSource(
        dbClient: DatabaseClient
    ): BookmarksSqliteDataSource {
        // Binds the interface to its implementation. The Impl has an @Inject constructor, but Hilt
        // cannot pick an implementation for an interface type without a binding like this.
        return BookmarksSqliteDataSourceImpl(dbClient)
    }

    @Provides
    @Singleton
    fun provideFavoritesSqliteDataSource(
        dbClient: DatabaseClient
    ): FavoritesSqliteDataSource {
        // Same binding pattern as bookmarks, and it wraps the same shared DatabaseClient.
        return FavoritesSqliteDataSourceImpl(dbClient)
    }

    @Provides
    @Singleton
    fun provideHighlightsSqliteDataSource(
        dbClient: DatabaseClient
    ): HighlightsSqliteDataSource {
        // Same binding pattern as bookmarks, and it wraps the same shared DatabaseClient.
        return HighlightsSqliteDataSourceImpl(dbClient)
    }

    @Provides
    @Singleton
    fun provideNotesSqliteDataSource(
        dbClient: DatabaseClient
    ): NotesSqliteDataSource {
        // Same binding pattern as bookmarks, and it wraps the same shared DatabaseClient.
        return NotesSqliteDataSourceImpl(dbClient)
    }

    @Provides
    @Singleton
    fun provideVerseHistorySqliteDataSource(
        dbClient: DatabaseClient
    ): VerseHistorySqliteDataSource {
        // Same binding pattern as bookmarks, and it wraps the same shared DatabaseClient.
        return VerseHistorySqliteDataSourceImpl(dbClient)
    }

    @Provides
    @Singleton
    fun provideUserSqliteDataSource(
        dbClient: DatabaseClient
    ): UserSqliteDataSource {
        // This binding is what provideUserMigration receives. Being a singleton, every read and
        // clear of the key goes through this one wrapper.
        return UserSqliteDataSourceImpl(dbClient)
    }
}
