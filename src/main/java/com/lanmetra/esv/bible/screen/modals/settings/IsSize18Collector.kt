/*
 * Emits true for each upstream value whose Number cast converts to exactly 18f, else false.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import kotlinx.coroutines.flow.FlowCollector

class IsSize18Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toFloat() == 18f)
    }

}
