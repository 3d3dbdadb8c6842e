/*
 * Holds two Compose snapshot-backed flags for a row, so any composable reading them recomposes
 * when they change.
 */
package com.lanmetra.esv.bible.screen.modals.tooltip

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class ExpandableRowState {
    var isExpandable: Boolean by mutableStateOf(true)
    var isExpanded: Boolean by mutableStateOf(false)
}
