/*
 * Turns a stream of display settings into a stream of font sizes, emitting one Float for each
 * upstream value.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.bible.ui.settings.map
import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FontSizeFlow(val flow: Flow<DisplaySettings>): Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each collect call collects the wrapped flow again, through a new Collector that forwards
        // to this caller.
        flow.collect(Collector(collector))
    }

    class Collector<T : DisplaySettings>(val downstream: FlowCollector<Float>): FlowCollector<T> {

        override suspend fun emit(value: T) {
            // An unset font size (0) falls back to 24
            val fontSize = map(value).fontSize
            // For example, a stored 0f becomes 24f, while 18f passes through as 18f.
            val modifiedValue = if (fontSize == 0f) 24f else fontSize
            downstream.emit(modifiedValue)
        }
    }
}
