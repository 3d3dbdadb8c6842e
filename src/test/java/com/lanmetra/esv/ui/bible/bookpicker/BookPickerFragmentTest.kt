/*
 * Hosts BookPickerFragment alone in the settings activity and drives its Compose UI through the
 * semantics tree. idle pushes snapshot changes, runs the looper and lays out; click finds a node
 * by its merged text and invokes its click action; scrollTo calls the lazy list's scroll-to-index
 * action. Picks arrive as fragment results under BOOK_PICKER and are compared with the expected
 * references.
 */
package com.lanmetra.esv.ui.bible.bookpicker

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import androidx.test.core.app.ActivityScenario
import com.lanmetra.esv.ui.settings.SettingsActivity
import com.telvebex.bibleref.BibleRef
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class BookPickerFragmentTest {

    /**
     * Set once the picker's view exists; idle measures through it, so it must not run before then.
     */
    private lateinit var root: ViewRootForTest

    /** Lets Compose recompose, lay out the lazy list and finish the expand animation. */
    private fun idle() = repeat(3) {
        // Pushes pending state writes so recomposition is scheduled before the looper runs.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Forces measure and layout, which lays out the lazy list items the semantics search
        // needs.
        root.measureAndLayoutForTest()
    }

    private fun SemanticsOwner.click(text: String) {
        val nodes = getAllSemanticsNodes(mergingEnabled = true)
        // One entry per node, in the same order; a node without text gives null, and several text
        // parts are joined with ", ".
        val texts = nodes.map { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        // indexOf gives the first match or -1; getOrNull(-1) is null, so a missing text raises the
        // error listing everything shown.
        nodes.getOrNull(texts.indexOf(text))?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            ?: error("\"$text\" is not shown; shown: $texts")
        idle()
    }

    private fun SemanticsOwner.scrollTo(index: Int) {
        // The first node with a scroll-to-index action is the picker's lazy list.
        getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.ScrollToIndex in it.config }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        idle()
    }

    @Test
    fun pickingABookAndAChapterPostsTheReference() {
        // Any of the app's Hilt activities can host the picker; the settings screen is the lightest.
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val picked = mutableListOf<BibleRef?>()
                val fragments = activity.supportFragmentManager
                // Each result adds one reference, null when the bundle lacks one, so picked keeps
                // the order of the picks.
                fragments.setFragmentResultListener(BookPickerFragment.BOOK_PICKER, activity) { _, result ->
                    picked += BundleCompat.getParcelable(result, BookPickerFragment.BIBLE_REF, BibleRef::class.java)
                }
                val picker = BookPickerFragment()
                // commitNow makes the view exist at once, so it can be read on the next line.
                fragments.beginTransaction().add(android.R.id.content, picker).commitNow()
                // The fragment's view is a container whose first child is the Compose host view,
                // which implements ViewRootForTest.
                root = (picker.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
                idle()
                val semantics = root.semanticsOwner

                // Old Testament: the tapped book opens its chapters.
                semantics.click("Exodus")
                semantics.click("3")
                // New Testament: book numbers go on after the 39 Old Testament books.
                semantics.scrollTo(1)
                semantics.click("Matthew")
                semantics.click("5")

                // Exodus is book 2 chapter 3; Matthew is 39 + 1 = 40, chapter 5.
                assertEquals(listOf(BibleRef(2, 3), BibleRef(40, 5)), picked)
            }
        }
    }
}
