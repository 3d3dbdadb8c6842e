/*
 * Adds an operator that maps a display flow so that every value is copied with one given
 * reference.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleTextDisplay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * newBibleRef is captured here once and applied to every value.
 */
public fun Flow<BibleTextDisplay>.bibleViewModelMapToGoToBibleRefMapFlow(newBibleRef: BibleRef): Flow<BibleTextDisplay> =
    BibleViewModelGoToBibleRefMapFlow(this, newBibleRef)

private class BibleViewModelGoToBibleRefMapFlow(
    private val upstream: Flow<BibleTextDisplay>,
    private val newBibleRef: BibleRef
) : Flow<BibleTextDisplay> {
    // Each collect on the returned flow starts its own upstream collect, wrapped in the copying
    // collector.
    override suspend fun collect(collector: FlowCollector<BibleTextDisplay>) {
        upstream.collect(
            BibleViewModelGoToBibleRefMapCollector(
                collector,
                newBibleRef
            )
        )
    }
}
