/*
 * Collector stage for ShowVerseNumbersFlow that reduces each settings emission to its
 * showVerseNumbers boolean.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the verse-number visibility flag of each display settings emission.
class ShowVerseNumbersCollector<T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<DisplaySettings> {
  /**
   * Forwards every emission, equal to the last or not. Duplicate flags reach downstream unless
   * downstream filters them.
   */
  override suspend fun emit(value: DisplaySettings) {
    // Suspends until the downstream collector accepts the flag, so each settings emission is
    // delivered before the next is read.
    collector.emit(value.showVerseNumbers)
  }
}
