/*
 * Implements both features' migration-check interfaces in one class, so each feature depends only
 * on its own interface while the answer comes from the realmtoroom use cases.
 */
package com.lanmetra.esv.realmtoroom.interfacing

import com.lanmetra.esv.library.migration.LibraryMigrationChecker
import com.lanmetra.esv.readingplans.migration.ReadingPlansMigrationChecker
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase
import javax.inject.Inject

/**
 * Answers the library and reading-plan features' "is Realm data still to be migrated" question
 * from the Realm-to-Room migration's own checks.
 */
class RealmMigrationCheckerImpl @Inject constructor(
    private val needsLibraryDataMigration: NeedsRealmLibraryDataMigrationUseCase,
    private val needsReadingPlansDataMigration: NeedsRealmReadingPlansDataMigrationUseCase,
) : LibraryMigrationChecker, ReadingPlansMigrationChecker {

    /**
     * Each call runs the use case again; no answer is kept between calls.
     */
    override suspend fun needsLibraryMigration(): Boolean = needsLibraryDataMigration()

    override suspend fun needsReadingPlansMigration(): Boolean = needsReadingPlansDataMigration()
}
