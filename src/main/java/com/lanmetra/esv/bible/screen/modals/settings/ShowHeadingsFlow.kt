/*
 * Each collect subscribes to the source anew and emits its showHeadings flag per DisplaySettings,
 * one Boolean per emission.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowHeadingsFlow(private val flow: Flow<DisplaySettings>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ShowHeadingsCollector(collector))
    }

}
