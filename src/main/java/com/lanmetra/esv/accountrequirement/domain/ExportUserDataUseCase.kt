/*
 * Exports the user's active bookmarks, favorites, highlights and notes as CSV files in the app
 * cache, packs them into one zip, and opens a share chooser for that zip. invoke runs the steps in
 * a fixed order: it clears old files, loads the four lists concurrently, writes the four CSVs
 * concurrently, zips the CSVs that exist, then shares the result. All five files have fixed paths
 * under cacheDir. Every export reuses and overwrites them.
 */
package com.lanmetra.esv.accountrequirement.domain

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesUseCase
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.utils.awaitAll
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Singleton
class ExportUserDataUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getBookmarks: GetActiveBookmarksUseCase,
    private val getFavorites: GetActiveFavoritesUseCase,
    private val getHighlights: GetActiveHighlightsUseCase,
    private val getNotes: GetActiveNotesUseCase,
) {
    private val bookmarksFile = File(context.cacheDir, bookmarksFilename)
    private val highlightsFile = File(context.cacheDir, highlightsFilename)
    private val favoritesFile = File(context.cacheDir, favoritesFilename)
    private val notesFile = File(context.cacheDir, notesFilename)

    private val zipFile = File(context.cacheDir, zipFilename)

    /**
     * Deleting comes first because writeToCSV writes nothing for an empty list. Without this step,
     * a CSV from an earlier export would still exist and would be zipped.
     */
    suspend operator fun invoke() {
        deleteCachedFiles()
        val userData = loadUsersData()
        writeToCSVs(userData)
        zipFiles()
        shareZip()
    }

    /**
     * File.delete returns false rather than throwing when a file is missing, so a first export
     * goes ahead. Any thrown exception is swallowed, so cleanup never stops the export.
     */
    private fun deleteCachedFiles() {
        try {
            bookmarksFile.delete()
            highlightsFile.delete()
            favoritesFile.delete()
            notesFile.delete()
            zipFile.delete()
        } catch (_: Exception) {

        }
    }

    /**
     * Each launched child assigns only its own local list. coroutineScope returns only after every
     * child finishes, so UserData is built from fully loaded, sorted lists.
     */
    private suspend fun loadUsersData(): UserData {
        return coroutineScope {
            var bookmarks = listOf<Bookmark>()
            var favorites = listOf<Favorite>()
            var highlights = listOf<Highlight>()
            var notes = listOf<Note>()

            awaitAll(
                this@coroutineScope.launch {
                    bookmarks = getBookmarks().sortedBy { it.ref }
                },
                this@coroutineScope.launch {
                    favorites = getFavorites().sortedBy { it.startRef }
                },
                this@coroutineScope.launch {
                    highlights = getHighlights().sortedBy { it.startRef }
                },
                this@coroutineScope.launch {
                    // A note with no refs gets a null sort key, and sortedBy places nulls first,
                    // so such notes lead the export.
                    notes = getNotes().sortedBy { it.refs.firstOrNull()?.start }
                }
            )

            UserData(bookmarks, favorites, highlights, notes)
        }
    }

    /**
     * Each writer targets a different file, so the four concurrent writes never touch the same
     * file.
     */
    private suspend fun writeToCSVs(userData: UserData) {
        coroutineScope {
            awaitAll(
                this@coroutineScope.launch { writeToCsvBookmarks(userData.bookmarks) },
                this@coroutineScope.launch { writeToCsvFavorites(userData.favorites) },
                this@coroutineScope.launch { writeToCsvHighlights(userData.highlights) },
                this@coroutineScope.launch { writeToCsvNotes(userData.notes) }
            )
        }
    }

    private fun writeToCsvBookmarks(bookmarks: List<Bookmark>) {
        writeToCSV(bookmarks, bookmarksFile, listOf("Verse", "Color")) { bookmark ->
            listOf(
                bookmark.ref.humanReadableAbbrv,
                bookmark.color.name
            )
        }
    }

    private fun writeToCsvFavorites(
        favorites: List<Favorite>,
    ) {
        writeToCSV(favorites, favoritesFile, listOf("Passage")) { favorite ->
            listOf(
                BibleRefRange(favorite.startRef, favorite.endRef).humanReadableAbbrv,
            )
        }
    }

    private fun writeToCsvHighlights(highlights: List<Highlight>) {
        writeToCSV(highlights, highlightsFile, listOf("Passage", "Color")) { highlight ->
            listOf(
                BibleRefRange(highlight.startRef, highlight.endRef).humanReadableAbbrv,
                highlight.color.name
            )
        }
    }

    private fun writeToCsvNotes(notes: List<Note>) {
        // A note's several references share one cell joined by ";". For example, two refs become
        // "A;B". The cell is quoted, so commas inside it stay safe.
        writeToCSV(notes, notesFile, listOf("Passages", "Note")) { note ->
            listOf(
                note.refs.joinToString(";") { it.humanReadableAbbrv },
                note.content,
            )
        }
    }

    private fun <T> writeToCSV(
        items: List<T>,
        csvFile: File,
        headers: List<String>,
        cellFormatter: (T) -> List<String>
    ) {
        // An empty list creates no file, and zipFiles then leaves that entry out of the archive.
        if (items.isNotEmpty()) {
            val lines = items.joinToString("\n") {
                val cells = cellFormatter(it)
                formatCsvLine(cells)
            }

            // writeText creates or truncates the file and writes the header row. appendText then
            // adds the data rows. The last row has no trailing newline.
            csvFile.writeText(
                formatCsvLine(headers) + "\n"
            )
            csvFile.appendText(lines)
        }
    }

    /**
     * Every cell is wrapped in double quotes and any inner quotes are doubled. For example, He
     * said "hi" becomes "He said ""hi""", which keeps commas and quotes inside a cell.
     */
    private fun formatCsvLine(cells: List<String>): String {
        return cells.joinToString(",") {
            "\"" + it.replace("\"", "\"\"") + "\""
        }
    }

    private fun zipFiles() {
        // Entries use only the bare file name, so the archive is flat. If all four lists were
        // empty, the zip has no entries.
        val zos = ZipOutputStream(FileOutputStream(zipFile))

        arrayOf(bookmarksFile, favoritesFile, highlightsFile, notesFile).forEach { file ->
            if (file.exists()) {
                zos.putNextEntry(ZipEntry(file.name))
                FileInputStream(file).use { fis ->
                    fis.copyTo(zos)
                }
            }
        }

        // Closing finishes the last entry and writes the zip's central directory. The archive is
        // not valid until this runs.
        zos.close()
    }

    private fun shareZip() {
        // getUriForFile throws IllegalArgumentException if the authority has no matching provider
        // or the file lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            "com.lanmetra.esv.fileprovider",
            zipFile
        )

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        // FLAG_ACTIVITY_NEW_TASK is needed because the context is the application context, not an
        // activity. The read grant lets the chosen app open the content URI.
        val chooser = Intent.createChooser(shareIntent, "Your ESV Data").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(chooser)
    }

    /**
     * The fixed names mean each export overwrites the previous export's files in the cache.
     */
    private companion object {
        const val bookmarksFilename = "bookmarks.csv"
        const val favoritesFilename = "favorites.csv"
        const val highlightsFilename = "highlights.csv"
        const val notesFilename = "notes.csv"
        const val zipFilename = "esv_personal_data.zip"
    }
}
