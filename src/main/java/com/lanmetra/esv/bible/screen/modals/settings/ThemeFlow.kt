/*
 * Adapts a settings flow into a flow of themes by wrapping each downstream collector in
 * ThemeCollector.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow of themes: each collect starts a fresh collection of the upstream settings flow.
 */
public class ThemeFlow(private val flow: Flow<DisplaySettings>) :
    Flow<DisplaySettings.Theme?> {
    /**
     * A new ThemeCollector is made for each collect, so several collectors of one ThemeFlow run
     * independently.
     */
    override suspend fun collect(collector: FlowCollector<DisplaySettings.Theme?>) {
        // Suspends until upstream completes; exceptions from upstream or the downstream collector
        // propagate out of this call.
        flow.collect(ThemeCollector<Any?>(collector))
    }
}
