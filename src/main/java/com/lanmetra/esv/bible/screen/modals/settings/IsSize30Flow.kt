/*
 * Each collect re-collects the source flow and maps every number to whether it equals 30.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSize30Flow(private val flow: Flow<Number>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsSize30Collector(collector))
    }

}
