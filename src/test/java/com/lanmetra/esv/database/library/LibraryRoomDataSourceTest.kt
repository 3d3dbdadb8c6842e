/*
 * Checks LibraryRoomDataSource, which stores library items through one DAO and their content,
 * notes and resources, through another, filing each content row under an item slug. Items are
 * upserted by slug and read in ranking order. Notes and resources are scoped to one slug and
 * matched against a verse range by overlap, and resources are also grouped by group name and
 * ordered by ranking.
 */
package com.lanmetra.esv.database.library

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo
import com.lanmetra.esv.library.domain.model.LibraryItemResourceRef
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import kotlinx.coroutines.flow.first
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
class LibraryRoomDataSourceTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java
    ).build()
    /**
     * Both DAOs come from the same database, so items and their content live side by side.
     */
    private val source = LibraryRoomDataSource(db.libraryItemDao(), db.libraryItemContentDao())

    @After
    fun close() = db.close()

    /**
     * Only the slug, the ranking and the name vary, so items built with the same values compare
     * equal.
     */
    private fun item(slug: String, ranking: Int, name: String = slug) =
        LibraryItem(slug, name, "", "study", ranking, "", true, false, "2024-01-01")

    /**
     * Every ref here is in book 43, so each test only varies chapter and verse.
     */
    private fun ref(chapter: Int, verse: Int) = BibleRef(43, chapter, verse)

    @Test
    fun itemsAreUpsertedBySlugReadByRankingAndDeleted() = runBlocking {
        source.upsertLibraryItems(listOf(item("b", 2), item("a", 1)))
        // The upsert matches on slug: "b" is renamed and moved to ranking 0, so it now sorts
        // before "a".
        source.upsertLibraryItems(listOf(item("b", 0, name = "B renamed")))

        assertEquals(listOf(item("b", 0, name = "B renamed"), item("a", 1)), source.getLibraryItems())

        // Deletion also matches on slug: the argument keeps the old name, yet the renamed row is
        // removed.
        source.deleteLibraryItem(item("b", 0))
        assertEquals(listOf(item("a", 1)), source.getLibraryItemsFlow().first())
    }

    @Test
    fun notesInRangeAreThoseOverlappingIt() = runBlocking {
        // An item reports no content until notes are inserted under its slug.
        assertFalse(source.hasContentForItem(item("esv", 1)))
        source.insertNotes(
            "esv",
            listOf(
                LibraryItemNote(ref(3, 1), ref(3, 2), "before"),
                LibraryItemNote(ref(3, 15), ref(3, 17), "overlapping"),
                LibraryItemNote(ref(3, 16), ref(3, 16), "inside"),
                LibraryItemNote(ref(3, 18), ref(3, 20), "after"),
            )
        )
        // A note under another slug on the same verse must stay out of the "esv" queries.
        source.insertNotes("other", listOf(LibraryItemNote(ref(3, 16), ref(3, 16), "other item")))

        // The range 3:16–3:17 overlaps the notes at 3:15–3:17 and 3:16, but not those at 3:1–3:2
        // or 3:18–3:20.
        val inRange = source.getNotesInRange("esv", BibleRefRange(ref(3, 16), ref(3, 17)))

        assertEquals(listOf("overlapping", "inside"), inRange.map { it.content })
        assertEquals(4, source.getNotes("esv").size)
        assertTrue(source.hasContentForItem(item("esv", 1)))
    }

    @Test
    fun resourcesAreGroupedOrderedAndMatchedByTheirRefs() = runBlocking {
        val map = LibraryItemResource("map", "maps", "Jerusalem", "image", 2, "<img/>", emptyList())
        val intro = LibraryItemResource(
            "intro", "articles", "Introduction", "article", 1, "<p>Intro</p>",
            listOf(LibraryItemResourceRef(ref(1, 1), ref(1, 18)), LibraryItemResourceRef(ref(3, 1), ref(3, 21))),
        )
        val chart = LibraryItemResource(
            "chart", "articles", "Chart", "article", 3, "<table/>",
            listOf(LibraryItemResourceRef(ref(20, 1), ref(20, 31))),
        )
        source.insertResources("esv", listOf(map, intro, chart))

        // Each group is listed once, with articles before maps even though the map was inserted
        // first.
        assertEquals(listOf("articles", "maps"), source.getResourceGroups("esv"))
        // Within a group, resources follow their ranking, so intro at 1 comes before chart at 3.
        assertEquals(listOf(intro, chart), source.getResourcesForGroup("esv", "articles"))
        assertEquals(listOf(map), source.getResourcesForGroup("esv", "maps"))
        assertEquals(
            listOf(LibraryItemResourceInfo("intro", "Introduction"), LibraryItemResourceInfo("chart", "Chart")),
            source.getResourcesInfoForGroup("esv", "articles"),
        )
        // Bare resources from all groups follow ranking 1, 2 and 3, and come back with no refs.
        assertEquals(listOf(intro.copy(refs = emptyList()), map.copy(refs = emptyList()), chart.copy(refs = emptyList())),
            source.getBareResources("esv"))

        // Only the ref that overlaps the range comes with the resource.
        assertEquals(
            listOf(intro.copy(refs = listOf(LibraryItemResourceRef(ref(3, 1), ref(3, 21))))),
            source.getResourcesInRange("esv", BibleRefRange(ref(3, 16), ref(3, 16))),
        )

        // Only the content changes; every other field of the resource stays as inserted.
        source.updateResourceContent("esv", intro, "<p>New</p>")
        assertEquals(intro.copy(content = "<p>New</p>"), source.getResource("esv", "intro"))
        // An unknown slug gives null.
        assertNull(source.getResource("esv", "missing"))
    }
}
