/*
 * Collector stage for ThemeFlow that reduces each settings emission to its theme.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each incoming DisplaySettings to its theme and forwards it downstream; the type parameter T
 * is never used.
 */
public class ThemeCollector<T>(private val collector: FlowCollector<DisplaySettings.Theme?>) :
    FlowCollector<DisplaySettings> {
    /**
     * Widens the theme to a nullable type to match the downstream collector, so that collector
     * must accept null.
     */
    override suspend fun emit(value: DisplaySettings) {
        val theme: DisplaySettings.Theme? = value.theme
        // Emits once per upstream value, so repeated equal themes are forwarded again rather than
        // filtered out.
        collector.emit(theme)
    }
}
