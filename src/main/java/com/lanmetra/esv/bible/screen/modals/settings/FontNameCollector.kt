package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.TelvebexFont
import kotlinx.coroutines.flow.FlowCollector

class FontNameCollector<T>(private val collector: FlowCollector<TelvebexFont>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a non-DisplaySettings value throws ClassCastException; font name
        // resolved via TelvebexFont.fromName.
        collector.emit(TelvebexFont.fromName((value as DisplaySettings).font))
    }
}
