/*
 * Holds one history entry: a reference, an optional time added, and an id.
 */
package com.lanmetra.esv.history.domain.model

import com.telvebex.bibleref.BibleRef
import java.time.Instant

data class VerseHistory(
    val ref: BibleRef,
    val dateAdded: Instant?,
    val id: Int = 0
)
