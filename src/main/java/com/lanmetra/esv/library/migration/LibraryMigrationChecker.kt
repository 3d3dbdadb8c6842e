/*
 * A suspending check that reports whether the library needs migration.
 */
package com.lanmetra.esv.library.migration

interface LibraryMigrationChecker {
    suspend fun needsLibraryMigration(): Boolean
}
