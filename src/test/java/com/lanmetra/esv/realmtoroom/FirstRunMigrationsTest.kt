/*
 * Runs the first-run migrations end to end under Robolectric. Legacy rows go in through
 * DatabaseClient, and Realm library and plan data go in through RealmHelper configs. The SQLite
 * and Realm workers then run on the app's WorkManager, and the results are read from the app's
 * Room database. The same RealmHelper, DatabaseClient and migration tracker back every test, so
 * tracker statuses and legacy rows carry over between tests, and each test sets what it relies on.
 * Other tests build the need-migration checker and the library migration by hand to check the
 * tracker rules and what a failed copy leaves behind.
 */
package com.lanmetra.esv.realmtoroom

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanmetra.esv.ESVApplication
import com.lanmetra.esv.data.migrations.sqlite.MigrateSqliteDataUseCase
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.library.LibraryRoomDataSource
import com.lanmetra.esv.database.readingplans.ReadingPlanRoomDataSource
import com.lanmetra.esv.database.searchhistory.SearchHistoryRoomDataSource
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.server.LibraryItem as LegacyLibraryItem
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.CopyRealmLibraryDataUseCase
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlansFromRealmUseCase
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryRef
import com.lanmetra.esv.realm.models.LibraryResource
import com.lanmetra.esv.realm.models.ReadingPlan as RealmReadingPlan
import com.lanmetra.esv.realmtoroom.domain.DeleteRealmLibraryDataUseCase
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase
import com.lanmetra.esv.realmtoroom.interfacing.RealmMigrationCheckerImpl
import com.lanmetra.esv.realmtoroom.migration.LibraryRealmToRoomMigration
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationType.LIBRARY
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationType.READING_PLANS
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator
import com.lanmetra.esv.realmtoroom.work.MigrateRealmDataWorker
import com.lanmetra.esv.search.domain.SearchHistoryItem
import com.lanmetra.esv.utils.TimeHelper
import com.telvebex.logging.CrashReporter
import com.telvebex.migrations.MigrationStatus
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.lanmetra.esv.library.data.LibraryRemoteDataSource

/**
 * The first-run moves of Realm library content and reading plans and of the legacy SQLite
 * search history into Room, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunMigrationsTest {
    private val app = ApplicationProvider.getApplicationContext<ESVApplication>()
    private val realmHelper = RealmHelper(app)
    private val dbClient = DatabaseClient(app)
    /**
     * This tracker is built apart from the trackers the workers get, yet the first test reads
     * their COMPLETED statuses through it, so statuses outlive any one instance.
     */
    private val tracker = RealmToRoomMigrationTracker(app, CrashReporter())

    @Before
    fun clearRealmPlans() {
        // The Realm stand-in keeps its stores for the whole test run; other tests write plans too.
        Realm.getInstance(realmHelper.getRealmReadingPlanConfig())
            .executeTransaction { it.delete(RealmReadingPlan::class.java) }
    }

    @Test
    fun firstRunMovesRealmLibraryAndPlansAndSqliteSearchHistoryIntoRoom() = runBlocking {
        dbClient.addLibraryItemList(listOf(LegacyLibraryItem(0, "Study Bible_3", "sbible_study", "/covers/sb.jpg", "")))
        dbClient.addSearchHistory("grace", "2024-01-15 10:20:30")
        dbClient.addSearchHistory("faith", "2024-01-16 08:00:00")
        // The file is created with the kind suffix, so the lookup by sbible renames it before the
        // Realm opens.
        File(app.filesDir, "library_sbible_study.realm").createNewFile()
        Realm.getInstance(realmHelper.findConfigForLibraryItem("sbible")!!).executeTransaction { realm ->
            realm.copyToRealm(LibraryNote().apply { content = "In the beginning"; start_ref = "01001001"; end_ref = "01001002" })
            realm.copyToRealm(LibraryResource().apply {
                slug = "intro"; group = "Introductions"; name = "Genesis"; order = 1
                resource_type = "article"; content = "<p>Intro</p>"
                refs = RealmList<LibraryRef>().apply { add(LibraryRef().apply { start_ref = "01001001"; end_ref = "01050026" }) }
            })
        }
        // The start date is kept as an Instant so it can be compared exactly with the migrated
        // started date.
        val started = TimeHelper.parseZonelessTimestamp("2024-02-01 00:00:00")
        Realm.getInstance(realmHelper.getRealmReadingPlanConfig()).executeTransaction { realm ->
            realm.copyToRealm(RealmReadingPlan().apply {
                slug = "gospels"; name = "Gospels"; duration = "90 days"; publish_date = "2020-01-01 00:00:00"
                progression_start_date = Date.from(started)
                // Progress is stored as JSON with day keys as strings; Room is expected to hold
                // them as Int keys mapping to the same lists.
                progression_progress = """{"1":[0,1],"2":[0]}"""
            })
        }

        // As the splash starts them, on the WorkManager the app configures (workers built by Hilt).
        val workManager = WorkManager.getInstance(app)
        // Enqueues unique work named migrate_sqlite_work, which the lookup below finds by name;
        // the Realm worker is enqueued directly.
        MigrateSqliteDataUseCase(workManager)()
        val realmWork = MigrateRealmDataWorker.createRequest()
        workManager.enqueue(realmWork)
        // Both works must reach SUCCEEDED before Room is read, and each wait runs the paused main
        // looper.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(realmWork.id))
        val sqliteWork = workManager.getWorkInfosForUniqueWork("migrate_sqlite_work").get().single().id
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(sqliteWork))

        // This is the app's own database instance, the one the workers wrote to, not an in-memory
        // one.
        val db = AppDatabase.getInstance(app)
        val library = LibraryRoomDataSource(db.libraryItemDao(), db.libraryItemContentDao())
        assertEquals(
            listOf(LibraryItem("sbible", "Study Bible", "", "study", 3, "file:///covers/sb.jpg", true, true, "")),
            library.getLibraryItems()
        )
        assertEquals(listOf("In the beginning"), library.getNotes("sbible").map { it.content })
        val resource = library.getResource("sbible", "intro")!!
        // The ref's end verse survives the copy as a verse id.
        assertEquals("Genesis" to "01050026", resource.name to resource.refs.single().endRef.verseId)

        val plans = ReadingPlanRoomDataSource(db.readingPlanDao(), db.readingPlanMetaDao())
        val plan = plans.getReadingPlan("gospels")!!
        val progress = plans.getReadingPlanProgress(plan)!!
        assertEquals(mapOf(1 to listOf(0, 1), 2 to listOf(0)), progress.progress)
        assertEquals(started, progress.startedDate)

        // The newest search comes first, with the zoneless timestamps turned into epoch
        // milliseconds.
        assertEquals(
            listOf(
                SearchHistoryItem("faith", TimeHelper.parseZonelessTimestamp("2024-01-16 08:00:00").toEpochMilli()),
                SearchHistoryItem("grace", TimeHelper.parseZonelessTimestamp("2024-01-15 10:20:30").toEpochMilli()),
            ),
            SearchHistoryRoomDataSource(db.searchHistoryDao()).getSearchHistory(10)
        )

        // The sources are emptied after the copies; both Realm checks now answer from the tracker.
        assertTrue(dbClient.getSearchHistorys(null).isEmpty())
        assertTrue(dbClient.getLegacyLibraryItems().isEmpty())
        // Looked up by slug again: the file already has its plain name, and the copied notes and
        // resources have been deleted from it.
        val libraryRealm = Realm.getInstance(realmHelper.findConfigForLibraryItem("sbible")!!)
        assertTrue(libraryRealm.where(LibraryNote::class.java).findAll().isEmpty())
        assertTrue(libraryRealm.where(LibraryResource::class.java).findAll().isEmpty())
        assertEquals(MigrationStatus.COMPLETED, tracker.getMigrationStatus(LIBRARY))
        assertEquals(MigrationStatus.COMPLETED, tracker.getMigrationStatus(READING_PLANS))
    }

    @Test
    fun needsMigrationChecksAskTheTrackerFirstThenTheLegacyStores() = runBlocking {
        // Each check consults the tracker first and then its legacy store: the library check reads
        // the legacy library rows, and the plans check reads the plans from Realm.
        val checker = RealmMigrationCheckerImpl(
            NeedsRealmLibraryDataMigrationUseCase(tracker, dbClient),
            NeedsRealmReadingPlansDataMigrationUseCase(tracker, GetReadingPlansFromRealmUseCase(realmHelper)),
        )

        // Data left in the legacy stores: still to migrate.
        dbClient.addLibraryItemList(listOf(LegacyLibraryItem(0, "Commentary_1", "comm_commentary", "/c.jpg", "")))
        Realm.getInstance(realmHelper.getRealmReadingPlanConfig()).executeTransaction { realm ->
            realm.copyToRealm(RealmReadingPlan().apply { slug = "psalms"; publish_date = "2020-01-01 00:00:00" })
        }
        assertTrue(checker.needsLibraryMigration())
        assertTrue(checker.needsReadingPlansMigration())

        // A completed migration is not asked again, whatever the stores still hold.
        tracker.forceMigrationStatus(LIBRARY, MigrationStatus.COMPLETED)
        tracker.forceMigrationStatus(READING_PLANS, MigrationStatus.COMPLETED)
        assertFalse(checker.needsLibraryMigration())
        assertFalse(checker.needsReadingPlansMigration())

        // Nothing left to migrate: the answer is no, and it is recorded as completed.
        dbClient.deleteLegacyLibraryItems()
        // Reuses the @Before step to empty the Realm plan store partway through the test.
        clearRealmPlans()
        // FAILED and NOT_STARTED both lead to a fresh look at the stores, which are now empty.
        tracker.forceMigrationStatus(LIBRARY, MigrationStatus.FAILED)
        tracker.forceMigrationStatus(READING_PLANS, MigrationStatus.NOT_STARTED)
        assertFalse(checker.needsLibraryMigration())
        assertFalse(checker.needsReadingPlansMigration())
        assertEquals(MigrationStatus.COMPLETED, tracker.getMigrationStatus(LIBRARY))
        assertEquals(MigrationStatus.COMPLETED, tracker.getMigrationStatus(READING_PLANS))
    }

    @Test
    fun aFailedLibraryCopyKeepsTheRealmDataAndTheLegacyRows() = runBlocking {
        dbClient.addLibraryItemList(listOf(LegacyLibraryItem(0, "Devotional_2", "broken_devotional", "/d.jpg", "")))
        File(app.filesDir, "library_broken.realm").createNewFile()
        // library_broken.realm already has the plain name, so the lookup finds it as it is.
        val config = realmHelper.findConfigForLibraryItem("broken")!!
        Realm.getInstance(config).executeTransaction { realm ->
            realm.copyToRealm(LibraryNote().apply { content = "Day 1"; start_ref = "not-a-verse"; end_ref = "01001001" })
        }
        // An in-memory Room keeps the app's database out of this test, and it is closed at the
        // end.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        // Built by hand from a delete use case, a copy use case that writes into the in-memory
        // Room, and the shared tracker.
        val migration = LibraryRealmToRoomMigration(
            DeleteRealmLibraryDataUseCase(realmHelper, dbClient),
            CopyRealmLibraryDataUseCase(
                realmHelper, dbClient, LibraryRepository(LibraryRoomDataSource(db.libraryItemDao(), db.libraryItemContentDao()), noServer)
            ),
            tracker,
        )

        RealmToRoomMigrator(migration).migrate()

        // After the failed copy, the legacy row and the Realm note are both still in place.
        assertEquals(MigrationStatus.FAILED, tracker.getMigrationStatus(LIBRARY))
        assertEquals(listOf("broken"), dbClient.getLegacyLibraryItems().map { it.slug })
        assertEquals(1, Realm.getInstance(config).where(LibraryNote::class.java).findAll().size)
        db.close()
    }

    /**
     * Throws on any call; the copy is expected to need neither method.
     */
    private val noServer = object : LibraryRemoteDataSource {
        override suspend fun getLibraryItems() = error("the copy does not call the server")
        override suspend fun getLibraryStudyContent(libraryItem: LibraryItem) = error("the copy does not call the server")
    }

    /**
     * Polls the work's state up to 400 times, 25 ms apart, which is about ten seconds of sleeping
     * before it gives up with an error.
     */
    private fun WorkManager.awaitFinished(id: UUID): WorkInfo.State {
        repeat(400) {
            // Robolectric keeps the main looper paused, so tasks posted there run only when it is
            // idled here.
            shadowOf(Looper.getMainLooper()).idle()
            // get() blocks on the future, and the !! holds because the id was enqueued on this
            // WorkManager.
            val state = getWorkInfoById(id).get()!!.state
            if (state.isFinished) return state
            Thread.sleep(25)
        }
        error("Work $id did not finish")
    }
}
