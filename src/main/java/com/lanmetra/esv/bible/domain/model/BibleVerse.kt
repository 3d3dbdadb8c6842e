/*
 * Pairs a Bible reference with its verse text as a plain value.
 */
package com.lanmetra.esv.bible.domain.model

import com.telvebex.bibleref.BibleRef

data class BibleVerse(
    val ref: BibleRef,
    val text: String
)
