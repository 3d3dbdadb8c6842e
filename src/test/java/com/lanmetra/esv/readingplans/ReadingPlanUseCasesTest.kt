/*
 * Exercises the reading-plan use cases against ReadingPlanRepository over the InMemoryDbTest Room
 * database, with FakeRemote as the server and FakeUser supplying the login state. meta() always
 * offers three plans: year, gospels and psalms. Use cases are built lazily and share repo, remote
 * and isLoggedIn, so changing user.loggedIn or FakeRemote's maps partway through a test changes
 * what later calls do. The Realm migration checker always answers false, so getAll lists the plans
 * in Room. The tests cover completing readings, syncing progress, and a full download followed by
 * a local delete.
 */
package com.lanmetra.esv.readingplans

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.readingplans.ReadingPlanRoomDataSource
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.interactor.CompleteReadingPlanReadingUseCase
import com.lanmetra.esv.readingplans.domain.interactor.DeleteLocalReadingPlanDataUseCase
import com.lanmetra.esv.readingplans.domain.interactor.DownloadAllReadingPlansDataUseCase
import com.lanmetra.esv.readingplans.domain.interactor.DownloadReadingPlanEntriesUseCase
import com.lanmetra.esv.readingplans.domain.interactor.DownloadReadingPlanProgressUseCase
import com.lanmetra.esv.readingplans.domain.interactor.DownloadReadingPlansMetaUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetAllReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetDirtyReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetPlanCurrentAndTotalDayCounts
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlanProgressPercentageUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlansFromRealmUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlansWithTagUseCase
import com.lanmetra.esv.readingplans.domain.interactor.GetStartedReadingPlansUseCase
import com.lanmetra.esv.readingplans.domain.interactor.NeedsRealmReadingPlansDataMigrationUseCase
import com.lanmetra.esv.readingplans.domain.interactor.SyncAllReadingPlansProgressUseCase
import com.lanmetra.esv.readingplans.domain.interactor.SyncReadingPlanProgressUseCase
import com.lanmetra.esv.readingplans.domain.interactor.ToggleReadingPlanReadingCompletionUseCase
import com.lanmetra.esv.readingplans.domain.interactor.UpdateReadingPlanProgressUseCase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta
import com.lanmetra.esv.readingplans.migration.ReadingPlansMigrationChecker
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.user.domain.model.User
import com.telvebex.logging.CrashReporter
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The plan use cases over the real Room store, with the server as [FakeRemote].
 */
class ReadingPlanUseCasesTest : InMemoryDbTest() {
    /** Plans, entries and per-plan progress as the server holds them; no progress answers 404. */
    private class FakeRemote : ReadingPlanRemoteDataSource {
        /**
         * Defaults to offline, so downloadAll reports a network failure until a test sets meta.
         */
        var meta: ApiResult<ReadingPlansMeta> = ApiResult.Failure.NetworkFailure("offline")
        val entries = mutableMapOf<String, List<ReadingPlanEntry>>()
        val progress = mutableMapOf<String, ReadingPlanProgress>()

        override suspend fun getReadingPlansMeta() = meta
        /**
         * getValue throws for a slug with no entries, so a test must fill entries before
         * downloading that plan's entries.
         */
        override suspend fun getReadingPlanEntries(plan: ReadingPlan): ApiResult<List<ReadingPlanEntry>> =
            ApiResult.Success(entries.getValue(plan.slug))
        /**
         * A plan with no stored progress answers 404, which sync treats as "no server progress".
         */
        override suspend fun getReadingPlanProgress(plan: ReadingPlan): ApiResult<ReadingPlanProgress> =
            progress[plan.slug]?.let { ApiResult.Success(it) } ?: ApiResult.Failure.HttpFailure(404, "Not Found")
        /**
         * Stores the data under the plan's slug and returns it; update goes through the same path.
         */
        override suspend fun createReadingPlanProgress(plan: ReadingPlan, data: ReadingPlanProgress) =
            ApiResult.Success(data).also { progress[plan.slug] = data }
        override suspend fun updateReadingPlanProgress(plan: ReadingPlan, data: ReadingPlanProgress) =
            createReadingPlanProgress(plan, data)
        /**
         * True only when progress existed and was removed.
         */
        override suspend fun deleteReadingPlanProgress(plan: ReadingPlan) = progress.remove(plan.slug) != null
    }

    /**
     * Only hasUser follows loggedIn; every other member reports no user or does nothing.
     */
    private class FakeUser(var loggedIn: Boolean = true) : UserLocalDataSource {
        override val userEmail: Option<String> = None
        override val user = flowOf<Option<User>>(None)
        override suspend fun getUser(): Option<User> = None
        override suspend fun hasUser() = loggedIn
        override suspend fun saveUser(user: User) = Unit
        override suspend fun deleteUser() = Unit
    }

    private val remote = FakeRemote()
    private val user = FakeUser()
    /**
     * Lazy, so the repository is built from db the first time a test uses it.
     */
    private val repo by lazy { ReadingPlanRepository(ReadingPlanRoomDataSource(db.readingPlanDao(), db.readingPlanMetaDao())) }
    private val crash = CrashReporter()
    private val isLoggedIn = IsLoggedInUseCase(user)
    private val getAll by lazy {
        GetAllReadingPlansUseCase(
            repo,
            GetReadingPlansFromRealmUseCase(RealmHelper(ApplicationProvider.getApplicationContext<Context>())),
            NeedsRealmReadingPlansDataMigrationUseCase(object : ReadingPlansMigrationChecker {
                override suspend fun needsReadingPlansMigration() = false
            }),
        )
    }
    private val update by lazy { UpdateReadingPlanProgressUseCase(repo) }
    private val syncPlan by lazy {
        // Sync uses the remote both directly and through the progress download, and both check
        // login.
        SyncReadingPlanProgressUseCase(remote, repo, isLoggedIn, DownloadReadingPlanProgressUseCase(remote, isLoggedIn, crash))
    }
    private val downloadAll by lazy {
        // Downloads the catalogue first, then syncs progress for all plans.
        DownloadAllReadingPlansDataUseCase(
            DownloadReadingPlansMetaUseCase(remote, repo, crash),
            SyncAllReadingPlansProgressUseCase(isLoggedIn, syncPlan, repo, remote, crash),
        )
    }

    /**
     * Plans start unstarted, with no progress and no completions, and with fixed instants so
     * stored copies compare equal.
     */
    private fun plan(slug: String) = ReadingPlan(
        slug = slug, name = slug, shortDescription = "", longDescription = "", duration = "4 days",
        bannerImageUrl = null, videoUrl = null, videoKeyframeUrl = null, publishedOn = Instant.ofEpochMilli(0),
        createdOn = Instant.ofEpochMilli(0), updatedOn = Instant.ofEpochMilli(0), removedOn = null,
        startedDate = null, progress = flowOf(emptyMap()), completions = flowOf(emptyList()), hasAccess = true,
    )

    /**
     * Plans in inProgress are marked as started at epoch 0. The prayer tag holds only psalms, and
     * the bible tag holds year and gospels.
     */
    private fun meta(inProgress: Set<String> = emptySet()) = ReadingPlansMeta(
        plans = listOf(plan("year"), plan("gospels"), plan("psalms")),
        plansInProgress = inProgress.associateWith { Instant.ofEpochMilli(0) },
        featured = "year", popularPlans = emptyList(), suggestedPlans = emptyList(), popularTags = emptyList(),
        tags = listOf(ReadingPlanTag("prayer", "Prayer", listOf("psalms")), ReadingPlanTag("bible", "Bible", listOf("year", "gospels"))),
        tagHierarchy = emptyMap(),
    )

    /**
     * Maps entry index to completed reading numbers; the fixed instants make two calls with the
     * same days compare equal.
     */
    private fun progress(vararg days: Pair<Int, List<Int>>) =
        ReadingPlanProgress(Instant.ofEpochMilli(1_000), Instant.ofEpochMilli(2_000), mapOf(*days), false)

    /**
     * Re-reads the plan each time so its current state is seen; !! fails the test if the plan is
     * missing.
     */
    private suspend fun stored(slug: String) = repo.getReadingPlan(slug)!!

    @Test
    fun completingReadingsStartsThePlanAndUncompletingRemovesThem() = runBlocking {
        repo.replaceReadingPlansMeta(meta())
        // Four entries, indices 0 to 3, which gives the total of 4 days below.
        remote.entries["year"] = (0 until 4).map { ReadingPlanEntry("Day ${it + 1}", it, emptyList()) }
        assertEquals(UseCaseResult.SUCCESS, DownloadReadingPlanEntriesUseCase(remote, repo, crash)(stored("year")))
        val getStarted = GetStartedReadingPlansUseCase(getAll)
        val complete = CompleteReadingPlanReadingUseCase(update)
        val toggle = ToggleReadingPlanReadingCompletionUseCase(update)
        val dayCounts = GetPlanCurrentAndTotalDayCounts(repo)
        assertTrue(getStarted().isEmpty())
        // An unstarted plan reports day 1 of 4.
        assertEquals(1 to 4, dayCounts(stored("year")))

        // The first completed reading starts the plan, setting startedDate and marking it dirty
        // for sync.
        complete(stored("year"), entry = 0, reading = 2)
        val started = stored("year").startedDate
        assertNotNull(started)
        assertEquals(listOf("year"), getStarted().map { it.slug })
        assertEquals(listOf("year"), GetDirtyReadingPlansUseCase(getAll)().map { it.slug })

        complete(stored("year"), entry = 0, reading = 1)
        // Completing the same reading twice keeps one copy, so entry 0 holds 1 and 2 after
        // sorting.
        complete(stored("year"), entry = 0, reading = 1)
        // Toggling a reading that is not complete adds it.
        toggle(stored("year"), entry = 1, reading = 1)
        assertEquals(mapOf(0 to listOf(1, 2), 1 to listOf(1)), stored("year").progressSnapshot)
        // Two days with progress put the plan on day 3 of 4.
        assertEquals(3 to 4, dayCounts(stored("year")))
        // Two of four days have a completed reading: 2 / 4 = 0.5.
        assertEquals(0.5f, GetReadingPlanProgressPercentageUseCase(repo)(stored("year")))

        // Un-completing removes the reading; the plan keeps its start date.
        toggle(stored("year"), entry = 0, reading = 1)
        // Removing entry 1's only reading drops the entry from the map entirely, so the plan is
        // back to day 2.
        toggle(stored("year"), entry = 1, reading = 1)
        assertEquals(mapOf(0 to listOf(2)), stored("year").progressSnapshot)
        assertEquals(2 to 4, dayCounts(stored("year")))
        assertEquals(started, stored("year").startedDate)
    }

    @Test
    fun syncTreatsANotFoundProgressAsNoneAndUploadsTheLocalOne() = runBlocking {
        repo.replaceReadingPlansMeta(meta())
        // Local progress only; the remote holds none for year.
        update(stored("year"), progress(0 to listOf(1)))

        // The remote answers 404, so the local progress is uploaded as is.
        assertEquals(UseCaseResult.SUCCESS, syncPlan(stored("year")))
        assertEquals(progress(0 to listOf(1)), remote.progress["year"])
        // Neither side has progress: nothing is stored, the plan stays unstarted.
        assertEquals(UseCaseResult.SUCCESS, syncPlan(stored("gospels")))
        assertNull(repo.getReadingPlanProgress(stored("gospels")))
        assertFalse("gospels" in remote.progress)

        // Logged out, the sync reports UNAUTHORIZED and uploads nothing, although local progress
        // for year exists.
        user.loggedIn = false
        remote.progress.clear()
        assertEquals(UseCaseResult.UNAUTHORIZED, syncPlan(stored("year")))
        assertTrue(remote.progress.isEmpty())
    }

    @Test
    fun downloadAllStoresTheCatalogueAndServerProgressAndLogoutDeletesIt() = runBlocking {
        // With meta still offline, the download fails and stores no plans.
        assertEquals(UseCaseResult.NETWORK_FAILURE, downloadAll())
        assertTrue(repo.getReadingPlans().isEmpty())

        remote.meta = ApiResult.Success(meta(inProgress = setOf("gospels")))
        // Gospels is in progress on the server, with entry 0 readings 1 and 2.
        remote.progress["gospels"] = progress(0 to listOf(1, 2))
        assertEquals(UseCaseResult.SUCCESS, downloadAll())
        assertEquals(setOf("year", "gospels", "psalms"), getAll().map { it.slug }.toSet())
        // The server's progress is stored unchanged, and gospels becomes the only started plan.
        assertEquals(remote.progress["gospels"], repo.getReadingPlanProgress(stored("gospels")))
        assertEquals(listOf("gospels"), GetStartedReadingPlansUseCase(getAll)().map { it.slug })
        assertEquals(listOf("psalms"), GetReadingPlansWithTagUseCase(getAll, repo)("prayer").map { it.slug })

        // Clears the plans, their progress and the meta, so featured is null afterwards.
        DeleteLocalReadingPlanDataUseCase(repo)()
        assertTrue(repo.getReadingPlans().isEmpty())
        assertFalse(repo.hasAnyStartedReadingPlans())
        assertNull(repo.getReadingPlansMeta().featured)
    }
}
