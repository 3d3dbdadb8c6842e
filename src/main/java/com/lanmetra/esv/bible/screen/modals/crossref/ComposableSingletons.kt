/*
 * A preview-style sheet built from fixed cross-reference data, so the cross-reference view-all
 * layout can be rendered without loading real references.
 */
package com.lanmetra.esv.bible.screen.modals.crossref

import androidx.compose.runtime.Composable
import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.bible.ui.modals.crossref.Crossref
import com.lanmetra.esv.domain.asLeft

/**
 * Holds the composable in a lambda field. Its target list repeats BibleRef(43, 3, 16) three times
 * after BibleRef(40, 1, 5), giving four entries with three equal. Both callbacks are empty, so
 * taps do nothing.
 */
object ComposableSingletons {
    // Sheet filled with fixed sample references
    internal val lambda_1: @Composable () -> Unit = {
        CrossrefViewAllSheet(
            crossref = Crossref(
                source = BibleRef(1, 1, 1),
                letter = 'a',
                targets = listOf(
                    BibleRef(40, 1, 5).asLeft(),
                    BibleRef(43, 3, 16).asLeft(),
                    BibleRef(43, 3, 16).asLeft(),
                    BibleRef(43, 3, 16).asLeft()
                )
            ),
            onTapReadFullChapter = {},
            onDismiss = {},
        )
    }
}
