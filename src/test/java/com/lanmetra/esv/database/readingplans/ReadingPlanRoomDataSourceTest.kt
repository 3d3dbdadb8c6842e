/*
 * Tests the Room-backed reading plan store, which is built from two DAOs: one for plans with their
 * progress and entries, one for the catalogue metadata. Plans carry progress and completions as
 * flows. The tests supply them through flowOf and read them back through the same fields. Metadata
 * is replaced as a whole while stored plans and their progress stay, and deleteAllReadingPlanData
 * empties both sides. Entries are kept per plan and come back sorted by day and by reading order,
 * whatever order they were written in.
 */
package com.lanmetra.esv.database.readingplans

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntryReading
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadingPlanRoomDataSourceTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java
    ).build()
    private val source = ReadingPlanRoomDataSource(db.readingPlanDao(), db.readingPlanMetaDao())

    @After
    fun close() = db.close()

    /**
     * Only the slug, publish time, progress map and start time vary. Every other field is fixed,
     * so two plans built here differ only in those four.
     */
    private fun plan(
        slug: String,
        published: Long,
        progress: Map<Int, List<Int>> = emptyMap(),
        startedDate: Instant? = null,
    ) = ReadingPlan(
        slug = slug, name = slug, shortDescription = "", longDescription = "", duration = "1 year",
        bannerImageUrl = null, videoUrl = null, videoKeyframeUrl = null,
        publishedOn = Instant.ofEpochMilli(published), createdOn = Instant.ofEpochMilli(0),
        updatedOn = Instant.ofEpochMilli(0), removedOn = null, startedDate = startedDate,
        progress = flowOf(progress), completions = flowOf(emptyList()), hasAccess = true,
    )

    /**
     * The in-progress map, popular plans, popular tags and tag hierarchy are fixed here. The tests
     * vary only the plans, the featured slug, the suggestions and the tags.
     */
    private fun meta(plans: List<ReadingPlan>, featured: String?, suggested: List<String>, tags: List<ReadingPlanTag>) =
        ReadingPlansMeta(
            plans = plans,
            plansInProgress = mapOf("year" to Instant.ofEpochMilli(5)),
            featured = featured,
            popularPlans = listOf("gospels", "year"),
            suggestedPlans = suggested,
            popularTags = listOf("new"),
            tags = tags,
            tagHierarchy = mapOf("topics" to listOf("prayer", "new")),
        )

    @Test
    fun plansComeBackWithTheirStartDateProgressAndCompletions() = runBlocking {
        val started = Instant.ofEpochMilli(1_000)
        // The plans are written out of publish order so that the read can show the sort.
        source.upsertReadingPlans(
            listOf(
                plan("year", published = 2, progress = mapOf(1 to listOf(1, 2), 3 to listOf(1)), startedDate = started),
                plan("gospels", published = 1, progress = mapOf(2 to listOf(1))),
                plan("psalms", published = 3),
            )
        )

        val plans = source.getReadingPlans()
        // Plans come back sorted by publish time (gospels at 1 ms, year at 2, psalms at 3), not in
        // the order they were written.
        assertEquals(listOf("gospels", "year", "psalms"), plans.map { it.slug })

        val year = source.getReadingPlan("year")!!
        assertEquals(started, year.startedDate)
        assertEquals(mapOf(1 to listOf(1, 2), 3 to listOf(1)), year.progress.first())
        // A plan written with a start date and two days of progress comes back with exactly one
        // completion.
        assertEquals(1, year.completions.first().size)
        // Progress without a start date still starts the plan.
        assertTrue(source.getReadingPlanFlow("gospels").first()!!.startedDate != null)

        // The flow read must give the same plans as the one-shot read, including one with no
        // progress at all.
        val psalms = source.getReadingPlansFlow().first().single { it.slug == "psalms" }
        assertNull(psalms.startedDate)
        assertEquals(emptyMap<Int, List<Int>>(), psalms.progress.first())
        // For a plan written with no progress and no start date, the progress read is null rather
        // than an empty progress value.
        assertNull(source.getReadingPlanProgress(psalms))
        // An unknown slug gives null rather than throwing.
        assertNull(source.getReadingPlan("missing"))
        // This is true because 'year' and 'gospels' were both written with progress.
        assertTrue(source.hasAnyStartedReadingPlans())
    }

    @Test
    fun progressAndItsMetaAreReplaced() = runBlocking {
        val psalms = plan("psalms", published = 1)
        source.insertReadingPlan(psalms)
        // A plan inserted without progress does not count as started.
        assertFalse(source.hasAnyStartedReadingPlans())

        val first = ReadingPlanProgress(Instant.ofEpochMilli(10), Instant.ofEpochMilli(20), mapOf(1 to listOf(1)), true)
        // Progress is written twice for the same plan; only the second value is read back, so the
        // write replaces rather than merges.
        source.upsertReadingPlanProgress(psalms, first)
        val second = ReadingPlanProgress(Instant.ofEpochMilli(10), Instant.ofEpochMilli(30), mapOf(2 to listOf(3)), false)
        source.upsertReadingPlanProgress(psalms, second)

        assertEquals(second, source.getReadingPlanProgress(psalms))
        // Completions are derived from the stored progress. They hold only the 30 ms instant of
        // the second write; the 20 ms instant from the first write is gone.
        assertEquals(listOf(Instant.ofEpochMilli(30)), source.getReadingPlan("psalms")!!.completions.first())
    }

    @Test
    fun metaIsReplacedWholeWhilePlansAndProgressStay() = runBlocking {
        val year = plan("year", published = 2, progress = mapOf(1 to listOf(1)))
        // The plan is stored with progress before any metadata, so the test can show that
        // replacing the metadata leaves that progress alone.
        source.upsertReadingPlans(listOf(year))
        source.replaceReadingPlansMeta(
            meta(
                plans = listOf(plan("year", published = 2), plan("gospels", published = 1)),
                featured = "year",
                suggested = listOf("year", "gospels"),
                tags = listOf(ReadingPlanTag("prayer", "Prayer", listOf("year", "gospels")), ReadingPlanTag("new", "New", emptyList())),
            )
        )

        val stored = source.getReadingPlansMeta()
        // The metadata's plans come back sorted by publish time, gospels then year, not in the
        // order the metadata listed them.
        assertEquals(listOf("gospels", "year"), stored.plans.map { it.slug })
        assertEquals(mapOf("year" to Instant.ofEpochMilli(5)), stored.plansInProgress)
        assertEquals("year", stored.featured)
        assertEquals(listOf("gospels", "year"), stored.popularPlans)
        // Suggested plans keep the order they were given in, unlike plans.
        assertEquals(listOf("year", "gospels"), stored.suggestedPlans)
        assertEquals(listOf("new"), stored.popularTags)
        assertEquals(
            listOf(ReadingPlanTag("prayer", "Prayer", listOf("year", "gospels")), ReadingPlanTag("new", "New", emptyList())),
            stored.tags,
        )
        assertEquals(mapOf("topics" to listOf("prayer", "new")), stored.tagHierarchy)
        val flowed = source.getReadingPlansMetaFlow().first()
        // The flow form must carry the same metadata. Plans are blanked on both sides and compared
        // by slug alone on the next line, because each plan holds flows, which compare by
        // identity.
        assertEquals(stored.copy(plans = emptyList()), flowed.copy(plans = emptyList()))
        assertEquals(listOf("gospels", "year"), flowed.plans.map { it.slug })
        // The progress written with upsertReadingPlans survives the metadata replace, even though
        // the metadata listed 'year' without progress.
        assertEquals(mapOf(1 to listOf(1)), source.getReadingPlan("year")!!.progress.first())

        // The second replace drops the featured slug, the suggestions and the tags set by the
        // first.
        source.replaceReadingPlansMeta(
            meta(plans = emptyList(), featured = null, suggested = listOf("gospels"), tags = emptyList())
        )
        val replaced = source.getReadingPlansMeta()
        assertNull(replaced.featured)
        assertEquals(listOf("gospels"), replaced.suggestedPlans)
        assertEquals(emptyList<ReadingPlanTag>(), replaced.tags)
        // Two plans are still stored: an empty plan list in the metadata does not remove the plans
        // that earlier writes stored, 'gospels' among them.
        assertEquals(2, replaced.plans.size)

        // This clears plans, progress and metadata together, leaving a metadata value that is
        // entirely empty or null.
        source.deleteAllReadingPlanData()
        assertEquals(
            ReadingPlansMeta(emptyList(), emptyMap(), null, emptyList(), emptyList(), emptyList(), emptyList(), emptyMap()),
            source.getReadingPlansMeta(),
        )
        assertFalse(source.hasAnyStartedReadingPlans())
    }

    @Test
    fun entriesComeInOrderWithTheirReadings() = runBlocking {
        val year = plan("year", published = 1)
        // Readings differ only by passage and by order number.
        fun reading(passage: String, order: Int) = ReadingPlanEntryReading(passage, "", "", order, null, null, false)
        val day1 = ReadingPlanEntry("Day 1", 1, listOf(reading("Gen 1", 1), reading("Matt 1", 2)))
        val day2 = ReadingPlanEntry("Day 2", 2, listOf(reading("Gen 2", 1)))
        // Day 2 is given before day 1, and day 1's readings are reversed, so the reads must sort
        // both levels.
        source.upsertReadingPlanEntries(year, listOf(day2, day1.copy(readings = day1.readings.reversed())))
        // Another plan with its own day 1 must not leak into the reads for 'year'.
        source.upsertReadingPlanEntries(plan("other", published = 1), listOf(day1.copy(dateName = "Other")))

        assertEquals(listOf(day1, day2), source.getAllReadingPlanEntries(year))
        assertEquals(listOf(day1, day2), source.getAllReadingPlanEntriesFlow(year).first())
        assertEquals(day2, source.getReadingPlanEntry(year, 2))
        assertEquals(2, source.getReadingPlanEntriesCount(year))
        // This counts the two readings of this plan's day 1 only, even though the other plan also
        // has a day 1 with two readings.
        assertEquals(2, source.getReadingPlanEntryReadingsCount(year, 1))

        // A day number with no entry throws NoSuchElementException, unlike the plan lookup by
        // slug, which returns null.
        val missing = runCatching { source.getReadingPlanEntry(year, 3) }.exceptionOrNull()
        assertTrue(missing is NoSuchElementException)
    }
}
