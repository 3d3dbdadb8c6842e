/*
 * Pairs a start and end Bible reference into one covered span.
 */
package com.lanmetra.esv.library.domain.model

import com.telvebex.bibleref.BibleRef

data class LibraryItemResourceRef(
    val startRef: BibleRef,
    val endRef: BibleRef,
)
