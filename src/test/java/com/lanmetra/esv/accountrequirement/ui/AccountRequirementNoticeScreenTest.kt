/*
 * Drives the notice screen end to end under Robolectric. Its view model is built from the real
 * export and mark-shown use cases, over in-memory Room and the DataStore, and setContent hosts it
 * in a bare ComponentActivity. The helpers pump Compose snapshots, the main looper and layout.
 * They then find nodes in the merged semantics tree by text or content description and invoke each
 * node's click action. The test checks, in order, the mark-shown flag, the sign-up intent, the zip
 * share intent and that Close runs the dismiss callback.
 */
package com.lanmetra.esv.accountrequirement.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore
import com.lanmetra.esv.accountrequirement.domain.AccountRequirementNoticeType
import com.lanmetra.esv.accountrequirement.domain.ExportUserDataUseCase
import com.lanmetra.esv.accountrequirement.domain.MarkAccountRequirementNoticeShownUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.bookmarks.BookmarksRoomDataSource
import com.lanmetra.esv.database.favorites.FavoritesRoomDataSource
import com.lanmetra.esv.database.highlights.HighlightsRoomDataSource
import com.lanmetra.esv.database.notes.NotesRoomDataSource
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesUseCase
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase
import com.lanmetra.esv.ui.theme.TelvebexTheme
import com.telvebex.bibleref.BibleRef
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account-requirement notice, its benefits page and "Download my data", on the view
 * model the screen is given. The app has no place for the screen, so it is hosted directly.
 */
@OptIn(ExperimentalComposeUiApi::class)
class AccountRequirementNoticeScreenTest : InMemoryDbTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var root: ViewRootForTest

    /**
     * Each pass applies pending snapshot changes, runs main-looper tasks due within 200 ms and
     * lays out again. Three passes let state changed in one pass be composed and laid out in the
     * next.
     */
    private fun idle() = repeat(3) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        root.measureAndLayoutForTest()
    }

    /** Background work (DataStore, Room) ends on the main thread: idle it until [done]. */
    private suspend fun idleUntil(done: suspend () -> Boolean) {
        // Checks up to 50 times, sleeping 100 ms and idling between checks. It gives up after
        // about five seconds without throwing, so the caller's next assertion is what reports a
        // failure.
        repeat(50) { if (!done()) { Thread.sleep(100); idle() } }
    }

    /**
     * Gives one label per merged node: its text, else its content description, else null. Its
     * indexes line up with getAllSemanticsNodes, and click depends on that.
     */
    private fun texts() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() }

    private fun click(label: String) {
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Takes the first node whose label equals label exactly. indexOf gives -1 when no node
        // matches, getOrNull turns that into null, and the error then lists every label on screen.
        nodes.getOrNull(texts().indexOf(label))?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            ?: error("\"$label\" is not shown; shown: ${texts()}")
        idle()
    }

    @Test
    fun noticeIsMarkedShownLeadsToSignUpAndBenefitsAndExportsTheReadersData() = runBlocking {
        val store = AccountRequirementInfoDatastore(app)
        val bookmarks = BookmarksRoomDataSource(db.bookmarksDao())
        // Seeds one bookmark for John 3:16 before the view model and the export read the data
        // sources.
        bookmarks.setBookmark(Bookmark(BookmarkColor.Red, BibleRef(43, 3, 16)))
        val viewModel = AccountRequirementNoticeViewModel(
            ExportUserDataUseCase(
                app,
                GetActiveBookmarksUseCase(bookmarks),
                GetActiveFavoritesUseCase(FavoritesRoomDataSource(db.favoritesDao())),
                GetActiveHighlightsUseCase(HighlightsRoomDataSource(db.highlightsDao())),
                GetActiveNotesUseCase(NotesRoomDataSource(db.notesDao())),
            ),
            MarkAccountRequirementNoticeShownUseCase(store),
        )
        var dismissed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TelvebexTheme { AccountRequirementNoticeScreen(viewModel, AccountRequirementNoticeType.Day14) { dismissed = true } }
        }
        // Walks two levels below android.R.id.content to the view that implements ViewRootForTest.
        // root must be set before idle, texts or click run, because all three read it.
        root = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest
        idle()

        // The 14-day notice: remembered as shown once it is on screen.
        assertTrue("Create your account" in texts())
        // Marking happens in the background once the notice is composed, so the flag is polled
        // before the assertion.
        idleUntil { store.hasShownFourteenDayNotice.first() }
        assertEquals(true, store.hasShownFourteenDayNotice.first())

        click("Create Free Account")
        // Robolectric records the sign-up intent on the application instead of starting an
        // activity; nextStartedActivity removes it from that record.
        assertEquals("https://my.publisher.example/account/register/", shadowOf(app).nextStartedActivity.dataString)

        // The benefits page exports the reader's data as a shared zip, then goes back.
        click("Have questions?")
        click("Download my data")
        // The export counts as finished when its state returns to Idle. The share intent is then
        // found inside the recorded activity's EXTRA_INTENT.
        idleUntil { viewModel.exportState.value == ExportState.Idle }
        assertEquals(ExportState.Idle, viewModel.exportState.value)
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", share.type)
        // Back leaves the benefits page for the notice, and Close there runs the dismiss callback.
        click("Back")
        click("Close")
        assertTrue(dismissed)
    }
}
