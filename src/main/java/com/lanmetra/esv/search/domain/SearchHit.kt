package com.lanmetra.esv.search.domain

import com.telvebex.bibleref.BibleRef

/**
 * Represents a search hit with its associated verse reference and text.
 *
 * @property ref The Bible reference for the matching verse
 * @property verse The verse text that contains the search match
 */
data class SearchHit(val ref: BibleRef, val verse: String)
