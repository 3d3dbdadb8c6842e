/*
 * Checks the DisplaySettings proto store: the snapshot before any write holds the reader defaults,
 * and one updateData call is seen by the flow, by the snapshot and in the file on disk.
 */
package com.lanmetra.esv.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.settings.DisplaySettings
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplaySettingsDatastoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // One test: the store is one per process, so a second test would see this one's writes.
    @Test
    fun readerDefaultsUntilUpdatedThenTheUpdateIsKeptOnDisk() = runBlocking {
        val defaults = context.displaySettingsSnapshot
        assertEquals(DisplaySettings.Theme.Light, defaults.theme)
        assertEquals("Medium", defaults.fontSize)
        assertEquals("Serif", defaults.font)
        assertEquals(DisplaySettings.LineHeight.Medium, defaults.lineHeight)
        assertTrue(defaults.showHeadings && defaults.showVerseNumbers && defaults.showFootnotes)
        assertTrue(defaults.showCrossrefs && defaults.showBookIllustrations && defaults.showPersonalNotes)
        assertFalse(defaults.redLetter || defaults.oneVersePerLine || defaults.justifiedText)

        // updateData copies the current message through its builder, so fields not set here keep
        // their values, as showVerseNumbers shows below; the call returns once the new data is
        // written.
        getDisplaySettingsDatastore(context).updateData {
            it.toBuilder().setTheme(DisplaySettings.Theme.Sepia).setFontSize("Large").setShowHeadings(false).build()
        }

        val updated = context.getDisplaySettingsFlow().first()
        assertEquals(DisplaySettings.Theme.Sepia, updated.theme)
        assertEquals("Large", updated.fontSize)
        assertFalse(updated.showHeadings)
        assertTrue(updated.showVerseNumbers)
        // getDisplaySettingsSnapshot is the function form of the property read at the top; both
        // must agree with the flow.
        assertEquals(updated, getDisplaySettingsSnapshot(context))
        // Parsing the file itself shows the update reached disk and not just the store's memory.
        val file = File(context.filesDir, "datastore/display_settings.pb")
        assertEquals(updated, file.inputStream().use { DisplaySettings.parseFrom(it) })
    }
}
