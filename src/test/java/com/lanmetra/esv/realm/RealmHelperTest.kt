/*
 * Tests RealmHelper against real Realm files in the app's files directory. Library item lookup
 * finds an item's file, renaming the older "_study" name, and the config it returns reads and
 * writes resources, refs and notes. Reading plans are saved through the plan config and read back
 * by the helper, with their week and day grid laid out by setContainer().
 */
package com.lanmetra.esv.realm

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryRef
import com.lanmetra.esv.realm.models.LibraryResource
import com.lanmetra.esv.realm.models.ReadingPlan
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val helper = RealmHelper(context)

    @Test
    fun libraryItemFileIsRenamedAndItsResourcesStoredReadAndDeleted() {
        // No file yet, so the lookup returns null rather than creating one.
        assertNull(helper.findConfigForLibraryItem("gospel"))
        // An item file under the older "_study" name.
        File(context.filesDir, "library_gospel_study.realm").createNewFile()

        val config = helper.findConfigForLibraryItem("gospel")!!
        assertTrue(File(context.filesDir, "library_gospel.realm").exists())
        assertFalse(File(context.filesDir, "library_gospel_study.realm").exists())

        Realm.getInstance(config).executeTransaction { realm ->
            realm.copyToRealmOrUpdate(resource("intro", "Intro", 2, "1001001"))
            realm.copyToRealmOrUpdate(resource("intro", "Introduction", 2, "1001003"))
            realm.copyToRealmOrUpdate(resource("map", "Map", 1, "1002001"))
            realm.copyToRealm(LibraryNote().apply { content = "Note"; start_ref = "1001001" })
        }

        // Read back as the library use cases do, through a new instance from the same lookup.
        val realm = Realm.getInstance(helper.findConfigForLibraryItem("gospel")!!)
        val resources = realm.where(LibraryResource::class.java).sort("order").findAll()
        // Sorted by order, map (1) before intro (2).
        assertEquals(listOf("map", "intro"), resources.map { it.slug })
        assertEquals("Introduction", resources[1].name)
        assertEquals(listOf("1001003"), resources[1].refs!!.mapToList().map { it.start_ref })
        // The replaced intro's ref row stays in the ref table, so all three refs are listed.
        assertEquals(
            listOf("1001001", "1001003", "1002001"),
            realm.where(LibraryRef::class.java).findAll().sort("start_ref").map { it.start_ref }
        )

        // Removes every note and leaves the resources in place.
        realm.executeTransaction { realm.delete(LibraryNote::class.java) }
        // Fresh instances from the same config see the delete.
        assertTrue(Realm.getInstance(config).where(LibraryNote::class.java).findAll().isEmpty())
        assertEquals(2, Realm.getInstance(config).where(LibraryResource::class.java).findAll().size)
    }

    @Test
    fun offlineReadingPlansAreReadBackWithTheirCalendar() {
        val realm = Realm.getInstance(helper.getRealmReadingPlanConfig())
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(ReadingPlan().apply {
            slug = "gospels"
            days = 10
            // Only plans with offline set are returned, so "psalms", which leaves it unset, is
            // not.
            offline = 1
            // A Wednesday: 4 plan days in the first row, 6 in the last.
            progression_start_date = GregorianCalendar(2024, 0, 3).time
            // Builds the plan's weeks from days and the start date; it must run before the plan is
            // copied in.
            setContainer()
        })
        realm.copyToRealmOrUpdate(ReadingPlan().apply { slug = "psalms" })
        realm.commitTransaction()
        realm.close()

        val plans = helper.getOfflineReadingPlans()
        assertEquals(listOf("gospels"), plans.map { it.slug })
        val days = plans[0].weeks_list.flatMap { it.day_list }
        // Two rows of seven: 4 + 6 plan days, plus 3 padding days before and 1 after.
        assertEquals(14, days.size)
        // Padding days carry a negative plan_index.
        assertEquals(10, days.count { it.plan_index >= 0 })
        // Exactly one day is selected.
        assertEquals(listOf(4), days.filter { it.is_selected }.map { it.day_of_week })
    }

    @Test
    fun twoPlansLaidOutAndSavedKeepTheirOwnWeeks() {
        val realm = Realm.getInstance(helper.getRealmReadingPlanConfig())
        realm.executeTransaction {
            // Both plans go in one transaction, and each lays out its own weeks.
            for ((slug, days) in listOf("ten-days" to 10, "twenty-days" to 20)) {
                it.copyToRealmOrUpdate(ReadingPlan().apply {
                    this.slug = slug
                    this.days = days
                    progression_start_date = GregorianCalendar(2024, 0, 3).time
                    setContainer()
                })
            }
        }
        // Counts each plan's real days from its own weeks, so shared or mixed-up weeks would show
        // up here.
        val planDays = realm.where(ReadingPlan::class.java).findAll().associate { plan ->
            plan.slug to plan.weeks_list.flatMap { it.day_list }.count { it.plan_index >= 0 }
        }
        assertEquals(10, planDays["ten-days"])
        assertEquals(20, planDays["twenty-days"])
        realm.close()
    }

    /**
     * A resource with one single-verse ref; the other fields stay at their defaults.
     */
    private fun resource(slug: String, name: String, order: Int, startRef: String) =
        LibraryResource().also {
            it.slug = slug
            it.name = name
            it.order = order
            it.refs = RealmList<LibraryRef>().apply {
                add(LibraryRef().apply { start_ref = startRef; end_ref = startRef })
            }
        }
}
