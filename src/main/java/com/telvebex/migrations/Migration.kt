/*
 * Base for a one-time data move whose progress is stored in a MigrationTracker under its type.
 * Subclasses supply the move and the cleanup, and migrate runs them in order and records the
 * status.
 */
package com.telvebex.migrations

import kotlin.coroutines.cancellation.CancellationException

/**
 * One data migration, identified by [type] in its [migrationTracker].
 */
abstract class Migration<E : Enum<E>>(
    private val migrationTracker: MigrationTracker<E>
) {
    abstract val type: E

    /** Moves the data to its new home. */
    protected abstract suspend fun migration()

    /** Removes the old data; runs only after [migration] succeeded. */
    protected abstract suspend fun cleanup()

    /**
     * Runs [migration] then [cleanup] unless this migration is already COMPLETED, and marks it
     * COMPLETED only when both succeed. A failure is marked FAILED and handed to the tracker, so
     * the migration runs again next time.
     */
    suspend fun migrate() {
        if (migrationTracker.getMigrationStatus(type) == MigrationStatus.COMPLETED) return
        try {
            migration()
            // Cleanup comes second, so the old data goes only once the new copy exists. If cleanup
            // throws, the migration is marked FAILED and both steps run again.
            cleanup()
            migrationTracker.forceMigrationStatus(type, MigrationStatus.COMPLETED)
        } catch (e: CancellationException) {
            // Cancellation leaves the stored status untouched, so a cancelled migration runs again
            // later.
            throw e
        } catch (e: Exception) {
            migrationTracker.forceMigrationStatus(type, MigrationStatus.FAILED)
            migrationTracker.onMigrationFailure(MigrationFailedException(type, e))
        }
    }
}
