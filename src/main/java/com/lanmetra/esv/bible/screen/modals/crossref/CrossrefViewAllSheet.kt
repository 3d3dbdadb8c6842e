/*
 * Shows a full-screen sheet that lists every target passage of one cross-reference. A header bar
 * shows the source reference, its letter as a superscript and a close button. Below it, a lazy
 * list shows each target's title, its passage text and a "Read Full Chapter" link. Targets are
 * either single references (Left) or ranges (Right). Each is turned into a range for display, and
 * a tap reports a single reference back to the caller. Navigation and dismissal are left to the
 * caller's callbacks.
 */
package com.lanmetra.esv.bible.screen.modals.crossref

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.asRange
import com.lanmetra.esv.bible.ui.BiblePassage
import com.lanmetra.esv.bible.ui.modals.crossref.Crossref
import com.lanmetra.esv.domain.Left
import com.lanmetra.esv.domain.Right
import com.lanmetra.esv.ui.cornerstone.CloseIcon
import com.lanmetra.esv.ui.cornerstone.Label_1_Italic_Text
import com.lanmetra.esv.ui.cornerstone.ListDivider
import com.lanmetra.esv.ui.cornerstone.SectionDivider
import com.lanmetra.esv.ui.cornerstone.Spacer_XXS
import com.lanmetra.esv.ui.cornerstone.Subtitle_2_Text
import com.lanmetra.esv.ui.ext.consumeTaps
import com.lanmetra.esv.ui.theme.TelvebexTheme

/**
 * Sheet body: a header over a scrolling list of targets. Any caller-supplied modifier comes before
 * the sheet's own background, tap consumption and full-size sizing.
 */
@Composable
fun CrossrefViewAllSheet(
    crossref: Crossref,
    onTapReadFullChapter: (BibleRef) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(TelvebexTheme.colors.background_light)
            .consumeTaps()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(crossref = crossref, onDismiss = onDismiss)
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each entry of targets is an Either. A Left single reference is widened to a range so
            // that both kinds share one display path, and a Right range is used as it is.
            itemsIndexed(crossref.targets) { index, either ->
                val range = when (either) {
                    is Left -> either.value.asRange()
                    is Right -> either.value
                }
                CrossrefItem(range, {
                    // The chapter callback always gets a single reference: the reference itself
                    // for Left, or the range's start for Right, so "Proverbs 3:10-15" reports its
                    // starting verse.
                    onTapReadFullChapter(
                        when (either) {
                            is Left -> either.value
                            is Right -> either.value.start
                        }
                    )
                })
                // Dividers go only between items. With two targets lastIndex is 1, so only index 0
                // gets one, and no divider follows the last item.
                if (index < crossref.targets.lastIndex) {
                    ListDivider(Modifier.padding(top = 24.dp))
                }
            }
        }
    }
}

/**
 * One target row: the range's readable title, the passage text, and a tappable link that calls the
 * given lambda with no arguments.
 */
@Composable
private fun CrossrefItem(range: BibleRefRange, onTapReadFullChapter: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Subtitle_2_Text(range.humanReadable, modifier = Modifier.padding(top = 32.dp))
        BiblePassage(range, Modifier.padding(vertical = 8.dp))
        Label_1_Italic_Text(
            "Read Full Chapter",
            color = TelvebexTheme.colors.interactive_default,
            modifier = Modifier
                .padding(vertical = 8.dp)
                // Clickable without a ripple indication
                .composed {
                    // Wrapping clickable in composed lets remember run in a composition scope for
                    // each element, so the interaction source survives recomposition instead of
                    // being recreated.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onTapReadFullChapter()
                    }
                }
        )
    }
}

/**
 * Fixed 60dp header. The title row, bottom divider and close icon are stacked in one Box and
 * placed by their own align modifiers.
 */
@Composable
private fun TopBar(crossref: Crossref, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .height(60.dp)
            .background(TelvebexTheme.colors.background_base)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The title row is centred in the Box while the close icon sits at the centre-end, so a
        // long source title can run under the icon.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Subtitle_2_Text(crossref.source.humanReadable, color = TelvebexTheme.colors.text_default, modifier = Modifier.padding(vertical = 4.dp))
            Spacer_XXS()
            // The cross-reference letter is drawn as a superscript after the source title, like a
            // footnote marker, e.g. "John 3:16 ᵃ".
            Label_1_Italic_Text(buildAnnotatedString {
                withStyle(style = SpanStyle(
                    baselineShift = BaselineShift.Superscript
                ),
                ) {
                    append(crossref.letter.toString())
                }
            }, TelvebexTheme.colors.interactive_default)
        }
        SectionDivider(modifier = Modifier.align(Alignment.BottomCenter))
        CloseIcon(
            modifier = Modifier.align(Alignment.CenterEnd),
            size = 56.dp,
            onClick = onDismiss
        )
    }
}

/**
 * Preview with one target of each kind: a Right range and a Left single verse.
 */
@Preview(widthDp = 400, heightDp = 650)
@Composable
private fun CrossrefViewAllSheet_Preview() {
    TelvebexTheme {
        CrossrefViewAllSheet(
            crossref = Crossref(
                source = toBibleRef("John 3:16"),
                letter = 'a',
                targets = listOf(
                    Right(toBibleRef("Proverbs 3:10-15").asRange()),
                    Left(toBibleRef("John 3:17"))
                )
            ),
            onTapReadFullChapter = {},
            onDismiss = {}
        )
    }
}
