/*
 * Tests HomeSettings directly and through the get and set use cases. Every step builds a new
 * HomeSettings on the same context, so each value must be read back from storage rather than from
 * the instance that wrote it.
 */
package com.lanmetra.esv.home.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.home.domain.interactor.GetHomeVerseUseCase
import com.lanmetra.esv.home.domain.interactor.SetHomeVerseUseCase
import com.lanmetra.esv.home.domain.model.HomeVerse
import com.telvebex.bibleref.BibleRef
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // One test: the store is one per process, so a second test would see this one's writes.
    @Test
    fun noVerseReadsAsNullThenTheStoredVerseComesBackExactly() = runBlocking {
        // The home-verse sync reads firstOrNull(): with nothing stored it must end, not wait.
        assertNull(HomeSettings(context).getHomeVerse().firstOrNull())

        // The time has nanosecond digits, so equality after the round trip shows the time is
        // stored in full.
        val verse = HomeVerse(BibleRef(43, 3, 16), Instant.parse("2024-05-01T12:30:45.123456789Z"))
        HomeSettings(context).setHomeVerse(verse)
        assertEquals(verse, HomeSettings(context).getHomeVerse().first())

        val newer = HomeVerse(BibleRef(19, 23, 1), Instant.parse("2024-06-01T08:00:00Z"))
        // A second set overwrites the first.
        HomeSettings(context).setHomeVerse(newer)
        assertEquals(newer, HomeSettings(context).getHomeVerse().first())

        // Through the use cases: a verse set by reference is stamped with the time it was set.
        val before = Instant.now()
        SetHomeVerseUseCase(HomeSettings(context))(BibleRef(1, 1, 1))
        // The read goes through a separate HomeSettings, so the value must come from storage.
        val set = GetHomeVerseUseCase(HomeSettings(context))().first()
        assertEquals(BibleRef(1, 1, 1), set.ref)
        // updatedOn must lie between the instants read just before and just after the set call.
        assertTrue(set.updatedOn in before..Instant.now())
    }
}
