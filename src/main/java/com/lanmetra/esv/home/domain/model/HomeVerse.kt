/*
 * Holds the home verse reference and the time it was last set.
 */
package com.lanmetra.esv.home.domain.model

import com.telvebex.bibleref.BibleRef
import java.time.Instant

data class HomeVerse(
    val ref: BibleRef,
    val updatedOn: Instant
)
