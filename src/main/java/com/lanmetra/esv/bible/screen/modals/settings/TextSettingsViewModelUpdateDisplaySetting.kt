/*
 * Turns a builder-editing function and its argument into a suspend settings transform: the current
 * DisplaySettings is rebuilt with that function applied to the stored value.
 */
package com.lanmetra.esv.bible.screen.modals.settings

import com.lanmetra.esv.settings.DisplaySettings

private class TextSettingsViewModelUpdateDisplaySetting(
  private val function: (DisplaySettings.Builder, Any?) -> DisplaySettings.Builder,
  private val value: Any?
) : suspend (DisplaySettings) -> DisplaySettings {
  override suspend fun invoke(current: DisplaySettings): DisplaySettings {
    return current.toBuilder()
    .let {
      function(it, value)
    }
    .build()
  }
}
