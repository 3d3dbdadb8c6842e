/*
 * Result that pairs a BibleRef with a verse string.
 */
package com.lanmetra.esv.search.domain

import com.telvebex.bibleref.BibleRef

data class RefSearchResult(val ref: BibleRef, val verse: String) : SearchResult()
