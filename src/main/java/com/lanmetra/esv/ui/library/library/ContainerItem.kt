/*
 * Pairs an optional library note with an optional resource, each null unless given.
 */
package com.lanmetra.esv.ui.library.library

import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource

class ContainerItem(
    val note: LibraryItemNote? = null,
    val resource: LibraryItemResource? = null
)
