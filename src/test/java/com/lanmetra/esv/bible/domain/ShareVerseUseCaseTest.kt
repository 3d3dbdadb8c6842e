/*
 * Calls ShareVerseUseCase with a single verse and with a two-verse range, and reads the shared
 * text back from the activity Robolectric records. The expected strings are built from
 * BibleVerseXmlResDataSource, so they follow whatever verse text the resources hold.
 */
package com.lanmetra.esv.bible.domain

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.bible.domain.interactor.ShareVerseUseCase
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator
import com.lanmetra.esv.search.data.BibleVerseXmlResDataSource
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sharing: a verse or a range is shared as its text followed by its esv.org link.
 */
@RunWith(RobolectricTestRunner::class)
class ShareVerseUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The recorded activity carries the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
     * is the shared string. Each call consumes one recorded activity.
     */
    private fun sharedText(): String = shadowOf(app).nextStartedActivity
        .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun aVerseAndARangeAreSharedAsTextThenLink() {
        val verses = BibleVerseXmlResDataSource(app)
        val share = ShareVerseUseCase(app, verses, BibleRefNavigator(app))
        val john316 = BibleRef(43, 3, 16)
        val john317 = BibleRef(43, 3, 17)

        share(john316)
        assertEquals("${verses.getVerseText(john316)} https://www.esv.org/verses/John3:16", sharedText())

        share(BibleRefRange(john316, john317))
        // A range joins its verse texts with a space and trims the result, then appends a link
        // naming its first and last verse.
        assertEquals(
            "${verses.getVerseText(john316)} ${verses.getVerseText(john317)}".trim() + " https://www.esv.org/verses/John3:16-17",
            sharedText()
        )
    }
}
