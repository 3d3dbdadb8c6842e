/*
 * Builds a share message of verse text plus a link whose path is the reference abbreviation with
 * spaces removed, then passes it to launchShareSheet on the application context. A single
 * reference looks up one verse, while a range walks the navigator's iterator and joins each
 * verse's text.
 */
package com.lanmetra.esv.bible.domain.interactor

import android.content.Context
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.search.data.BibleVerseDataSource
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator
import com.lanmetra.esv.ui.utils.launchShareSheet
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.sequences.asSequence

@Singleton
class ShareVerseUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bibleVerseDataSource: BibleVerseDataSource,
    private val bibleRefNavigator: BibleRefNavigator
) {
    operator fun invoke(ref: BibleRef) {
        val verseText = bibleVerseDataSource.getVerseText(ref)
        val shareUrl = "https://www.esv.org/verses/${ref.humanReadableAbbrv.replace(" ", "")}"

        val shareMessage = "$verseText $shareUrl"

        context.launchShareSheet(shareMessage)
    }

    operator fun invoke(refRange: BibleRefRange) {
        // Verse texts are joined with single spaces in iterator order. Trim strips whitespace only
        // at the outer ends, so an empty range leaves empty text before the link.
        val verseText = bibleRefNavigator.newIteratorForRange(refRange)
            .asSequence()
            .joinToString(" ") { ref -> bibleVerseDataSource.getVerseText(ref) }
            .trim()

        val shareUrl = "https://www.esv.org/verses/${refRange.humanReadableAbbrv.replace(" ", "")}"

        val shareMessage = "$verseText $shareUrl"

        context.launchShareSheet(shareMessage)
    }
}
