/*
 * Shows a bottom-sheet overlay with one slot for each bookmark color (red, blue and gold), each
 * showing the verse of the first bookmark in that color or "Not Set". BookmarksSheetOverlay owns
 * the sheet state and shows the sheet after a short delay. Tapping a set slot hides the sheet,
 * logs an analytics event, passes the reference to the caller and then calls onDismiss from a
 * launched coroutine. Empty slots are drawn at half opacity and ignore taps.
 */
package com.lanmetra.esv.bible.screen.modals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.analytics.BookmarkColor as AnalyticsBookmarkColor
import com.lanmetra.esv.analytics.OpenBookmarkContext
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.ui.R
import com.lanmetra.esv.ui.cornerstone.BottomSheetOverlay
import com.lanmetra.esv.ui.cornerstone.rememberBottomSheetOverlayState
import com.lanmetra.esv.ui.cornerstone.Spacer_XL
import com.lanmetra.esv.ui.cornerstone.Label_1_Italic_Text
import com.lanmetra.esv.ui.cornerstone.Subtitle_2_Text
import com.lanmetra.esv.ui.cornerstone.Subtitle_3_Text
import com.lanmetra.esv.ui.theme.TelvebexTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders the theme wrapper with nothing inside it.
 */
@Composable
private fun BookmarksSheet_Preview() {
    TelvebexTheme {
    }
}
@Composable
fun BookmarksSheetOverlay(
    bookmarks: List<Bookmark>,
    onTapBookmark: (BibleRef) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = rememberBottomSheetOverlayState()
    val scope = rememberCoroutineScope()

    // Keyed on onTapBookmark, so the lambda is rebuilt only when the caller passes a new callback.
    // The when has no else branch, so adding a BookmarkColor value breaks compilation until it is
    // mapped to an analytics color here.
    val tapBookmark = remember(onTapBookmark) {
        { bookmark: Bookmark ->
            val analyticsColor = when (bookmark.color) {
                BookmarkColor.Blue -> AnalyticsBookmarkColor.BlueBookmark
                BookmarkColor.Red -> AnalyticsBookmarkColor.RedBookmark
                BookmarkColor.Gold -> AnalyticsBookmarkColor.GoldBookmark
            }
            Analytics.logBookmarkOpened(
                color = analyticsColor,
                ref = bookmark.ref,
                context = OpenBookmarkContext.BookmarksSheet
            )
            onTapBookmark(bookmark.ref)
        }
    }

    // Show the sheet shortly after the first composition
    LaunchedEffect(Unit) {
        // The Unit key runs this once while the overlay stays in composition, not on each
        // recomposition.
        delay(100)
        state.show()
    }

    // Dismissal started by the sheet itself also calls onDismiss through a launched coroutine, as
    // the bookmark tap path does.
    BottomSheetOverlay(
        state = state,
        onDismiss = { scope.launch { onDismiss() } },
        modifier = modifier
    ) {
        BookmarksTitle()
        // A tap runs in this order: hide the sheet, log and forward the reference, then call
        // onDismiss. The caller therefore gets the reference before it is asked to dismiss.
        BookmarksRow(
            bookmarks = bookmarks,
            onTapBookmark = { bookmark ->
                state.hide()
                tapBookmark(bookmark)
                scope.launch {
                    onDismiss()
                }
            }
        )
        Spacer_XL()

        Label_1_Italic_Text(
            "Tap a verse to set a bookmark",
            color = TelvebexTheme.colors.icons_subdued
        )

        Spacer_XL()
    }
}

@Composable
private fun BookmarksTitle() {
    Subtitle_2_Text(
        text = "Bookmarks",
        modifier = Modifier.padding(TelvebexTheme.spacing.l)
    )
}

@Composable
private fun BookmarksRow(
    bookmarks: List<Bookmark>,
    onTapBookmark: (Bookmark) -> Unit
) {
    // find returns the first match, so if two bookmarks share a color only the earlier one in the
    // list is shown. A color with no bookmark yields null.
    val redBookmark = bookmarks.find { it.color == BookmarkColor.Red }
    val blueBookmark = bookmarks.find { it.color == BookmarkColor.Blue }
    val goldBookmark = bookmarks.find { it.color == BookmarkColor.Gold }

    // The slot only checks whether it receives Some or None to decide its opacity, its label and
    // whether it reacts to taps.
    val red = redBookmark?.ref.asOption()
    val blue = blueBookmark?.ref.asOption()
    val gold = goldBookmark?.ref.asOption()

    Row {
        // The !! relies on Bookmark calling onTap only when ref is Some, which here happens only
        // when redBookmark was found. The same holds for the blue and gold slots below.
        Bookmark(color = BookmarkColor.Red, ref = red, onTap = {
            onTapBookmark(redBookmark!!)
        })

        Bookmark(color = BookmarkColor.Blue, ref = blue, onTap = {
            onTapBookmark(blueBookmark!!)
        })

        Bookmark(color = BookmarkColor.Gold, ref = gold, onTap = {
            onTapBookmark(goldBookmark!!)
        })
    }
}

@Composable
private fun Bookmark(
    color: BookmarkColor,
    ref: Option<BibleRef>,
    onTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    val bookmarkColor = when (color) {
        BookmarkColor.Blue -> TelvebexTheme.colors.bookmark_blue
        BookmarkColor.Red -> TelvebexTheme.colors.bookmark_red
        BookmarkColor.Gold -> TelvebexTheme.colors.bookmark_gold
    }
    // An unset slot tints its icon at half opacity. For example, with no gold bookmark the gold
    // icon is drawn at alpha 0.5f.
    val alpha = if (ref is Some) 1f else 0.5f

    Column(
        modifier = modifier
            .padding(horizontal = TelvebexTheme.spacing.l)
            .composed {
                // Clickable without a ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Taps on an unset slot do nothing, and this is what keeps the !! calls in
                    // BookmarksRow from running on null.
                    when (ref) {
                        is None -> Unit
                        is Some -> onTap()
                    }
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(
                id = when (color) {
                    BookmarkColor.Blue -> R.drawable.bookmark_blue
                    BookmarkColor.Red -> R.drawable.bookmark_red
                    BookmarkColor.Gold -> R.drawable.bookmark_gold
                },
            ),
            contentDescription = null,
            modifier = modifier.height(26.dp),
            tint = bookmarkColor.copy(alpha = alpha)
        )

        // A set slot shows the reference's abbreviated form in the default text color. An unset
        // slot shows "Not Set" in the subdued icon color.
        Subtitle_3_Text(
            when (ref) {
                is Some -> ref.value.humanReadableAbbrv
                is None -> "Not Set"
            },
            color = when (ref) {
                is Some -> TelvebexTheme.colors.text_default
                is None -> TelvebexTheme.colors.icons_subdued
            }
        )
    }
}
