/*
 * Adapts a settings flow into a flow of verse-number flags by wrapping each collector in
 * ShowVerseNumbersCollector.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow: every collect starts a fresh collection of upstream, mapping each emission to its
 * verse-number flag.
 */
class ShowVerseNumbersFlow(
  private val upstream: Flow<DisplaySettings>
) : Flow<Boolean> {
  /**
   * Completes when upstream completes, and rethrows upstream or downstream exceptions.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(
      ShowVerseNumbersCollector<Any?>(collector)
    )
  }
}
