/*
 * Replaces each emitted display with a copy made from a fixed new reference before passing it on.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleTextDisplay
import kotlinx.coroutines.flow.FlowCollector

internal class BibleViewModelGoToBibleRefMapCollector(
    private val collector: FlowCollector<BibleTextDisplay>,
    private val newBibleRef: BibleRef
) : FlowCollector<BibleTextDisplay> {
    override suspend fun emit(value: BibleTextDisplay) {
        // The downstream collector gets the copy built with newBibleRef.
        collector.emit(value.copy(newBibleRef))
    }
}
