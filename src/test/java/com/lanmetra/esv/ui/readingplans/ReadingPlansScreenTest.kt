package com.lanmetra.esv.ui.readingplans

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.readingplans.ReadingPlanRoomDataSource
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.di.SkyhookServiceProviderImpl
import com.lanmetra.esv.remote.gateways.ReadingPlanSkyhookDataSource
import com.lanmetra.esv.remote.gateways.UserSkyhookDataSource
import com.lanmetra.esv.remote.models.readingplans.ReadingPlanProgressRequest
import com.lanmetra.esv.settings.Settings
import com.lanmetra.esv.ui.SingleActivityViewModel
import com.lanmetra.esv.ui.StartedApp
import com.lanmetra.esv.ui.bible.BibleFragment
import com.lanmetra.esv.ui.readingplans.readingplanentry.ReadingPlanEntryFragment
import com.lanmetra.esv.ui.readingplans.readingplaninfo.ReadingPlanInfoFragment
import com.lanmetra.esv.ui.readingplans.readingplanlistbullet.ReadingPlanListBulletFragment
import com.lanmetra.esv.ui.readingplans.readingplansetting.ReadingPlanSettingsFragment
import com.lanmetra.esv.user.DbClientUserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.user.domain.model.LoginCredentials
import com.lanmetra.esv.utils.ApiManagerImpl
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The reading plans as the app reaches them (Bible screen → reading-plans button → slide-up panel),
 * over the plans the start's sync fetched from the stand-in server: browsing, starting a plan and
 * marking a day's readings done.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingPlansScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val plans by lazy {
        val db = AppDatabase.getInstance(context)
        ReadingPlanRoomDataSource(db.readingPlanDao(), db.readingPlanMetaDao())
    }
    private val user = DbClientUserLocalDataSource(DatabaseClient(context), ApiManagerImpl(), context)
    private val provider = SkyhookServiceProviderImpl(IsLoggedInUseCase(user), user, DownloadProgressObserver())

    @get:Rule
    val app = StartedApp()

    @Before
    fun start() {
        Settings(context).markTutorialCompleted()
        // Online, so the start's sync fetches the plans.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    private fun bible() = app.activity.getForegroundFragment() as BibleFragment

    /** The screen shown in the reading-plans panel. */
    private fun shown(): Fragment {
        val host = bible().childFragmentManager.findFragmentByTag(BibleFragment.FRAG_TAG_READING_PLANS_NAVHOST) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private inline fun <reified T : Fragment> waitForScreen(): T {
        app.waitFor { (shown() as T).view != null }
        return shown() as T
    }

    /** Launches the app once the start's sync has stored the plans (and what [synced] waits for), and opens the plans panel. */
    private fun openPlans(synced: () -> Boolean = { true }): ReadingPlanListFragment {
        app.launch()
        app.waitFor { bible().view != null && runBlocking { plans.getReadingPlans().size == 2 } && synced() }
        bible().requireView().findViewById<View>(R.id.reading_plans_button).performClick()
        return waitForHome()
    }

    /** The plans home once its sections are read; the popular plans come last. */
    private fun waitForHome(): ReadingPlanListFragment {
        val home = waitForScreen<ReadingPlanListFragment>()
        app.waitFor { home.requireView().texts().contains("Popular Plans") }
        return home
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The plan names of the full list now shown. */
    private fun fullList(): List<String> {
        val list = waitForScreen<ReadingPlanListFullFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        app.waitFor { list.childCount > 0 }
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
    }

    private fun signIn() = runBlocking {
        val signedIn = UserSkyhookDataSource(provider).login(LoginCredentials("reader@example.com", "placeholder-password"))
        user.saveUser((signedIn as ApiResult.Success).result)
    }

    /** Taps the first plan of the home named [name]. */
    private fun tapPlan(home: View, name: String) {
        val wrapper = home.findViewById<ViewGroup>(R.id.view_creator_reading_plans_wrapper)
        (0 until wrapper.childCount).map { wrapper.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == name }
            .findViewById<View>(R.id.wrapper).performClick()
    }

    /** The passages of the day shown on the entry screen and their done boxes. */
    private fun readings(entry: ReadingPlanEntryFragment): List<Pair<String, CheckBox>> {
        val passages = entry.requireView().findViewById<ViewGroup>(R.id.passage_container)
        return (0 until passages.childCount).map {
            val row = passages.getChildAt(it)
            row.findViewById<TextView>(R.id.plan_reading_passage).text.toString() to row.findViewById<CheckBox>(R.id.checkbox_two)
        }
    }

    private fun weekDay(entry: ReadingPlanEntryFragment, id: Int): View =
        entry.requireView().findViewById<RecyclerView>(R.id.date_scroller).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)

    /** The settings screen, which no route opens, titles the shared panel bar when shown. */
    @Test
    fun planSettingsScreenTitlesThePanel() {
        app.launch()
        app.waitFor { (app.activity.getForegroundFragment() as BibleFragment).view != null }
        val settings = ReadingPlanSettingsFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        app.waitFor { settings.view != null }
        assertEquals("Plan Settings", ViewModelProvider(app.activity)[SingleActivityViewModel::class.java].sliderTitle.value)
    }

    @Test
    fun plansHomeListsByTypeAndTopic() {
        val home = openPlans().requireView()
        val texts = home.texts()
        assertTrue(texts.containsAll(listOf("Featured Plan", "Sample Gospel Plan", "New Plans", "Popular Plans", "Sample Psalms Plan")))

        // Each popular topic shows its label inside its box.
        listOf(R.id.box_one, R.id.box_two, R.id.box_three, R.id.box_four, R.id.box_five, R.id.box_six).forEach {
            val label = (home.findViewById<ViewGroup>(it).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
            assertTrue(label.text.isNotEmpty() && label.height > 0 && label.top >= 0 && label.bottom <= (label.parent as View).height)
        }
        // A popular topic opens the plans of its tag; the fourth box is "devotional".
        home.findViewById<View>(R.id.box_four).performClick()
        assertEquals(listOf("Sample Psalms Plan"), fullList())
        shown().findNavController().navigateUp()

        // "View all" under the popular topics opens the topic index, whose rows open the same lists.
        waitForHome().requireView().findViewById<ViewGroup>(R.id.view_creator_reading_plans_wrapper)
            .let { wrapper -> (0 until wrapper.childCount).map { wrapper.getChildAt(it) }.first { it.findViewById<View>(R.id.box_one) != null } }
            .findViewById<View>(R.id.view_all).performClick()
        waitForScreen<ReadingPlanListBulletFragment>().requireView().findViewById<View>(R.id.devotional).performClick()
        assertEquals(listOf("Sample Psalms Plan"), fullList())
    }

    @Test
    fun plansHomeOpensWhenTheServerGivesFewerPopularTopicsThanBoxes() {
        openPlans().requireView().findViewById<View>(R.id.box_four).performClick()
        fullList()
        runBlocking { plans.replaceReadingPlansMeta(plans.getReadingPlansMeta().let { it.copy(popularTags = it.popularTags.take(2)) }) }
        shown().findNavController().navigateUp()
        assertTrue(waitForHome().requireView().texts().containsAll(listOf("Featured Plan", "Popular Plans")))
    }

    @Test
    fun aPlanListIsTheSameAfterComingBackFromAPlan() {
        openPlans().requireView().findViewById<View>(R.id.box_four).performClick()
        assertEquals(listOf("Sample Psalms Plan"), fullList())
        waitForScreen<ReadingPlanListFullFragment>().requireView().findViewById<RecyclerView>(R.id.list)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.reading_plan_full_wrapper).performClick()
        waitForScreen<ReadingPlanInfoFragment>().findNavController().navigateUp()
        assertEquals(listOf("Sample Psalms Plan"), fullList())
    }

    @Test
    fun startAPlanAndMarkTodaysReadingsDoneKeptAndPushed() {
        signIn()
        val slug = "sample-gospel-plan"
        // The server has no progress in this plan yet: it answers 404.
        val remote = ReadingPlanSkyhookDataSource(provider)
        val plan = { runBlocking { plans.getReadingPlan(slug)!! } }
        val home = openPlans().requireView()
        assertTrue(runBlocking { remote.getReadingPlanProgress(plan()) } is ApiResult.Failure)

        // Not started: the plan opens on its info screen, whose button downloads its days.
        tapPlan(home, "Sample Gospel Plan")
        val info = waitForScreen<ReadingPlanInfoFragment>().requireView()
        app.waitFor { info.findViewById<ViewGroup>(R.id.view_creator_wrapper).childCount == 1 }
        info.findViewById<ViewGroup>(R.id.view_creator_wrapper).getChildAt(0).performClick()

        // Day 1 (today) shows its two readings; both are marked done.
        val entry = waitForScreen<ReadingPlanEntryFragment>()
        app.waitFor { readings(entry).size == 2 }
        assertEquals(listOf("John 1", "Psalm 1"), readings(entry).map { it.first })
        readings(entry).forEach { it.second.isChecked = true }

        // Kept on the device and, after the 404, created on the server.
        app.waitFor { plan().progressSnapshot == mapOf(0 to listOf(0, 1)) }
        app.waitFor { (runBlocking { remote.getReadingPlanProgress(plan()) } as? ApiResult.Success)?.result?.progress == mapOf(0 to listOf(0, 1)) }
        // The week strip checks the day off.
        app.waitFor { weekDay(entry, R.id.check_one).visibility == View.VISIBLE }
    }

    @Test
    fun aPlanStartedElsewhereOpensWithItsProgressAndTheNextDayIsMerged() {
        signIn()
        val slug = "sample-psalms-plan"
        val service = provider.getSkyhookService(false)
        runBlocking { service.createReadingPlanProgress(slug, ReadingPlanProgressRequest(LocalDate.now().toString(), false, mapOf("0" to listOf(0)))) }
        val home = openPlans { runBlocking { plans.getReadingPlan(slug)!!.progressSnapshot } == mapOf(0 to listOf(0)) }.requireView()

        // Started: listed under My Plans and opened on its entry screen, today's reading done.
        assertTrue(home.texts().contains("My Plans"))
        tapPlan(home, "Sample Psalms Plan")
        val entry = waitForScreen<ReadingPlanEntryFragment>()
        app.waitFor { readings(entry).size == 1 }
        assertEquals("Psalm 23", readings(entry).single().first)
        assertTrue(readings(entry).single().second.isChecked)
        assertEquals(View.VISIBLE, weekDay(entry, R.id.check_one).visibility)

        // Tomorrow, from the week strip, marked done: merged with the server's copy and sent back.
        weekDay(entry, R.id.day_2).performClick()
        app.waitFor { readings(entry).single().first == "Psalm 100" }
        readings(entry).single().second.isChecked = true
        app.waitFor { runBlocking { service.getReadingPlanProgress(slug) }.progress == mapOf("0" to listOf(0), "1" to listOf(0)) }
    }
}
