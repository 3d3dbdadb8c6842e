/*
 * Adapts two DAOs to the library's local data source. One DAO stores library item records. The
 * other stores each item's notes, resources and resource reference ranges, all keyed by the item
 * slug. Reads turn entities into domain models, and range queries pass the verse ids at the start
 * and end of a BibleRefRange. Resource reads that return content paired with refs rebuild each
 * resource with its ref list, while bare reads leave that list empty. Writes turn models back into
 * entities, and insertResources splits each resource into one content row plus one row per ref.
 */
package com.lanmetra.esv.database.library

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.library.data.LibraryLocalDataSource
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo
import com.lanmetra.esv.library.domain.model.LibraryItemResourceRef
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LibraryRoomDataSource @Inject constructor(
    private val libraryItemDao: LibraryItemDao,
    private val libraryItemContentDao: LibraryItemContentDao,
) : LibraryLocalDataSource {

    override suspend fun getLibraryItems(): List<LibraryItem> {
        return libraryItemDao.getLibraryEntities().map { it.toModel() }
    }

    override fun getLibraryItemsFlow(): Flow<List<LibraryItem>> {
        // The outer map runs on every emission from the DAO flow, so each list it emits is
        // converted again in full.
        return libraryItemDao.getLibraryEntitiesFlow().map { entities -> entities.map { it.toModel() } }
    }

    /**
     * True if the item has at least one note or one resource; because || short-circuits, the
     * resource count is only queried when the note count is zero.
     */
    override suspend fun hasContentForItem(item: LibraryItem): Boolean {
        val slug = item.slug
        return libraryItemContentDao.countNotes(slug) > 0 ||
                libraryItemContentDao.countResources(slug) > 0
    }

    override suspend fun upsertLibraryItems(items: List<LibraryItem>) {
        libraryItemDao.upsertLibraryEntities(items.map { it.toEntity() })
    }

    override suspend fun deleteLibraryItem(item: LibraryItem) {
        libraryItemDao.deleteLibraryEntity(item.toEntity())
    }

    override suspend fun getNotes(libraryItemSlug: String): List<LibraryItemNote> {
        return libraryItemContentDao.getNotes(libraryItemSlug)
            .map { LibraryItemNote(it.startRef, it.endRef, it.content) }
    }

    override suspend fun getNotesInRange(
        libraryItemSlug: String,
        refRange: BibleRefRange
    ): List<LibraryItemNote> {
        // Only the two verse ids cross into the DAO, which decides which notes count as inside the
        // range.
        return libraryItemContentDao.getNotesInRange(libraryItemSlug, refRange.start.verseId, refRange.end.verseId)
            .map { LibraryItemNote(it.startRef, it.endRef, it.content) }
    }

    override suspend fun getBareResources(libraryItemSlug: String): List<LibraryItemResource> {
        // Bare resources are built without their reference rows, so refs is always emptyList()
        // here; use getResourcesInRange, getResourcesForGroup or getResource when refs are needed.
        return libraryItemContentDao.getBareResources(libraryItemSlug)
            .map { LibraryItemResource(it.slug, it.group, it.name, it.resourceType, it.order, it.content, emptyList()) }
    }

    override suspend fun getResourcesInRange(
        libraryItemSlug: String,
        refRange: BibleRefRange
    ): List<LibraryItemResource> {
        // Each DAO result destructures into the resource content row and its list of ref rows,
        // which become LibraryItemResourceRef values.
        return libraryItemContentDao.getResourcesInRange(libraryItemSlug, refRange.start.verseId, refRange.end.verseId)
            .map { (content, refs) ->
                LibraryItemResource(
                    content.slug,
                    content.group,
                    content.name,
                    content.resourceType,
                    content.order,
                    content.content,
                    refs.map { LibraryItemResourceRef(it.startRef, it.endRef) },
                )
            }
    }

    override suspend fun getResourcesInfoForGroup(
        libraryItemSlug: String,
        group: String,
    ): List<LibraryItemResourceInfo> {
        // The DAO already returns the domain info type, so the list is passed through without
        // mapping.
        return libraryItemContentDao.getResourcesInfoForGroup(libraryItemSlug, group)
    }

    override suspend fun getResourcesForGroup(
        libraryItemSlug: String,
        group: String
    ): List<LibraryItemResource> {
        return libraryItemContentDao.getResourcesForGroup(libraryItemSlug, group)
            .map { (content, refs) ->
                LibraryItemResource(
                    content.slug,
                    content.group,
                    content.name,
                    content.resourceType,
                    content.order,
                    content.content,
                    refs.map { LibraryItemResourceRef(it.startRef, it.endRef) },
                )
            }
    }

    override suspend fun getResourceGroups(libraryItemSlug: String): List<String> {
        return libraryItemContentDao.getResourceGroups(libraryItemSlug)
    }

    override suspend fun updateResourceContent(
        libraryItemSlug: String,
        resource: LibraryItemResource,
        newContent: String,
    ) {
        // Builds a full resource row from the passed resource with only the content replaced by
        // newContent; no ref rows are written, so the resource's refs are left as they are.
        libraryItemContentDao.insertResource(
            LibraryItemResourceEntity(
                libraryItemSlug,
                resource.slug,
                resource.group,
                resource.name,
                resource.resourceType,
                resource.order,
                newContent,
            )
        )
    }

    override suspend fun getResource(libraryItemSlug: String, resourceSlug: String): LibraryItemResource? {
        // The DAO returns a list; an empty list yields null, and if several entries match, only
        // the first is returned.
        return libraryItemContentDao.getResource(libraryItemSlug, resourceSlug)
            .map { (content, refs) ->
                LibraryItemResource(
                    content.slug,
                    content.group,
                    content.name,
                    content.resourceType,
                    content.order,
                    content.content,
                    refs.map { LibraryItemResourceRef(it.startRef, it.endRef) },
                )
            }.firstOrNull()
    }

    override suspend fun insertNotes(libraryItemSlug: String, notes: List<LibraryItemNote>) {
        libraryItemContentDao.insertNotes(notes.map { note ->
            LibraryItemNoteEntity(
                libraryItemSlug = libraryItemSlug,
                startRef = note.startRef,
                endRef = note.endRef,
                content = note.content,
            )
        })
    }

    override suspend fun insertResources(libraryItemSlug: String, resources: List<LibraryItemResource>) {
        // Both lists are filled first so the DAO is called just twice, once for content rows and
        // once for ref rows, however many resources are passed.
        val resourceContents = mutableListOf<LibraryItemResourceEntity>()
        val resourceContentRefs = mutableListOf<LibraryItemResourceRefEntity>()
        resources.forEach { resource ->
            resourceContents.add(
                LibraryItemResourceEntity(
                    libraryItemSlug = libraryItemSlug,
                    slug = resource.slug,
                    group = resource.group,
                    name = resource.name,
                    resourceType = resource.resourceType,
                    order = resource.order,
                    content = resource.content,
                )
            )
            // Each ref row repeats the item slug and the owning resource's slug so it can be
            // matched back to that resource; for example, two resources with three refs and none
            // give two content rows and three ref rows.
            resource.refs.forEach { ref ->
                resourceContentRefs.add(
                    LibraryItemResourceRefEntity(
                        libraryItemSlug = libraryItemSlug,
                        resourceSlug = resource.slug,
                        startRef = ref.startRef,
                        endRef = ref.endRef,
                    )
                )
            }
        }
        // Content rows are inserted before ref rows, and the two inserts are separate DAO calls;
        // an empty resources list still makes both calls with empty lists.
        libraryItemContentDao.insertResources(resourceContents)
        libraryItemContentDao.insertResourceRefs(resourceContentRefs)
    }
}
