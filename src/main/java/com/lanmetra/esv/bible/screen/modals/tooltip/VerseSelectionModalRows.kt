/*
 * Builds the rows of a verse-selection modal: a title showing the chosen reference range,
 * highlight and bookmark rows that can expand into a color picker, and favorite, note, copy and
 * share rows. Each row hands a title, an icon lambda and a tap handler to VerseSelectionModalRow.
 * The highlight and bookmark rows keep an expandable-row state object from
 * rememberExpandableRowState. They recompute its expandable flag on every recomposition from the
 * Option the caller passes in, and they clear expanded after each pick or tap. None of the rows
 * stores the chosen color, favorite or note itself, so the caller must pass updated values back in
 * for the titles and icons to change.
 */
package com.lanmetra.esv.bible.screen.modals.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.lanmetra.esv.ui.cornerstone.BlueBookmarkIcon
import com.lanmetra.esv.ui.cornerstone.BlueHighlighterIcon
import com.lanmetra.esv.ui.cornerstone.EmptyBookmarkIcon
import com.lanmetra.esv.ui.cornerstone.EmptyFavoriteIcon
import com.lanmetra.esv.ui.cornerstone.EmptyHighlighterIcon
import com.lanmetra.esv.ui.cornerstone.EmptyNoteIcon
import com.lanmetra.esv.ui.cornerstone.CheckedIcon
import com.lanmetra.esv.ui.cornerstone.FilledFavoriteIcon
import com.lanmetra.esv.ui.cornerstone.FilledNoteIcon
import com.lanmetra.esv.ui.cornerstone.GoldBookmarkIcon
import com.lanmetra.esv.ui.cornerstone.GoldHighlighterIcon
import com.lanmetra.esv.ui.cornerstone.RedBookmarkIcon
import com.lanmetra.esv.ui.cornerstone.RedHighlighterIcon
import com.lanmetra.esv.ui.cornerstone.Subtitle_3_Text
import com.lanmetra.esv.ui.theme.TelvebexTheme

/**
 * Shows the range's humanReadable text centered inside a full-width box 48dp tall.
 */
@Composable
fun VerseSelectionModalTitle(refRange: BibleRefRange) {
    Box(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Subtitle_3_Text(
            text = refRange.humanReadable,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * With Some color the title reads "Remove Highlight" and the icon shows that color. With None the
 * title reads "Highlight Verse", the icon is the empty highlighter, and the row can open the
 * "Choose Color" picker.
 */
@Composable
fun HighlightRow(
    highlight: Option<HighlightColor>,
    onAddHighlight: (HighlightColor) -> Unit,
    onRemoveHighlight: (HighlightColor) -> Unit
) {
    val expandableRowState = rememberExpandableRowState()
    // Assigned on every recomposition, so this flag follows the caller's Option: an existing
    // highlight makes the row non-expandable and a tap removes it instead.
    expandableRowState.expandable = highlight is None

    VerseSelectionModalRow(
        rowType = RowType.Expandable,
        expandableRowState = expandableRowState,
        title = if (highlight is Some) "Remove Highlight" else "Highlight Verse",
        expandedTitle = "Choose Color",
        icon = { modifier ->
            val fixedModifier = modifier.padding(end = 16.dp)
            when (highlight) {
                is None -> {
                    EmptyHighlighterIcon(fixedModifier)
                }
                is Some -> {
                    // Red maps to the red icon and Yellow to the gold icon, and every other color
                    // falls through to blue; for example, HighlightColor.Blue draws
                    // BlueHighlighterIcon.
                    when (highlight.value) {
                        HighlightColor.Red -> {
                            RedHighlighterIcon(fixedModifier)
                        }
                        HighlightColor.Yellow -> {
                            GoldHighlighterIcon(fixedModifier)
                        }
                        else -> {
                            BlueHighlighterIcon(fixedModifier)
                        }
                    }
                }
            }
        },
        expandedRow = { modifier ->
            Row(
                modifier
                    .background(TelvebexTheme.colors.background_dark)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each circle reports its color to the caller and then collapses the picker; the
                // gold circle sends HighlightColor.Yellow.
                RedCircle(modifier = Modifier.noRippleClickable {
                    onAddHighlight(HighlightColor.Red)
                    expandableRowState.expanded = false
                })
                BlueCircle(modifier = Modifier.noRippleClickable {
                    onAddHighlight(HighlightColor.Blue)
                    expandableRowState.expanded = false
                })
                GoldCircle(modifier = Modifier.noRippleClickable {
                    onAddHighlight(HighlightColor.Yellow)
                    expandableRowState.expanded = false
                })
            }
        },
        onClick = {
            if (highlight is Some) {
                // Removes the current color and sets expandable to true at once, so the row can
                // open before the caller passes None; the next recomposition resets the flag from
                // whatever highlight is then passed.
                onRemoveHighlight(highlight.value)
                expandableRowState.expandable = true
            }
            expandableRowState.expanded = false
        }
    )
}

/**
 * Mirrors HighlightRow for BookmarkColor. The icon maps Red, Gold and Blue each to its own icon,
 * and the expanded picker reads "Choose Ribbon".
 */
@Composable
fun BookmarkRow(
    bookmark: Option<BookmarkColor>,
    onAddBookmark: (BookmarkColor) -> Unit,
    onRemoveBookmark: (BookmarkColor) -> Unit
) {

    val expandableRowState = rememberExpandableRowState()
    expandableRowState.expandable = bookmark is None

    VerseSelectionModalRow(
        rowType = RowType.Expandable,
        expandableRowState = expandableRowState,
        title = if (bookmark is Some) "Remove Bookmark" else "Bookmark Verse",
        expandedTitle = "Choose Ribbon",
        icon = { modifier ->
            val fixedModifier = modifier.padding(end = 16.dp)
            when (bookmark) {
                is None -> {
                    EmptyBookmarkIcon(fixedModifier)
                }

                is Some -> {
                    when (bookmark.value) {
                        BookmarkColor.Red -> {
                            RedBookmarkIcon(fixedModifier)
                        }

                        BookmarkColor.Gold -> {
                            GoldBookmarkIcon(fixedModifier)
                        }

                        BookmarkColor.Blue -> {
                            BlueBookmarkIcon(fixedModifier)
                        }
                    }
                }
            }
        },
        expandedRow = { modifier ->
            Row(
                modifier
                    .background(TelvebexTheme.colors.background_dark)
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The picker reuses the colored bookmark icons as tap targets, in the order Red,
                // Blue, Gold, and each tap collapses the picker after reporting the color.
                RedBookmarkIcon(modifier = Modifier.noRippleClickable {
                    onAddBookmark(BookmarkColor.Red)
                    expandableRowState.expanded = false
                })
                BlueBookmarkIcon(modifier = Modifier.noRippleClickable {
                    onAddBookmark(BookmarkColor.Blue)
                    expandableRowState.expanded = false
                })
                GoldBookmarkIcon(modifier = Modifier.noRippleClickable {
                    onAddBookmark(BookmarkColor.Gold)
                    expandableRowState.expanded = false
                })
            }
        },
        onClick = {
            if (bookmark is Some) {
                // As in HighlightRow: the tap removes the bookmark, the row can expand again at
                // once, and it collapses whether or not a bookmark existed.
                onRemoveBookmark(bookmark.value)
                expandableRowState.expandable = true
            }
            expandableRowState.expanded = false
        }
    )
}

/**
 * Keeps no state of its own. isFavorited picks the title and the filled or empty icon, and each
 * tap goes to onToggle, so the label changes only after the caller passes the new value.
 */
@Composable
fun FavoriteRow(
    isFavorited: Boolean,
    onToggle: () -> Unit
) {
    VerseSelectionModalRow(
        rowType = RowType.Simple,
        title = if (isFavorited) "Remove Favorite" else "Add Favorite",
        icon = { modifier ->
            val fixedModifier = modifier.padding(end = 16.dp)
            if (isFavorited) {
                FilledFavoriteIcon(fixedModifier)
            } else {
                EmptyFavoriteIcon(fixedModifier)
            }
        },
        onClick = onToggle
    )
}

/**
 * hasNote only switches the label between "Edit Note" and "Take a Note" and between the filled and
 * empty icon; onAddNote is called in both cases.
 */
@Composable
fun NoteRow(
    hasNote: Boolean,
    onAddNote: () -> Unit
) {
    VerseSelectionModalRow(
        rowType = RowType.Simple,
        title = if (hasNote) "Edit Note" else "Take a Note",
        icon = { modifier ->
            val fixedModifier = modifier.padding(end = 16.dp)
            if (hasNote) {
                FilledNoteIcon(fixedModifier)
            } else {
                EmptyNoteIcon(fixedModifier)
            }
        },
        onClick = onAddNote
    )
}

@Composable
fun CopyRow(
    onTap: () -> Unit
) {
    // Held with remember, so it survives recomposition. Nothing in this row sets it back to false,
    // so after the first tap the label stays "Copied" while the row remains composed.
    var hasCopied by remember { mutableStateOf(false) }
    // The title and icon both read hasCopied, so setting it to true in onClick switches the row to
    // "Copied" with the check icon.
    VerseSelectionModalRow(
        rowType = RowType.Simple,
        title = if (hasCopied) "Copied" else "Copy Verse",
        icon = { modifier ->
            if (hasCopied) {
                CheckedIcon(modifier.padding(end = 16.dp))
            } else {
                CopyIcon(modifier.padding(end = 16.dp))
            }
        },
        onClick = {
            hasCopied = true
            onTap()
        }
    )
}

@Composable
fun ShareRow(
    onTap: () -> Unit
) {
    // The icon lambda emits nothing, so this row shows only its title, unlike the rows above,
    // which pad their icons by 16dp at the end.
    VerseSelectionModalRow(
        rowType = RowType.Simple,
        title = "Share Verse",
        icon = {
        },
        onClick = onTap
    )
}
