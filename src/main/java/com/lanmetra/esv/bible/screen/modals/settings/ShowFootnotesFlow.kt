/*
 * Adapts a settings flow into a flow of footnote flags by wrapping each downstream collector in
 * ShowFootnotesCollector.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow of footnote flags: each collect starts a fresh collection of the upstream settings
 * flow.
 */
public class ShowFootnotesFlow(private val flow: Flow<DisplaySettings>) :
    Flow<Boolean?> {
    /**
     * A new wrapper is built for each collect, so concurrent collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Suspends until upstream completes; exceptions from upstream or downstream propagate out
        // of this call.
        flow.collect(ShowFootnotesCollector<Any?>(collector))
    }
}
