/*
 * Note spanning two Bible references, keyed by its content string's hash.
 */
package com.lanmetra.esv.library.domain.model

import com.telvebex.bibleref.BibleRef

data class LibraryItemNote(
        val startRef: BibleRef,
        val endRef: BibleRef,
        val content: String) : LibraryContent(content.hashCode())
