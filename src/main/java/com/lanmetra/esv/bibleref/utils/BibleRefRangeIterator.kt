/*
 * Walks a range verse by verse from start, asking the navigator for each following verse, and ends
 * after returning range.end.
 */
package com.lanmetra.esv.bibleref.utils

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import javax.inject.Inject

class BibleRefRangeIterator
@Inject
internal constructor(private val range: BibleRefRange, private val navigator: BibleRefNavigator) : Iterator<BibleRef> {

    private var ref: BibleRef? = range.start

    override fun hasNext(): Boolean = ref != null

    override fun next(): BibleRef {
        val current = ref ?: throw NoSuchElementException("No next Bible reference")

        ref = if (current == range.end) {
            null
        } else {
            // If range.end is never reached, iteration still ends when getVerseAfter returns null
            // after the last verse id.
            navigator.getVerseAfter(current)
        }

        return current
    }
}
