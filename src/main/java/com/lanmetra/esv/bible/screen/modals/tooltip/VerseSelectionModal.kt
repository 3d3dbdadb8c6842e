/*
 * Renders the action menu for a selected verse range: a title, then either the full action list
 * for signed-in users or only copy and share plus a sign-in prompt. The public composable wraps
 * the copy and share callbacks so each tap logs an analytics event first, and hands those same
 * wrappers to both branches. Highlight and bookmark changes reach the caller as Option values,
 * Some(color) to set and None to remove, and each removal also logs the removed color mapped to
 * its analytics equivalent. All displayed status comes from the VerseState passed in; nothing is
 * stored here.
 */
package com.lanmetra.esv.bible.screen.modals.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanmetra.esv.analytics.Analytics
import com.lanmetra.esv.analytics.DeleteBookmarkContext
import com.lanmetra.esv.analytics.DeleteHighlightContext
import com.lanmetra.esv.analytics.SignInContext
import com.lanmetra.esv.bible.ui.modals.crossref.asList
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.lanmetra.esv.routing.deeplinks.navigateToSignIn
import com.lanmetra.esv.ui.cornerstone.Body_1_Text
import com.lanmetra.esv.ui.cornerstone.PrimaryButton
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun VerseSelectionModal(
    isLoggedIn: Boolean,
    state: VerseState,
    onToggleFavorite: () -> Unit,
    onChangeHighlight: (Option<HighlightColor>) -> Unit,
    onAddNote: () -> Unit,
    onChangeBookmark: (Option<BookmarkColor>) -> Unit,
    onTapCopy: () -> Unit,
    onTapShare: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Logs the copy against the selection's range, then runs the caller's handler; because both
    // branches receive this wrapper, copying is logged whether or not the user is signed in.
    val copyAndLog = {
        Analytics.logPassageCopied(state.refRange)
        onTapCopy()
    }

    val shareAndLog = {
        Analytics.logPassageShared(state.refRange)
        onTapShare()
    }

    ModalFrame(
        modifier = modifier,
        backgroundColor = TelvebexTheme.colors.background_base
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerseSelectionModalTitle(state.refRange)
            // Only the sign-in flag picks the content; state goes only to the signed-in branch,
            // since the other shows no per-verse status.
            when (isLoggedIn) {
                true -> LoggedInModalContent(
                    state = state,
                    onToggleFavorite = onToggleFavorite,
                    onChangeHighlight = onChangeHighlight,
                    onAddNote = onAddNote,
                    onChangeBookmark = onChangeBookmark,
                    onTapCopy = copyAndLog,
                    onTapShare = shareAndLog
                )

                false -> NotLoggedInModalContent(
                    onTapCopy = copyAndLog,
                    onTapShare = shareAndLog
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.LoggedInModalContent(
    state: VerseState,
    onToggleFavorite: () -> Unit,
    onChangeHighlight: (Option<HighlightColor>) -> Unit,
    onAddNote: () -> Unit,
    onChangeBookmark: (Option<BookmarkColor>) -> Unit,
    onTapCopy: () -> Unit,
    onTapShare: () -> Unit
) {
    FavoriteRow(
        isFavorited = state.isFavorited,
        onToggleFavorite = onToggleFavorite
    )
    ItemDivider()
    // Picking a color reports Some(color); deleting reports None first and then logs which color
    // was removed, so the caller sees the change before the event is sent.
    HighlightRow(
        highlight = state.highlight,
        onSelectHighlight = { color ->
            onChangeHighlight(Some(color))
        },
        onDeleteHighlight = { color ->
            onChangeHighlight(None)
            Analytics.logHighlightDeleted(
                color = when (color) {
                    // Maps the domain color to the analytics color, with Yellow reported as
                    // GoldHighlight; any value not listed here falls to Legacy carrying the
                    // color's name.
                    HighlightColor.Yellow -> com.lanmetra.esv.analytics.HighlightColor.GoldHighlight
                    HighlightColor.Red -> com.lanmetra.esv.analytics.HighlightColor.RedHighlight
                    HighlightColor.Blue -> com.lanmetra.esv.analytics.HighlightColor.BlueHighlight
                    else -> com.lanmetra.esv.analytics.HighlightColor.Legacy(color.name)
                },
                refRange = state.refRange,
                context = DeleteHighlightContext.VerseSelectionMenu
            )
        }
    )
    ItemDivider()
    NoteRow(
        hasNote = state.hasNote,
        onNote = {
            onAddNote()
            when (state.hasNote) {
                true -> Analytics.logTapEditNote(state.refRange.asList())
                false -> {
                    Analytics.logTapCreateNote(state.refRange.asList())
                }
            }
        }
    )
    ItemDivider()
    BookmarkRow(
        selectedColor = state.bookmark,
        onSelectColor = { color ->
            onChangeBookmark(Some(color))
        },
        onDeleteBookmark = { color ->
            onChangeBookmark(None)
            Analytics.logBookmarkDeleted(
                color = when (color) {
                    // This when has no else branch, so adding a BookmarkColor value needs a new
                    // mapping here before the code compiles. Only the start of the range is logged
                    // as refIndex, not the whole selection.
                    BookmarkColor.Gold -> com.lanmetra.esv.analytics.BookmarkColor.GoldBookmark
                    BookmarkColor.Red -> com.lanmetra.esv.analytics.BookmarkColor.RedBookmark
                    BookmarkColor.Blue -> com.lanmetra.esv.analytics.BookmarkColor.BlueBookmark
                },
                refIndex = state.refRange.start,
                context = DeleteBookmarkContext.VerseSelectionMenu
            )
        }
    )
    ItemDivider()
    CopyRow(onTap = onTapCopy)
    ItemDivider()
    ShareRow(onTap = onTapShare)
}

@Composable
private fun ColumnScope.NotLoggedInModalContent(
    onTapCopy: () -> Unit,
    onTapShare: () -> Unit
) {
    // Read during composition because the onClick lambda below is not composable and cannot read
    // LocalContext itself; the captured context is what opens sign-in.
    val context = LocalContext.current

    CopyRow(onTap = onTapCopy)
    ItemDivider()
    ShareRow(onTap = onTapShare)
    ItemDivider()

    // Explains why the signed-in actions are missing from this branch, which offers only copy and
    // share.
    Body_1_Text(
        text = "Sign In to favorite, highlight, take a note, or bookmark.",
        modifier = Modifier.padding(
            vertical = TelvebexTheme.spacing.m,
            horizontal = TelvebexTheme.spacing.m
        ),
        color = TelvebexTheme.colors.text_subdued,
        textAlign = TextAlign.Center
    )

    // Logs the tap with the verse-selection context before navigating to sign-in, so the event is
    // recorded from this menu specifically.
    PrimaryButton(
        onClick = {
            Analytics.logSignInButtonTap(SignInContext.VerseSelectionMenu)
            context.navigateToSignIn()
        },
        isLoading = false, text = "Sign In", fontSize = 13.sp,
        trailing = null,
        modifier = Modifier
            .padding(
                start = TelvebexTheme.spacing.m,
                end = TelvebexTheme.spacing.m,
                bottom = TelvebexTheme.spacing.l
            )
            .fillMaxWidth()
            .height(33.dp)
    )
}

/**
 * Shared separator placed between every pair of rows in both branches, drawn in the theme's
 * default border color.
 */
@Composable
private fun ItemDivider() {
    Divider(color = TelvebexTheme.colors.border_default)
}
