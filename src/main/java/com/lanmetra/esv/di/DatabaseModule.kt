/*
 * Builds the Room database and everything taken from it. A single AppDatabase supplies every DAO,
 * and those DAOs are wrapped in Room-backed local data sources exposed through their interfaces.
 * Two migration chains are assembled. One is a search-history migration built from DatabaseClient
 * and the search history DAO, recorded by SqliteToRoomMigrationTracker. The other is made of
 * library and reading-plan migrations grouped under RealmToRoomMigrator and recorded by one
 * RealmToRoomMigrationTracker. Both migration checker interfaces are served by
 * RealmMigrationCheckerImpl, built from the same two use cases.
 */
package com.lanmetra.esv.di

import android.content.Context
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.data.migrations.sqlite.SearchHistoryRoomMigration
import com.lanmetra.esv.data.migrations.sqlite.SqliteToRoomMigrationTracker
import com.lanmetra.esv.data.migrations.sqlite.SqliteToRoomMigrator
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.audio.voices.AudioVoicesDao
import com.lanmetra.esv.database.library.LibraryItemContentDao
import com.lanmetra.esv.database.library.LibraryItemDao
import com.lanmetra.esv.database.library.LibraryRoomDataSource
import com.lanmetra.esv.database.readingplans.ReadingPlanDao
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaDao
import com.lanmetra.esv.database.readingplans.ReadingPlanRoomDataSource
import com.lanmetra.esv.database.searchhistory.SearchHistoryDao
import com.lanmetra.esv.database.searchhistory.SearchHistoryRoomDataSource
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.library.data.LibraryLocalDataSource
import com.lanmetra.esv.library.domain.interactor.CopyRealmLibraryDataUseCase
import com.lanmetra.esv.library.migration.LibraryMigrationChecker
import com.lanmetra.esv.readingplans.data.ReadingPlanLocalDataSource
import com.lanmetra.esv.readingplans.domain.interactor.CopyReadingPlansFromRealmUseCase
import com.lanmetra.esv.readingplans.migration.ReadingPlansMigrationChecker
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realmtoroom.domain.DeleteRealmLibraryDataUseCase
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase
import com.lanmetra.esv.realmtoroom.interfacing.RealmMigrationCheckerImpl
import com.lanmetra.esv.realmtoroom.migration.LibraryRealmToRoomMigration
import com.lanmetra.esv.realmtoroom.migration.ReadingPlansRealmToRoomMigration
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator
import com.lanmetra.esv.search.data.BibleVerseDataSource
import com.lanmetra.esv.search.data.BibleVerseXmlResDataSource
import com.lanmetra.esv.search.data.SearchHistoryLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Scoping this provider means Hilt calls AppDatabase.getInstance only once for the singleton
     * component and reuses the result for every DAO provider below.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context,
    ): AppDatabase =
        AppDatabase.getInstance(appContext)

    /**
     * Unlike the other DAO providers this one is unscoped, so each injection calls
     * db.audioVoicesDao() again. The database behind it is still the single scoped instance.
     */
    @Provides
    fun provideAudioVoicesDao(
        db: AppDatabase,
    ): AudioVoicesDao =
        db.audioVoicesDao()

    @Provides
    @Singleton
    fun provideSearchHistoryDao(
        db: AppDatabase,
    ): SearchHistoryDao =
        db.searchHistoryDao()

    @Provides
    @Singleton
    fun provideLibraryItemDao(
        db: AppDatabase,
    ): LibraryItemDao =
        db.libraryItemDao()

    @Provides
    @Singleton
    fun provideLibraryItemContentDao(
        db: AppDatabase,
    ): LibraryItemContentDao =
        db.libraryItemContentDao()

    /**
     * Both DAOs come from the same AppDatabase. Callers depend only on LibraryLocalDataSource, so
     * changing the storage means changing this provider alone.
     */
    @Provides
    @Singleton
    fun provideLibraryLocalDataSource(
        libraryItemDao: LibraryItemDao,
        libraryItemContentDao: LibraryItemContentDao,
    ): LibraryLocalDataSource =
        LibraryRoomDataSource(
            libraryItemDao = libraryItemDao, libraryItemContentDao = libraryItemContentDao
        )

    @Provides
    @Singleton
    fun provideReadingPlanDao(
        db: AppDatabase,
    ): ReadingPlanDao =
        db.readingPlanDao()

    @Provides
    @Singleton
    fun provideReadingPlanMetaDao(
        db: AppDatabase,
    ): ReadingPlanMetaDao =
        db.readingPlanMetaDao()

    /**
     * Reading plans and their metadata come from separate DAOs, and both are handed to one data
     * source.
     */
    @Provides
    @Singleton
    fun provideReadingPlanLocalDataSource(
        dao: ReadingPlanDao,
        metaDao: ReadingPlanMetaDao,
    ): ReadingPlanLocalDataSource =
        ReadingPlanRoomDataSource(
            dao = dao,
            metaDao = metaDao,
        )

    @Provides
    @Singleton
    fun provideSearchHistoryLocalDataSource(
        searchHistoryDao: SearchHistoryDao,
    ): SearchHistoryLocalDataSource =
        SearchHistoryRoomDataSource(
            searchHistoryDao = searchHistoryDao,
        )

    /**
     * CrashReporter is not provided in this module; it must be bound elsewhere in the singleton
     * component.
     */
    @Singleton
    @Provides
    fun provideSqliteToRoomMigrationTracker(
        @ApplicationContext appContext: Context,
        crashReporter: CrashReporter,
    ): SqliteToRoomMigrationTracker =
        SqliteToRoomMigrationTracker(
            appContext = appContext,
            crashReporter = crashReporter,
        )

    /**
     * Takes both the DatabaseClient and the Room search-history DAO, the only provider here that
     * needs both storage clients.
     */
    @Singleton
    @Provides
    fun provideSearchHistoryMigration(
        dbClient: DatabaseClient,
        dao: SearchHistoryDao,
        migrationTracker: SqliteToRoomMigrationTracker,
    ): SearchHistoryRoomMigration =
        SearchHistoryRoomMigration(
            dbClient = dbClient,
            dao = dao,
            migrationTracker = migrationTracker,
        )

    /**
     * The search-history migration is passed positionally as the migrator's only argument.
     */
    @Singleton
    @Provides
    fun provideSqliteToRoomMigrator(
        searchHistoryMigration: SearchHistoryRoomMigration,
    ): SqliteToRoomMigrator =
        SqliteToRoomMigrator(
            searchHistoryMigration,
        )

    /**
     * This binding and the next are separate singletons, so LibraryMigrationChecker and
     * ReadingPlansMigrationChecker are two distinct RealmMigrationCheckerImpl objects, though they
     * receive the same use cases.
     */
    @Singleton
    @Provides
    fun provideLibraryMigrationChecker(
        needsLibraryMigration: NeedsRealmLibraryDataMigrationUseCase,
        needsReadingPlansMigration: NeedsRealmReadingPlansDataMigrationUseCase,
    ): LibraryMigrationChecker =
        RealmMigrationCheckerImpl(
            needsLibraryDataMigration = needsLibraryMigration,
            needsReadingPlansDataMigration = needsReadingPlansMigration,
        )

    @Singleton
    @Provides
    fun provideReadingPlansMigrationInterface(
        needsLibraryMigration: NeedsRealmLibraryDataMigrationUseCase,
        needsReadingPlansMigration: NeedsRealmReadingPlansDataMigrationUseCase,
    ): ReadingPlansMigrationChecker =
        RealmMigrationCheckerImpl(
            needsLibraryDataMigration = needsLibraryMigration,
            needsReadingPlansDataMigration = needsReadingPlansMigration,
        )

    /**
     * Being a singleton, one tracker instance is shared by both Realm migrations below.
     */
    @Singleton
    @Provides
    fun provideRealmToRoomMigrationTracker(
        @ApplicationContext appContext: Context, crashReporter: CrashReporter,
    ): RealmToRoomMigrationTracker =
        RealmToRoomMigrationTracker(
            appContext = appContext,
            crashReporter = crashReporter,
        )

    /**
     * Only the library migration gets a delete use case; the reading-plans migration below
     * receives just a copy use case and the tracker.
     */
    @Singleton
    @Provides
    fun provideLibraryRealmToRoomMigration(
        deleteRealmLibraryData: DeleteRealmLibraryDataUseCase,
        copyRealmLibraryData: CopyRealmLibraryDataUseCase,
        migrationTracker: RealmToRoomMigrationTracker,
    ): LibraryRealmToRoomMigration =
        LibraryRealmToRoomMigration(
            deleteRealmLibraryData = deleteRealmLibraryData,
            copyRealmLibraryData = copyRealmLibraryData,
            migrationTracker = migrationTracker,
        )

    @Singleton
    @Provides
    fun provideReadingPlansRealmToRoomMigration(
        copyReadingPlansFromRealm: CopyReadingPlansFromRealmUseCase,
        migrationTracker: RealmToRoomMigrationTracker,
    ): ReadingPlansRealmToRoomMigration =
        ReadingPlansRealmToRoomMigration(
            copyReadingPlansFromRealm = copyReadingPlansFromRealm,
            migrationTracker = migrationTracker,
        )

    /**
     * The two migrations are passed positionally, library first and reading plans second, so their
     * order here is the order the constructor receives them.
     */
    @Singleton
    @Provides
    fun provideRealmToRoomMigrator(
        libraryMigration: LibraryRealmToRoomMigration,
        readingPlansMigration: ReadingPlansRealmToRoomMigration,
    ): RealmToRoomMigrator =
        RealmToRoomMigrator(
            libraryMigration,
            readingPlansMigration,
        )

    /**
     * The verse source is built with the application context, so it holds no activity.
     */
    @Provides
    @Singleton
    fun provideBibleVerseDataSource(
        @ApplicationContext context: Context,
    ): BibleVerseDataSource =
        BibleVerseXmlResDataSource(context)

    /**
     * RealmHelper is created once with the application context and shared by everything that
     * injects it.
     */
    @Provides
    @Singleton
    fun provideRealmHelper(
        @ApplicationContext context: Context,
    ): RealmHelper =
        RealmHelper(context)
}
