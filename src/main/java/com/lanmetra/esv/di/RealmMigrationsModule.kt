/*
 * Wires the Realm-to-Room migration pieces as app-wide singletons. The two checker bindings each
 * build their own RealmMigrationCheckerImpl from the same two needs-migration use cases, so
 * library and reading-plans code query the same state through different interfaces. Both per-area
 * migrations receive the one shared tracker, and the migrator is built from those two migrations,
 * so injecting RealmToRoomMigrator resolves the whole chain.
 */
package com.lanmetra.esv.di

import android.content.Context
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.library.domain.interactor.CopyRealmLibraryDataUseCase
import com.lanmetra.esv.library.migration.LibraryMigrationChecker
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
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for realmToRoom migrations in legacy library and reading plans code.
 */
@Module
@InstallIn(SingletonComponent::class)
object RealmMigrationsModule {

    /**
     * Scoped to the singleton component, so the app holds one RealmHelper, bound to the
     * application context rather than to any screen.
     */
    @Provides
    @Singleton
    fun provideRealmHelper(
        @ApplicationContext context: Context
    ): RealmHelper {
        return RealmHelper(context)
    }
    
    @Provides
    @Singleton
    fun provideLibraryMigrationChecker(
        needsLibraryMigration: NeedsRealmLibraryDataMigrationUseCase,
        needsReadingPlansMigration: NeedsRealmReadingPlansDataMigrationUseCase
    ): LibraryMigrationChecker {
        return RealmMigrationCheckerImpl(needsLibraryMigration, needsReadingPlansMigration)
    }

    @Provides
    @Singleton
    fun provideReadingPlansMigrationInterface(
        needsLibraryMigration: NeedsRealmLibraryDataMigrationUseCase,
        needsReadingPlansMigration: NeedsRealmReadingPlansDataMigrationUseCase
    ): ReadingPlansMigrationChecker {
        // Same arguments as the library checker but a separate binding, so this is a second
        // RealmMigrationCheckerImpl instance, not the one returned above.
        return RealmMigrationCheckerImpl(needsLibraryMigration, needsReadingPlansMigration)
    }
    
    // ===== Realm to Room Migration Components =====

    @Provides
    @Singleton
    fun provideRealmToRoomMigrationTracker(
        @ApplicationContext appContext: Context,
        crashReporter: CrashReporter
    ): RealmToRoomMigrationTracker {
        // Because this is a singleton, the one tracker is passed to both the library and the
        // reading-plans migrations below.
        return RealmToRoomMigrationTracker(appContext, crashReporter)
    }

    @Provides
    @Singleton
    fun provideLibraryRealmToRoomMigration(
        deleteRealmLibraryData: DeleteRealmLibraryDataUseCase,
        copyRealmLibraryData: CopyRealmLibraryDataUseCase,
        migrationTracker: RealmToRoomMigrationTracker
    ): LibraryRealmToRoomMigration {
        // The library migration gets a delete step as well as a copy step; the reading-plans
        // migration below gets only a copy step.
        return LibraryRealmToRoomMigration(deleteRealmLibraryData, copyRealmLibraryData, migrationTracker)
    }
    
    @Provides
    @Singleton
    fun provideReadingPlansRealmToRoomMigration(
        copyReadingPlansFromRealm: CopyReadingPlansFromRealmUseCase,
        migrationTracker: RealmToRoomMigrationTracker
    ): ReadingPlansRealmToRoomMigration {
        return ReadingPlansRealmToRoomMigration(copyReadingPlansFromRealm, migrationTracker)
    }

    @Provides
    @Singleton
    fun provideRealmToRoomMigrator(
        libraryMigration: LibraryRealmToRoomMigration,
        readingPlansMigration: ReadingPlansRealmToRoomMigration
    ): RealmToRoomMigrator {
        // Depends on both migrations, so Hilt builds them, and through them the tracker, before
        // the migrator.
        return RealmToRoomMigrator(libraryMigration, readingPlansMigration)
    }
}
