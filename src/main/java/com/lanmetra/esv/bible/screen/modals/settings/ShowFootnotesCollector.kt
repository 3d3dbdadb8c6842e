/*
 * Collector stage that turns each settings emission into its footnote flag; ShowFootnotesFlow
 * pairs with it.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DisplaySettings to showFootnotes; downstream is typed Boolean? though the value
 * emitted is never null.
 */
public class ShowFootnotesCollector<T>(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<DisplaySettings> {
    /**
     * Suspends until the downstream collector has handled the flag, so upstream is never read
     * ahead of it.
     */
    override suspend fun emit(value: DisplaySettings) {
        val showFootnotes: Boolean = value.showFootnotes
        // Emits once per upstream value, so repeated equal flags are forwarded again rather than
        // filtered out.
        collector.emit(showFootnotes)
    }
}
