/*
 * Passes each Boolean a flow emits to the view model's audio text tracking setter, one call per
 * value.
 */
package com.lanmetra.esv.bible.screen.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class BibleViewModelAudioTrackingCollector(private val viewModel: BibleViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setAudioTextTracking(value)
    }
}
