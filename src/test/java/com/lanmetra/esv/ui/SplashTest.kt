/*
 * Checks the splash's migration on a first run. The test puts a search-history row in the legacy
 * SQLite store, with the tutorial already completed, then launches the app and waits for the nav
 * host to reach the Bible screen. It then waits for the unique work the splash queued to finish,
 * and expects the row to be in Room's search history and gone from the legacy table.
 */
package com.lanmetra.esv.ui

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.lanmetra.esv.ESVApplication
import com.lanmetra.esv.R
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.searchhistory.SearchHistoryRoomDataSource
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.settings.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first-run splash over the Bible screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val app = StartedApp()

    private val context = ApplicationProvider.getApplicationContext<ESVApplication>()

    @Test
    fun theSplashRunsTheMigrationsThenGoesBackToTheBibleScreen() = runBlocking {
        // Without this, the Bible screen would open the tutorial, and the wait for bibleFragment
        // would run out after 10 s.
        Settings(context).markTutorialCompleted()
        val dbClient = DatabaseClient(context)
        dbClient.addSearchHistory("grace", "2024-01-15 10:20:30")

        val activity = app.launch()
        app.waitForDestination(R.id.bibleFragment)
        assertEquals(true, activity.viewModel.splashDone.value)

        // The search history went to Room through the job the splash queued.
        val work = WorkManager.getInstance(context)
        // The migration runs under WorkManager, away from the main thread, so the main looper is
        // run in rounds until the single entry of the unique work reaches a finished state;
        // singleOrNull counts no entry, or several, as not yet.
        app.idleUntil { work.getWorkInfosForUniqueWork("migrate_sqlite_work").get().singleOrNull()?.state?.isFinished == true }
        val history = SearchHistoryRoomDataSource(AppDatabase.getInstance(context).searchHistoryDao())
        assertEquals(listOf("grace"), history.getSearchHistory(10).map { it.search })
        assertTrue(dbClient.getSearchHistorys(null).isEmpty())
    }
}
