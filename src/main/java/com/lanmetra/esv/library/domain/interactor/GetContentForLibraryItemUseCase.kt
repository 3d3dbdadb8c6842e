/*
 * Returns a library item's notes and resources for a chapter range. While a Realm migration is
 * still pending, it reads them through the Realm use case; otherwise it reads them from the
 * repository. Repository results are de-duplicated by key, and notes always come before resources.
 */
package com.lanmetra.esv.library.domain.interactor

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

class GetContentForLibraryItemUseCase @Inject constructor(
    private val libraryRepo: LibraryRepository,
    private val needsRealmLibraryDataMigration: NeedsRealmLibraryDataMigrationUseCase,
    private val getLibraryContentFromRealm: GetLibraryContentFromRealmUseCase
) {
    // Orders by start ref; for the same start, the note with the later end ref comes first
    private val noteRefComparator = Comparator<LibraryItemNote> { a, b ->
        when {
            a.startRef < b.startRef -> -1
            a.startRef > b.startRef -> 1
            a.endRef > b.endRef -> -1
            // This branch is reached only when both starts are equal, so notes with equal starts
            // and equal ends compare as 0, and the stable sortedWith keeps them in their incoming
            // order.
            a.endRef >= b.endRef -> 0
            else -> 1
        }
    }

    suspend operator fun invoke(
        libraryItemSlug: String, chapterRange: BibleRefRange
    ): List<LibraryContent> = coroutineScope {
        // The source is chosen on every call, so Realm and repository data are never mixed in one
        // result.
        if (needsRealmLibraryDataMigration()) {
            return@coroutineScope getLibraryContentFromRealm(libraryItemSlug, chapterRange)
        }

        getContentFromRepo(libraryItemSlug, chapterRange)
    }

    private suspend fun getContentFromRepo(
        libraryItemSlug: String, chapterRange: BibleRefRange
    ): List<LibraryContent> {
        val notes = libraryRepo.getNotesInRange(
            libraryItemSlug,
            chapterRange
        ).distinctBy { it.key }.sortedWith(noteRefComparator)
        val resources = libraryRepo.getResourcesInRange(
            libraryItemSlug,
            chapterRange
        ).distinctBy { it.key }.filterNot { resource ->
            notes.isNotEmpty() && resource.resourceType == "article"
        }.sortedBy { it.order }

        return notes + resources
    }
}
