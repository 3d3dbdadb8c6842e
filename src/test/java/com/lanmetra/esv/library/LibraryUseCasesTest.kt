/*
 * Tests the library use cases and the repository against a real in-memory Room database and a
 * remote whose answers each test sets beforehand. Each test gets a fresh database and remote
 * because JUnit makes a new instance per test, and the database is closed afterwards. The tests
 * cover the catalogue refresh and its ordering, the study download's progress and its
 * all-or-nothing storage, and which notes and resources a chapter gets. They also cover the switch
 * to the old Realm files while a migration is still pending.
 */
package com.lanmetra.esv.library

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.library.LibraryRoomDataSource
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.DownloadStatus
import com.lanmetra.esv.domain.ProgressStatus
import com.lanmetra.esv.domain.ProgressType.Percentage
import com.lanmetra.esv.library.data.ImageDownloader
import com.lanmetra.esv.library.data.LibraryRemoteDataSource
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.DownloadContentImagesUseCase
import com.lanmetra.esv.library.domain.interactor.DownloadStudyContentUseCase
import com.lanmetra.esv.library.domain.interactor.GetContentForLibraryItemUseCase
import com.lanmetra.esv.library.domain.interactor.GetLibraryContentFromRealmUseCase
import com.lanmetra.esv.library.domain.interactor.GetStudyBibleCountUseCase
import com.lanmetra.esv.library.domain.interactor.LoadLibraryUseCase
import com.lanmetra.esv.library.domain.interactor.NeedsRealmLibraryDataMigrationUseCase
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceRef
import com.lanmetra.esv.library.migration.LibraryMigrationChecker
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryRef
import com.lanmetra.esv.realm.models.LibraryResource
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.logging.CrashReporter
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryUseCasesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val remote = RemoteDouble()
    /**
     * Local storage and the double are wired into one repository, so the use cases below see the
     * same data.
     */
    private val repo = LibraryRepository(LibraryRoomDataSource(db.libraryItemDao(), db.libraryItemContentDao()), remote)

    @After
    fun close() = db.close()

    /** The server side as the repository and the download use case see it. */
    private class RemoteDouble : LibraryRemoteDataSource {
        // Defaults to an empty catalogue, so a test that never sets it refreshes to nothing.
        var items: ApiResult<List<LibraryItem>> = ApiResult.Success(emptyList())
        var studyContent: List<DownloadStatus<List<LibraryContent>>> = emptyList()

        override suspend fun getLibraryItems() = items
        // Replays the listed statuses in order as a flow, one emission per entry.
        override suspend fun getLibraryStudyContent(libraryItem: LibraryItem) = studyContent.asFlow()
    }

    /**
     * The slug is passed as both of the first two arguments; hasAccess and inSubscription decide
     * whether and where the item is listed.
     */
    private fun item(slug: String, ranking: Int, hasAccess: Boolean, inSubscription: Boolean, kind: String = "study") =
        LibraryItem(slug, slug, "", kind, ranking, "", hasAccess, inSubscription, "2024-01-01")

    private fun john(chapter: Int, verse: Int) = BibleRef(43, chapter, verse)

    private fun ref(start: BibleRef, end: BibleRef) = LibraryItemResourceRef(start, end)

    private fun resource(slug: String, type: String, order: Int, vararg refs: LibraryItemResourceRef) =
        LibraryItemResource(slug, "group", slug, type, order, "<p>$slug</p>", refs.toList())

    /**
     * Reduces content to strings, note text or resource slug, so the order assertions compare
     * plain lists.
     */
    private fun List<LibraryContent>.names() = map {
        when (it) {
            is LibraryItemNote -> it.content
            is LibraryItemResource -> it.slug
        }
    }

    @Test
    fun catalogueRefreshMirrorsTheServerAndLockedItemsComeLast() = runBlocking {
        // Stored before the refresh and absent afterwards, which shows a successful refresh
        // replaces the catalogue rather than merging into it.
        repo.insertLibraryItems(listOf(item("withdrawn", 1, true, false)))
        val locked = item("locked", 1, false, true, kind = "Study Bibles")
        val open3 = item("open3", 3, true, false)
        val open2 = item("open2", 2, true, true)
        // The server lists the items out of ranking order; "hidden" has neither access nor a
        // subscription.
        remote.items = ApiResult.Success(listOf(locked, open3, open2, item("hidden", 0, false, false)))

        repo.getLibraryItems().join()

        // Items neither accessible nor in the subscription are stored but not shown.
        assertEquals(setOf("locked", "open3", "open2", "hidden"), repo.getCachedLibraryItems().map { it.slug }.toSet())
        // The accessible items come by ranking, open2 (2) before open3 (3). Locked comes after
        // them even though its ranking of 1 is lowest, and hidden is left out.
        assertEquals(listOf(open2, open3, locked), LoadLibraryUseCase(repo)().first())
        // Only "locked" has the kind "Study Bibles", so the count of 1 includes an item the user
        // cannot open.
        assertEquals(1, GetStudyBibleCountUseCase(repo)())

        // A failed refresh leaves the catalogue as it was.
        remote.items = ApiResult.Failure.NetworkFailure("offline")
        repo.getLibraryItems().join()
        // Still the four items from the earlier successful refresh.
        assertEquals(4, repo.getCachedLibraryItems().size)
    }

    @Test
    fun studyContentDownloadReportsProgressAndStoresTheContentOnlyOnSuccess() = runBlocking {
        // Uses the real image step and crash reporter; the content here has no images to fetch.
        val download = DownloadStudyContentUseCase(
            remote, repo, DownloadContentImagesUseCase(context, ImageDownloader(), repo), CrashReporter()
        )
        val item = item("esv", 1, true, false)
        val note = LibraryItemNote(john(3, 16), john(3, 16), "love")
        val intro = resource("intro", "article", 1, ref(john(1, 1), john(1, 18)))
        // The server reports half done, then completes with one note and one resource.
        remote.studyContent = listOf(DownloadStatus.Downloading(50, Percentage), DownloadStatus.Complete(listOf(note, intro)))

        // The server's share is scaled into the first 90%.
        assertEquals(
            listOf(
                ProgressStatus.InProgress(0, Percentage),
                ProgressStatus.InProgress(45, Percentage),
                ProgressStatus.InProgress(95, Percentage),
                ProgressStatus.Complete,
            ),
            download(item, false).toList(),
        )
        assertTrue(repo.hasContentForItem(item))
        assertEquals(intro, repo.getResource("esv", "intro"))
        // The note at 3:16 falls inside the 3:1 to 3:36 range asked for.
        assertEquals(listOf(note), repo.getNotesInRange("esv", BibleRefRange(john(3, 1), john(3, 36))))

        val failing = item("failing", 2, true, false)
        // 20% from the server becomes 18% (20 × 0.9), and the server's error arrives before any
        // content.
        remote.studyContent = listOf(DownloadStatus.Downloading(20, Percentage), DownloadStatus.Error("timeout"))
        val statuses = download(failing, false).toList()

        // Only the first three statuses are checked, and the error message on this path is empty.
        assertEquals(
            listOf(ProgressStatus.InProgress(0, Percentage), ProgressStatus.InProgress(18, Percentage), ProgressStatus.Error("")),
            statuses.take(3),
        )
        // Nothing is stored, so the next tap downloads again.
        assertFalse(repo.hasContentForItem(failing))
    }

    @Test
    fun studyContentThatCannotBeReadEndsInAnError() = runBlocking {
        // A remote whose flow throws while it is being collected, as a malformed note would.
        val unreadable = object : LibraryRemoteDataSource {
            override suspend fun getLibraryItems() = remote.items
            override suspend fun getLibraryStudyContent(libraryItem: LibraryItem) =
                flow<DownloadStatus<List<LibraryContent>>> { throw IllegalArgumentException("Library item note must have content") }
        }
        val download = DownloadStudyContentUseCase(
            unreadable, repo, DownloadContentImagesUseCase(context, ImageDownloader(), repo), CrashReporter()
        )
        val item = item("unreadable", 1, true, false)

        // The exception becomes an error status with a fixed message, not a crash, and it is the
        // last status emitted.
        assertEquals(ProgressStatus.Error("An error occurred downloading study content."), download(item, false).toList().last())
        assertFalse(repo.hasContentForItem(item))
    }

    @Test
    fun contentForAChapterIsItsOverlappingNotesThenResourcesWithArticlesOnlyWhereNoNotes() = runBlocking {
        // Captured by the checker below, so the test can switch the use case to the Realm source
        // partway through.
        var needsMigration = false
        val checker = object : LibraryMigrationChecker {
            override suspend fun needsLibraryMigration() = needsMigration
        }
        val realmHelper = RealmHelper(context)
        val getContent = GetContentForLibraryItemUseCase(
            repo, NeedsRealmLibraryDataMigrationUseCase(checker), GetLibraryContentFromRealmUseCase(realmHelper)
        )
        // There is a duplicate "love" note to check that it is deduplicated. "samaria" lies in
        // chapter 4, so it does not overlap chapter 3. "overview" runs from 1:1 to 4:54, so it
        // covers the whole of chapter 3.
        repo.insertNotes(
            "esv",
            listOf(
                LibraryItemNote(john(3, 16), john(3, 16), "love"),
                LibraryItemNote(john(3, 1), john(3, 15), "nicodemus"),
                LibraryItemNote(john(1, 1), john(4, 54), "overview"),
                LibraryItemNote(john(3, 1), john(3, 36), "chapter"),
                LibraryItemNote(john(3, 16), john(3, 16), "love"),
                LibraryItemNote(john(4, 1), john(4, 5), "samaria"),
            )
        )
        // The article "intro" overlaps every chapter. "pool" lies only in chapter 5. chart (order
        // 2) and map (order 3) are both in chapter 3.
        repo.insertResources(
            "esv",
            listOf(
                resource("intro", "article", 1, ref(john(1, 1), john(21, 25))),
                resource("map", "image", 3, ref(john(3, 22), john(3, 23))),
                resource("chart", "chart", 2, ref(john(3, 1), john(3, 5))),
                resource("pool", "image", 0, ref(john(5, 1), john(5, 5))),
            )
        )

        // Notes by start, the longer first on a shared start, a repeated note once; then resources
        // by order, the article left out because there are notes.
        assertEquals(
            listOf("overview", "chapter", "nicodemus", "love", "chart", "map"),
            getContent("esv", BibleRefRange(john(3, 1), john(3, 36))).names(),
        )
        // Chapter 5 has no overlapping notes, because "overview" ends in chapter 4, so the article
        // appears. pool (order 0) comes before intro (order 1).
        assertEquals(listOf("pool", "intro"), getContent("esv", BibleRefRange(john(5, 1), john(5, 47))).names())

        // Before the Realm data is migrated it is read from the item's Realm, each resource by its
        // own refs.
        needsMigration = true
        // The Realm lookup finds nothing until an item file exists, so an empty one is created
        // first.
        File(context.filesDir, "library_esv.realm").createNewFile()
        // Writes into the item's old store. "old other" and "old pool" are not among the chapter-3
        // results asserted below.
        Realm.getInstance(realmHelper.findConfigForLibraryItem("esv")!!).executeTransaction { realm ->
            realm.copyToRealm(LibraryNote().apply { content = "old note"; start_ref = "43003016"; end_ref = "43003017" })
            realm.copyToRealm(LibraryNote().apply { content = "old other"; start_ref = "43005001"; end_ref = "43005002" })
            realm.copyToRealm(LibraryNote().apply { content = "old book"; start_ref = "43001001"; end_ref = "43021025" })
            realm.copyToRealmOrUpdate(realmResource("old map", "43003022"))
            realm.copyToRealmOrUpdate(realmResource("old pool", "43005001"))
        }
        // A note over the whole book is one of the chapter's too.
        assertEquals(listOf("old book", "old note", "old map"), getContent("esv", BibleRefRange(john(3, 1), john(3, 36))).names())
    }

    /**
     * A Realm resource with a single ref whose start and end are the same verse. Its order is left
     * at the default.
     */
    private fun realmResource(slug: String, verseId: String) = LibraryResource().apply {
        this.slug = slug
        group = "group"
        name = slug
        resource_type = "image"
        content = "<p>$slug</p>"
        refs = RealmList<LibraryRef>().apply { add(LibraryRef().apply { start_ref = verseId; end_ref = verseId }) }
    }
}
