/*
 * Reports whether stored library data still needs migrating, by suspending on the migration
 * checker's answer.
 */
package com.lanmetra.esv.library.domain.interactor

import com.lanmetra.esv.library.migration.LibraryMigrationChecker
import javax.inject.Inject

class NeedsRealmLibraryDataMigrationUseCase @Inject constructor(
        private val migrationChecker: LibraryMigrationChecker
) {

    suspend operator fun invoke(): Boolean
            = migrationChecker.needsLibraryMigration()
}
