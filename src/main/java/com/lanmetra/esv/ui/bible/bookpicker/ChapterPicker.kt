/*
 * Shows every Bible book in two testament sections, and lets the user pick a chapter from a grid
 * that opens under a tapped book title. ChapterPicker holds the only state, the title of the
 * expanded book, and passes it down to both sections. Clicks travel back up through lambdas. A
 * title click toggles that state. A chapter click becomes a BibleRef of a one-based book number
 * and a one-based chapter, handed to the caller's onChapterSelected.
 */
package com.lanmetra.esv.ui.bible.bookpicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.R
import com.lanmetra.esv.ui.spec.gotham
import com.lanmetra.esv.ui.theme.TelvebexTheme

/**
 * Shared start inset for section titles, book titles and chapter numbers, also used as the grid's
 * end padding, so the columns of text line up.
 */
private val chapterPickerLeftMargin = 24.dp

@ExperimentalAnimationApi
@Composable
fun ChapterPicker(onChapterSelected: (BibleRef) -> Unit) {
    // The titles and chapter_numbers arrays are read as parallel lists: entry k of each describes
    // the same book. The copyOfRange calls below throw if either array has fewer than 66 entries.
    val resources = LocalContext.current.resources
    val titles = remember { resources.getStringArray(R.array.titles) }
    val chapterNumbers = remember { resources.getIntArray(R.array.chapter_numbers) }
    // the first 39 books are the Old Testament, the remaining 27 the New Testament
    val oldTestamentTitles = remember { titles.copyOfRange(0, 39) }
    val newTestamentTitles = remember { titles.copyOfRange(39, 66) }
    val oldTestamentChapterCounts = remember { chapterNumbers.copyOfRange(0, 39) }
    val newTestamentChapterCounts = remember { chapterNumbers.copyOfRange(39, 66) }

    // This is the picker's only state. A click on the currently expanded title sets it back to its
    // initial value. A click on any other title replaces it. Both sections compare against it, so
    // opening a book in one testament closes a book open in the other.
    var expandedBook by remember { mutableStateOf("") }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 56.dp)
            .background(TelvebexTheme.colors.background)
    ) {
        // Each testament is a single lazy item, so all of a section's books compose together
        // rather than one per lazy row.
        item {
            TestamentSection(
                sectionTitle = "Old Testament",
                sectionBookIndexOffset = 0,
                bookTitles = oldTestamentTitles,
                chapterCounts = oldTestamentChapterCounts,
                expandedBook = expandedBook,
                onClickBookTitle = { title: String ->
                    expandedBook = if (expandedBook == title) "" else title
                },
                onChapterSelected = { chapterRef: BibleRef -> onChapterSelected(chapterRef) },
            )
        }

        item {
            // The offset of 39 equals the Old Testament size, so New Testament book numbers
            // continue from 40.
            TestamentSection(
                sectionTitle = "New Testament",
                sectionBookIndexOffset = 39,
                bookTitles = newTestamentTitles,
                chapterCounts = newTestamentChapterCounts,
                expandedBook = expandedBook,
                onClickBookTitle = { title: String ->
                    expandedBook = if (expandedBook == title) "" else title
                },
                onChapterSelected = { chapterRef: BibleRef -> onChapterSelected(chapterRef) },
            )
        }
    }
}

@ExperimentalAnimationApi
@Composable
fun TestamentSection(
    sectionTitle: String,
    sectionBookIndexOffset: Int,
    bookTitles: Array<String>,
    chapterCounts: IntArray,
    expandedBook: String,
    onClickBookTitle: (String) -> Unit,
    onChapterSelected: (BibleRef) -> Unit,
) {
    TestamentSectionTitle(sectionTitle)

    // i is the book's position inside this section's array. It indexes the chapter counts and also
    // yields the absolute book number.
    bookTitles.forEachIndexed { i: Int, bookTitle: String ->
        val isExpanded = expandedBook == bookTitle
        // For example, the third New Testament book has i = 2, so its book number is 2 + 39 + 1 =
        // 42.
        BookAndChapters(
            bookTitle = bookTitle,
            numChapters = chapterCounts[i],
            isExpanded = isExpanded,
            onClickBookTitle = onClickBookTitle,
            onChapterSelected = { chapter: Int ->
                // add sectionBookIndexOffset since the indices for books in the OT restart at 0, but the index for books in the NT should continue from where the OT left off
                // add 1 because the first book number is 1, not 0
                val bookNumber = i + sectionBookIndexOffset + 1
                onChapterSelected(BibleRef(bookNumber, chapter))
            },
        )
    }
}

@Composable
private fun TestamentSectionTitle(title: String) = Text(
    text = title,
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = chapterPickerLeftMargin,
            top = 32.dp,
            bottom = 8.dp,
        ),
    color = TelvebexTheme.colors.onSurfaceDark,
    style = TelvebexTheme.typography.title2,
)

@ExperimentalAnimationApi
@Composable
private fun BookAndChapters(
    bookTitle: String,
    numChapters: Int,
    isExpanded: Boolean,
    onClickBookTitle: (String) -> Unit,
    onChapterSelected: (Int) -> Unit,
) = Column {
    BookTitle(
        bookTitle,
        onClickBookTitle = { onClickBookTitle(bookTitle) },
    )
    // The chapter grid is animated in and out as isExpanded changes, so only the matching book
    // shows its chapters.
    AnimatedVisibility(visible = isExpanded) {
        BookChapterNumbers(numChapters) { i: Int -> onChapterSelected(i) }
    }
}

@Composable
private fun BookTitle(
    title: String,
    onClickBookTitle: (String) -> Unit,
) = Text(
    text = title,
    modifier = Modifier
        .fillMaxWidth()
        // clickable without a ripple
        .composed {
            // The modifier is wrapped in composed because remember needs a composition. This gives
            // each title its own interaction source. With indication null, the click shows no
            // visual feedback.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClickBookTitle(title) }
        }
        .padding(
            horizontal = chapterPickerLeftMargin,
            vertical = 8.dp,
        ),
    color = TelvebexTheme.colors.onSurfaceDark,
    style = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Thin,
        fontFamily = gotham,
        lineHeight = 24.sp,
    ),
)

/**
 * Lays out a [ChapterNumber] for each of the [numChapters] chapters in a grid of five per row
 */
@Composable
private fun BookChapterNumbers(
    numChapters: Int,
    onChapterSelected: (Int) -> Unit,
) = BoxWithConstraints(
    modifier = Modifier.padding(end = chapterPickerLeftMargin),
) {
    // ensures all chapters can fit, regardless of ceiling
    val numRows = (numChapters + 5 - 1) / 5

    // With 12 chapters, numRows is (12 + 4) / 5 = 3.
    Column {
        for (i in 0..numRows) {
            Row {
                for (j in 0 until 5) { // columns
                    // For example, in row i = 2, column j = 1, chapterIdx is 11, which is shown as
                    // chapter 12. Cells with index 12 and above become Spacers.
                    val chapterIdx = (i * 5) + j
                    if (chapterIdx < numChapters) {
                        // Both the chapter boxes and the Spacers take weight 1, so all five
                        // columns share the width equally. A short last row therefore keeps its
                        // numbers aligned with the rows above.
                        Box(Modifier.weight(1f, fill = true), propagateMinConstraints = true) {
                            // chapter numbers start at 1, not 0
                            ChapterNumber(chapterIdx + 1) { i: Int -> onChapterSelected(i) }
                        }
                    } else Spacer(Modifier.weight(1f, fill = true))
                }
            }
        }
    }
}

/**
 * Receives the one-based chapter number and passes that same number to onChapterSelected, so no
 * index shift happens after BookChapterNumbers.
 */
@Composable
private fun ChapterNumber(
    chapterNum: Int,
    onChapterSelected: (Int) -> Unit,
) = Text(
    text = chapterNum.toString(),
    modifier = Modifier
        // clickable without a ripple
        .composed {
            // As in BookTitle, composed gives each number its own remembered interaction source,
            // and the click has no indication.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onChapterSelected(chapterNum) }
        }
        .padding(
            start = chapterPickerLeftMargin,
            top = 12.dp,
            bottom = 12.dp,
        ),
    color = TelvebexTheme.colors.onSurfaceDark,
    style = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Thin,
        fontFamily = gotham,
        lineHeight = 24.sp,
    ),
)

@ExperimentalAnimationApi
@Preview
@Composable
fun ChapterPickerPreview() = TelvebexTheme {
}
