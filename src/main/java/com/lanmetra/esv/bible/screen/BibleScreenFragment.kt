/*
 * Hosts the Bible reading screen as a Hilt-injected fragment whose Compose content wraps
 * BibleScreenFragmentScreen in TelvebexTheme. Its three view models are scoped to the hosting
 * activity, so their state is shared with other fragments of that activity. Injected data sources
 * and use cases are passed straight through, and sharing and copying are handed over as functions.
 */
package com.lanmetra.esv.bible.screen

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.audio.ui.playback.AudioPlaybackViewModel
import com.lanmetra.esv.bible.data.BibleVerseDataSource
import com.lanmetra.esv.bible.domain.interactor.ShareVerseUseCase
import com.lanmetra.esv.bible.screen.copying.BibleTextCopyHelper
import com.lanmetra.esv.bible.screen.fragment.BibleViewModel
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase
import com.lanmetra.esv.notifications.domain.interactor.GetAppUpdateToBeShownUseCase
import com.lanmetra.esv.notifications.domain.interactor.MarkAppUpdateAsShownUseCase
import com.lanmetra.esv.review.MarkScreenShownUseCase
import com.lanmetra.esv.ui.activity.SingleActivityViewModel
import com.lanmetra.esv.ui.theme.TelvebexTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BibleScreenFragment : ComposeFragment() {

    /**
     * activityViewModels returns the instance owned by the activity, so this state outlives
     * recreation of this fragment.
     */
    private val activityViewModel: SingleActivityViewModel by activityViewModels()
    private val bibleViewModel: BibleViewModel by activityViewModels()
    private val audioViewModel: AudioPlaybackViewModel by activityViewModels()

    /**
     * Each lateinit field here is filled by Hilt; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bibleVerseDataSource: BibleVerseDataSource

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var getBookmarks: GetActiveBookmarksUseCase

    @Inject
    lateinit var getAppUpdate: GetAppUpdateToBeShownUseCase

    @Inject
    lateinit var markAppUpdateAsShown: MarkAppUpdateAsShownUseCase

    @Inject
    lateinit var shareVerse: ShareVerseUseCase

    @Inject
    lateinit var markScreenShown: MarkScreenShownUseCase

    @Inject
    lateinit var bibleTextCopyHelper: BibleTextCopyHelper

    @Composable
    override fun content() {
        TelvebexTheme {
            // Arguments are positional and must match the screen's parameter order; shareVerse is
            // invoked through a lambda, while copy is a reference bound to this helper instance.
            BibleScreenFragmentScreen(
                activityViewModel,
                bibleViewModel,
                audioViewModel,
                crashReporter,
                bibleVerseDataSource,
                getBookmarks,
                getAppUpdate,
                markAppUpdateAsShown,
                markScreenShown,
                { shareVerse(it) },
                bibleTextCopyHelper::copy
            )
        }
    }
}
