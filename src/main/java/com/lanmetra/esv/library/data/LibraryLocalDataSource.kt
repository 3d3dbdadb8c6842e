/*
 * Declares the on-device store for library items and their notes and resources. Every note and
 * resource operation is keyed by a library item's slug. Most calls are suspend functions, and only
 * the item list is also exposed as a Flow for observers.
 */
package com.lanmetra.esv.library.data

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo

import kotlinx.coroutines.flow.Flow

interface LibraryLocalDataSource {
    // library items
    suspend fun getLibraryItems(): List<LibraryItem>
    suspend fun upsertLibraryItems(items: List<LibraryItem>)
    suspend fun deleteLibraryItem(item: LibraryItem)
    fun getLibraryItemsFlow(): Flow<List<LibraryItem>>

    // notes
    suspend fun getNotes(libraryItemSlug: String): List<LibraryItemNote>
    /**
     * Notes and resources can be fetched whole for a slug, or narrowed to a BibleRefRange.
     */
    suspend fun getNotesInRange(libraryItemSlug: String, refRange: BibleRefRange): List<LibraryItemNote>
    suspend fun insertNotes(libraryItemSlug: String, notes: List<LibraryItemNote>)

    // resources
    suspend fun getBareResources(libraryItemSlug: String): List<LibraryItemResource>
    suspend fun getResourceGroups(libraryItemSlug: String): List<String>
    suspend fun getResourcesInfoForGroup(libraryItemSlug: String, group: String): List<LibraryItemResourceInfo>
    suspend fun getResourcesForGroup(libraryItemSlug: String, group: String): List<LibraryItemResource>
    suspend fun getResourcesInRange(libraryItemSlug: String, refRange: BibleRefRange): List<LibraryItemResource>
    /**
     * The nullable return lets callers learn that no resource matches the slug pair.
     */
    suspend fun getResource(libraryItemSlug: String, resourceSlug: String): LibraryItemResource?
    suspend fun insertResources(libraryItemSlug: String, resources: List<LibraryItemResource>)
    /**
     * Takes the existing resource plus its replacement content, rather than a changed resource
     * object.
     */
    suspend fun updateResourceContent(libraryItemSlug: String, resource: LibraryItemResource, newContent: String)

    suspend fun hasContentForItem(item: LibraryItem): Boolean
}
