/*
 * Runs ExportUserDataUseCase over an in-memory database holding two bookmarks and one note. It
 * then reads the zip left in the cache directory and the share intent that was started. The
 * assertions fix the CSV format: every field is in double quotes, inner quotes are doubled, rows
 * are ordered by reference and there is no trailing newline. Kinds with no data get no file in the
 * zip.
 */
package com.lanmetra.esv.accountrequirement

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.accountrequirement.domain.ExportUserDataUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.bookmarks.BookmarksRoomDataSource
import com.lanmetra.esv.database.favorites.FavoritesRoomDataSource
import com.lanmetra.esv.database.highlights.HighlightsRoomDataSource
import com.lanmetra.esv.database.notes.NotesRoomDataSource
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesUseCase
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase
import com.lanmetra.esv.notes.domain.model.Note
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ExportUserDataUseCaseTest : InMemoryDbTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun zipHoldsOneQuotedCsvPerKindWithDataSortedByReferenceAndIsShared() = runBlocking {
        val bookmarks = BookmarksRoomDataSource(db.bookmarksDao())
        bookmarks.setBookmark(Bookmark(BookmarkColor.Red, BibleRef(43, 3, 16)))
        // Added after John 3:16, so Genesis 1:1 coming first in the output shows sorting rather
        // than insertion order.
        bookmarks.setBookmark(Bookmark(BookmarkColor.Blue, BibleRef(1, 1, 1)))
        val notes = NotesRoomDataSource(db.notesDao())
        // The text holds both a comma and quotes, so the field must be quoted and each inner quote
        // doubled.
        notes.addNote(Note("He said \"Go\", then left", listOf(BibleRefRange(BibleRef(43, 3, 16), BibleRef(43, 3, 18)))))
        val export = ExportUserDataUseCase(
            context,
            GetActiveBookmarksUseCase(bookmarks),
            GetActiveFavoritesUseCase(FavoritesRoomDataSource(db.favoritesDao())),
            GetActiveHighlightsUseCase(HighlightsRoomDataSource(db.highlightsDao())),
            GetActiveNotesUseCase(notes),
        )

        export()

        // No favorites or highlights: no file for them in the zip.
        val zip = File(context.cacheDir, "esv_personal_data.zip")
        // associate keeps the zip's entry order, so comparing the key list also checks the order
        // of the files.
        val entries = ZipFile(zip).use { z -> z.entries().toList().associate { it.name to z.getInputStream(it).reader().readText() } }
        assertEquals(listOf("bookmarks.csv", "notes.csv"), entries.keys.toList())
        assertEquals("\"Verse\",\"Color\"\n\"Gen 1:1\",\"Blue\"\n\"John 3:16\",\"Red\"", entries["bookmarks.csv"])
        // The range is written as "John 3:16-18", the same-chapter short form that BibleRefRange
        // produces.
        assertEquals("\"Passages\",\"Note\"\n\"John 3:16-18\",\"He said \"\"Go\"\", then left\"", entries["notes.csv"])

        // The use case starts a chooser, which Robolectric records on the application; the actual
        // share intent is carried inside it as EXTRA_INTENT.
        val chooser = shadowOf(context as android.app.Application).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", share.type)
        // The zip is shared through a FileProvider content URI under the cache path, not as a file
        // URI.
        assertEquals("content://com.lanmetra.esv.fileprovider/cache/esv_personal_data.zip",
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }
}
