/*
 * Maps every DisplaySettings emission to its redLetter Boolean; nothing is cached, so each collect
 * runs the source again.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RedLetterFlow(private val flow: Flow<DisplaySettings>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(RedLetterCollector(collector))
    }

}
