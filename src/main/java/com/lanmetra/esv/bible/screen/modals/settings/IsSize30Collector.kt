/*
 * Emits true only when a value's toFloat equals 30f, so Int 30 and 30.0 both match.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import kotlinx.coroutines.flow.FlowCollector

class IsSize30Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toFloat() == 30f)
    }

}
