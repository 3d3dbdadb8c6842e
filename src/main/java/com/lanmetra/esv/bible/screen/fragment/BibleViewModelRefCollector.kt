/*
 * Moves the view model to each incoming non-null reference while audio tracking is on.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.flow.FlowCollector

internal class BibleViewModelRefCollector(private val viewModel: BibleViewModel) :
    FlowCollector<BibleRef?> {
    override suspend fun emit(value: BibleRef?) {
        val bibleRef = value ?: return

        // Tracking is checked for each value, so references that arrive while it is off are
        // dropped.
        if (viewModel.isTrackingAudio()) {
            viewModel.goToBibleRef(bibleRef, false)
        }
    }
}
