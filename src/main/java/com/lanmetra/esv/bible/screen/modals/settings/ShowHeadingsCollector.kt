/*
 * Forwards only the showHeadings flag of each value, which must be a DisplaySettings or the cast
 * throws.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.FlowCollector

class ShowHeadingsCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as DisplaySettings).showHeadings)
    }

}
