/*
 * Draws one footnote as a floating card. An outer box insets and shadows the card, and an inner
 * column draws the bordered, rounded panel. A fixed-height header strip shows the footnote number
 * and its source reference, followed by a divider and the footnote text. It holds no state: all
 * content comes from the Footnote passed in, and all sizes and colours come from TelvebexTheme.
 */
package com.lanmetra.esv.bible.screen.modals.footnote

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.lanmetra.esv.bible.ui.modals.footnote.Footnote
import com.lanmetra.esv.ui.cornerstone.Body_1_Serif_Text
import com.lanmetra.esv.ui.cornerstone.Label_1_Italic_Text
import com.lanmetra.esv.ui.cornerstone.SectionDivider
import com.lanmetra.esv.ui.cornerstone.Subtitle_2_Text
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun FootnoteModal(footnote: Footnote, modifier: Modifier = Modifier) {
    // Padding comes before shadow, so the shadow is drawn around the inset area, not the full
    // width. Passing true clips the content to the same rounded shape of radius m.
    Box(
        modifier = modifier
            .padding(TelvebexTheme.spacing.xl)
            .shadow(8.dp, RoundedCornerShape(TelvebexTheme.spacing.m), true)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Border and background use the same radius m as the outer shadow shape, so the panel
        // outline lines up with the clipped shadow.
        Column(
            modifier = Modifier.Companion
                .border(
                    width = 1.dp,
                    color = TelvebexTheme.colors.border_subdued,
                    shape = RoundedCornerShape(TelvebexTheme.spacing.m),
                )
                .background(
                    color = TelvebexTheme.colors.background_light,
                    shape = RoundedCornerShape(TelvebexTheme.spacing.m),
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the top corners are rounded, so the header's base colour fits the panel's
            // rounded top and meets the divider with a square edge. Its height is fixed at xxl,
            // whatever the text size.
            Box(
                modifier = Modifier
                    .background(
                        color = TelvebexTheme.colors.background_base,
                        shape = RoundedCornerShape(topStart = TelvebexTheme.spacing.m, topEnd = TelvebexTheme.spacing.m),
                    )
                    .padding(horizontal = TelvebexTheme.spacing.l)
                    .height(TelvebexTheme.spacing.xxl)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The number and the source are siblings in a Box, so each is placed on its own.
                // The number sits at the left of the padded strip.
                Label_1_Italic_Text(
                    text = (footnote.number).toString(),
                    modifier = Modifier.align(Alignment.CenterStart),
                )
                // The source is centred across the whole strip, not in the space left after the
                // number.
                Subtitle_2_Text(
                    text = footnote.source.humanReadable,
                    color = TelvebexTheme.colors.text_subdued,
                    modifier = Modifier
                        .align(Alignment.Center),
                )
            }
            SectionDivider()
            // The horizontal padding l matches the header's padding, so the body text starts in
            // line with the footnote number.
            Body_1_Serif_Text(
                text = footnote.text,
                color = TelvebexTheme.colors.text_subdued,
                modifier = Modifier
                    .padding(
                        horizontal = TelvebexTheme.spacing.l,
                        vertical = TelvebexTheme.spacing.m,
                    ),
            )
        }
    }
}
