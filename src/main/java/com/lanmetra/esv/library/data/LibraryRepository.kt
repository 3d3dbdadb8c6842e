/*
 * Keeps the library catalogue and each item's notes and resources in a local store, and refreshes
 * the catalogue from the server. getLibraryItems launches that refresh on the IO dispatcher in
 * GlobalScope and returns its Job at once; the work is not tied to the caller's scope, and its
 * outcome reaches readers through libraryItems. All other methods pass straight through to the
 * local data source, so they see only what a refresh or insert has stored.
 */
package com.lanmetra.esv.library.data

import com.telvebex.bibleref.BibleRefRange
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The library catalogue and the content of its items: read from the local store, the catalogue
 * refreshed from the server.
 */
@Singleton
class LibraryRepository @Inject constructor(
    private val local: LibraryLocalDataSource,
    private val remote: LibraryRemoteDataSource,
) {
    /**
     * The stored items; emits again after each refresh.
     */
    val libraryItems: Flow<List<LibraryItem>> = local.getLibraryItemsFlow()

    /**
     * Refreshes the stored catalogue from the server in the background: items the server lists are
     * upserted, stored items it no longer lists are deleted. On a failure the store is left as it
     * was.
     */
    fun getLibraryItems(): Job = GlobalScope.launch(Dispatchers.IO) {
        // The network call runs inside the launched coroutine, so the caller of getLibraryItems
        // never waits on it.
        when (val result = remote.getLibraryItems()) {
            is ApiResult.Success -> {
                val items = result.result
                // Example: stored a and b, server lists b and c; the upsert leaves a, b and c, and
                // the filter below deletes a because no server item has its slug.
                local.upsertLibraryItems(items)
                // Reads the store again after the upsert and matches by slug only; an empty
                // successful list deletes every stored item.
                local.getLibraryItems()
                    .filter { stored -> items.none { it.slug == stored.slug } }
                    .forEach { local.deleteLibraryItem(it) }
            }
            is ApiResult.Failure -> CedarLog.error("Error downloading library items: ${result.errorMessage}")
        }
    }

    /**
     * Reads the store only; it never contacts the server.
     */
    suspend fun getCachedLibraryItems(): List<LibraryItem> = local.getLibraryItems()

    suspend fun insertLibraryItems(items: List<LibraryItem>) = local.upsertLibraryItems(items)

    suspend fun hasContentForItem(item: LibraryItem): Boolean = local.hasContentForItem(item)

    suspend fun insertNotes(libraryItemSlug: String, notes: List<LibraryItemNote>) =
        local.insertNotes(libraryItemSlug, notes)

    suspend fun getNotesInRange(libraryItemSlug: String, refRange: BibleRefRange): List<LibraryItemNote> =
        local.getNotesInRange(libraryItemSlug, refRange)

    suspend fun insertResources(libraryItemSlug: String, resources: List<LibraryItemResource>) =
        local.insertResources(libraryItemSlug, resources)

    suspend fun getBareResources(libraryItemSlug: String): List<LibraryItemResource> =
        local.getBareResources(libraryItemSlug)

    suspend fun getResourcesInRange(libraryItemSlug: String, refRange: BibleRefRange): List<LibraryItemResource> =
        local.getResourcesInRange(libraryItemSlug, refRange)

    suspend fun getResourceGroups(libraryItemSlug: String): List<String> = local.getResourceGroups(libraryItemSlug)

    suspend fun getResourcesInfoForGroup(libraryItemSlug: String, group: String): List<LibraryItemResourceInfo> =
        local.getResourcesInfoForGroup(libraryItemSlug, group)

    suspend fun getResource(libraryItemSlug: String, resourceSlug: String): LibraryItemResource? =
        local.getResource(libraryItemSlug, resourceSlug)

    suspend fun updateResourceContent(libraryItemSlug: String, resource: LibraryItemResource, newContent: String) =
        local.updateResourceContent(libraryItemSlug, resource, newContent)
}
