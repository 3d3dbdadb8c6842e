/*
 * Drives Migrator with two recording migrations to pin how MigrationTracker statuses gate the
 * work. A COMPLETED migration is skipped, and a pending one runs migration() then cleanup() and
 * becomes COMPLETED. A throwing one gets no cleanup, becomes FAILED, reaches onMigrationFailure
 * with its type and the thrown exception as cause, and runs again on a later migrate(). Config
 * makes Robolectric build a plain Application rather than the manifest's application class.
 */
package com.telvebex.migrations

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigratorTest {
    private enum class Type { FIRST, SECOND }

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private class Tracker(context: Application) : MigrationTracker<Type>(context) {
        val failures = mutableListOf<MigrationFailedException>()
        override fun onMigrationFailure(e: MigrationFailedException) {
            failures += e
        }
    }

    /**
     * steps records the calls in order; error is a var so a test can clear it and let a retry
     * succeed.
     */
    private class Recording(override val type: Type, tracker: Tracker, var error: Exception? = null) : Migration<Type>(tracker) {
        val steps = mutableListOf<String>()
        override suspend fun migration() {
            steps += "migration"
            error?.let { throw it }
        }

        override suspend fun cleanup() {
            steps += "cleanup"
        }
    }

    @Test
    fun runsPendingMigrationsOnceAndSkipsCompletedOnes() = runBlocking {
        val tracker = Tracker(context)
        // Marks FIRST done before any run, so its migration is never called.
        tracker.forceMigrationStatus(Type.FIRST, MigrationStatus.COMPLETED)
        val first = Recording(Type.FIRST, tracker)
        val second = Recording(Type.SECOND, tracker)

        Migrator(first, second).migrate()
        // The second run finds both completed, so each step is recorded only once.
        Migrator(first, second).migrate()

        assertEquals(emptyList<String>(), first.steps)
        assertEquals(listOf("migration", "cleanup"), second.steps)
        // The status outlives the tracker that wrote it.
        assertEquals(MigrationStatus.COMPLETED, Tracker(context).getMigrationStatus(Type.SECOND))
    }

    @Test
    fun aFailingMigrationIsReportedNotCompletedAndRetried() = runBlocking {
        val tracker = Tracker(context)
        val error = IllegalStateException("broken row")
        val failing = Recording(Type.FIRST, tracker, error)
        val next = Recording(Type.SECOND, tracker)

        Migrator(failing, next).migrate()

        assertEquals(listOf("migration"), failing.steps)
        assertEquals(MigrationStatus.FAILED, tracker.getMigrationStatus(Type.FIRST))
        assertEquals(Type.FIRST, tracker.failures.single().type)
        assertSame(error, tracker.failures.single().cause)
        // The failure does not stop the migrations after it.
        assertEquals(MigrationStatus.COMPLETED, tracker.getMigrationStatus(Type.SECOND))

        failing.error = null
        // Only the failed migration is passed in. A FAILED status does not count as done, so it
        // runs again and its steps append to the earlier list.
        Migrator(failing).migrate()
        assertEquals(listOf("migration", "migration", "cleanup"), failing.steps)
        assertEquals(MigrationStatus.COMPLETED, tracker.getMigrationStatus(Type.FIRST))
    }
}
