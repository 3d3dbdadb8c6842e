/*
 * Pairs a library item with its download progress as a float.
 */
package com.lanmetra.esv.library.ui

import com.lanmetra.esv.library.domain.model.LibraryItem

internal data class LibraryDownloadProgress(
    val item: LibraryItem,
    val progress: Float
)
