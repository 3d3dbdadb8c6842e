package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.TelvebexFont
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DisplaySettings emission to its TelvebexFont; cold, so every collect re-collects the
 * source.
 */
class FontNameFlow(private val flow: Flow<DisplaySettings>) : Flow<TelvebexFont> {
    override suspend fun collect(collector: FlowCollector<TelvebexFont>) {
        flow.collect(FontNameCollector(collector))
    }
}
