/*
 * Steps one verse back or forward by finding a reference's verse id in the
 * full_verse_location_list string array and returning the neighbouring entry. It returns null at
 * either end of the list or when the id is not in it. It also creates range iterators that use
 * this stepping.
 */
package com.lanmetra.esv.bibleref.utils

import android.content.Context
import com.lanmetra.esv.R
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class BibleRefNavigator
@Inject
constructor(@ApplicationContext private val context: Context) {

    fun getVerseBefore(ref: BibleRef): BibleRef? {
        val verseId = ref.verseId
        val verseIds = context.resources.getStringArray(R.array.full_verse_location_list)
        // Checking the first element here means the scan below never reads index -1.
        if (verseId == verseIds.first()) return null
        // Each call reloads the array and scans it from the start.
        verseIds.forEachIndexed { index, s -> if (verseId == s) return BibleRef.fromVerseId(verseIds[index - 1]) }
        return null
    }

    fun getVerseAfter(ref: BibleRef): BibleRef? {
        val verseId = ref.verseId
        val verseIds = context.resources.getStringArray(R.array.full_verse_location_list)
        // Checking the last element here means the scan below never reads past the end.
        if (verseId == verseIds.last()) return null
        verseIds.forEachIndexed { index, s -> if (verseId == s) return BibleRef.fromVerseId(verseIds[index + 1]) }
        return null
    }

    fun newIteratorForRange(range: BibleRefRange): BibleRefRangeIterator = BibleRefRangeIterator(range, this)
}
