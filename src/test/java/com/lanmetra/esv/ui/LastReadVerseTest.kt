/*
 * Saves a reading position and marks the tutorial done before launch, then checks that the Bible
 * screen opens there: the activity's bibleViewModel holds the ref, the top bar shows book and
 * chapter, and the library's current ref matches.
 */
package com.lanmetra.esv.ui

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.settings.BibleRefPref
import com.lanmetra.esv.settings.Settings
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app opens on the Bible screen at the verse last read. */
@RunWith(RobolectricTestRunner::class)
class LastReadVerseTest {
    @get:Rule
    val app = StartedApp()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theAppOpensOnTheBibleScreenAtTheLastReadVerse() {
        Settings(context).markTutorialCompleted()
        val lastRead = BibleRef(43, 3, 16)
        // runBlocking makes the save finish before the activity starts and loads the position.
        runBlocking { BibleRefPref(context).save(lastRead) }

        val activity = app.launch()
        app.waitForDestination(R.id.bibleFragment)

        assertEquals(lastRead, activity.bibleViewModel.bibleRef.value)
        // The title names the chapter only, so BibleRef(43, 3, 16) shows as John 3.
        assertEquals("John 3", activity.findViewById<TextView>(R.id.top_bar_title).text.toString())
        // The library follows the reading position.
        assertEquals(lastRead, activity.libraryViewModel.currentRef.value)
    }
}
