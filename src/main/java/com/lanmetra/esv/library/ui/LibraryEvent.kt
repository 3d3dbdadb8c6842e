/*
 * One-off requests to the library UI: open an item's content, open its locked screen, or show an
 * error message.
 */
package com.lanmetra.esv.library.ui

import com.lanmetra.esv.library.domain.model.LibraryItem

sealed class LibraryEvent {

    data class NavigateToContentScreen(val libraryItem: LibraryItem): LibraryEvent()
    data class NavigateToLockedScreen(val libraryItem: LibraryItem) : LibraryEvent()
    data class ShowError(val message: String): LibraryEvent()
}
