/*
 * Passes through the migration checker's answer on whether reading plans data needs migrating; the
 * class is open, so it may be subclassed.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.migration.ReadingPlansMigrationChecker
import javax.inject.Inject

open class NeedsRealmReadingPlansDataMigrationUseCase @Inject constructor(
    private val migrationChecker: ReadingPlansMigrationChecker,
) {
    suspend operator fun invoke(): Boolean {
        return migrationChecker.needsReadingPlansMigration()
    }
}
