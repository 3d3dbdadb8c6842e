/*
 * Checks the stored reading position: a fresh store loads BibleRef(1, 1, 1), a verse saved through
 * one BibleRefPref is loaded by a new one over the same context, and a chapter-only ref comes back
 * at verse one.
 */
package com.lanmetra.esv.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BibleRefPrefTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun savedPositionIsRestoredAndGenesisOneOneBeforeAnySave() {
        assertEquals(BibleRef(1, 1, 1), BibleRefPref(context).load())

        // save suspends, so runBlocking waits for the write to finish before a new instance loads.
        runBlocking { BibleRefPref(context).save(BibleRef(43, 3, 16)) }
        assertEquals(BibleRef(43, 3, 16), BibleRefPref(context).load())

        // A chapter is kept as its first verse.
        runBlocking { BibleRefPref(context).save(BibleRef(19, 23)) }
        assertEquals(BibleRef(19, 23, 1), BibleRefPref(context).load())
    }
}
