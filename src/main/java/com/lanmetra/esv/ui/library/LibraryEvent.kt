/*
 * Sealed set of one-off UI events: showing an error message, or navigating to an item's content
 * screen.
 */
package com.lanmetra.esv.ui.library

import com.lanmetra.esv.library.domain.model.LibraryItem

sealed class LibraryEvent {
    data class ShowError(val message: String): LibraryEvent()
    data class NavigateToContentScreen(val libraryItem: LibraryItem): LibraryEvent()
}
