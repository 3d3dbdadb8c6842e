/*
 * Cold flow projecting each DisplaySettings emission to its LineHeight; every collect starts a new
 * collection of the source, and repeated equal values are still emitted.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineHeightFlow(private val flow: Flow<DisplaySettings>) : Flow<DisplaySettings.LineHeight> {
    override suspend fun collect(collector: FlowCollector<DisplaySettings.LineHeight>) {
        flow.collect(LineHeightCollector(collector))
    }

}
