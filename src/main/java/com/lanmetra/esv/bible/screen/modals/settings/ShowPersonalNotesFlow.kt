/*
 * Turns a stream of display settings into a stream of their showPersonalNotes flags, emitting one
 * Boolean for each upstream value.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowPersonalNotesFlow(val flow: Flow<DisplaySettings>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    class Collector<T: DisplaySettings>(val downstream: FlowCollector<Boolean>): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // An exception thrown by downstream propagates up through the upstream collect.
            downstream.emit(value.showPersonalNotes)
        }
    }
}
