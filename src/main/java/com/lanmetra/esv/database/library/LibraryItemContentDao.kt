/*
 * Serves a library item's downloaded study notes and resources. Every public method is a suspend
 * wrapper that runs a protected blocking Room query through onIo, so callers never reach the
 * blocking variants. Notes and resources are always filtered by libraryItemSlug. Resource refs are
 * joined to their resource on both the item slug and the resource slug. Every insert replaces a
 * row that shares its primary key.
 */
package com.lanmetra.esv.database.library

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanmetra.esv.database.onIo
import com.lanmetra.esv.library.domain.model.LibraryItemResourceInfo

/**
 * Study content of library items: notes, resources and the verse ranges of resources.
 *
 * Ranges are given as verse ids ("43003016"), which equal the stored number of a verse ref; a
 * note or ref is in range when it overlaps it. Notes come in verse order, resources in their
 * `order`, refs in verse order.
 */
@Dao
abstract class LibraryItemContentDao {
    /**
     * Both counts cover only the rows for that slug, so an unknown slug gives 0.
     */
    suspend fun countNotes(libraryItemSlug: String): Int = onIo { countNotesBlocking(libraryItemSlug) }

    suspend fun countResources(libraryItemSlug: String): Int = onIo { countResourcesBlocking(libraryItemSlug) }

    suspend fun getNotes(libraryItemSlug: String): List<LibraryItemNoteEntity> =
        onIo { getNotesBlocking(libraryItemSlug) }

    suspend fun getNotesInRange(libraryItemSlug: String, startId: String, endId: String): List<LibraryItemNoteEntity> =
        onIo { getNotesInRangeBlocking(libraryItemSlug, startId, endId) }

    /**
     * Loads no refs; getResource and getResourcesForGroup return the ranges as well.
     */
    suspend fun getBareResources(libraryItemSlug: String): List<LibraryItemResourceEntity> =
        onIo { getBareResourcesBlocking(libraryItemSlug) }

    /**
     * Each resource with at least one ref overlapping the range, with those refs.
     */
    suspend fun getResourcesInRange(
        libraryItemSlug: String,
        startId: String,
        endId: String,
    ): Map<LibraryItemResourceEntity, List<LibraryItemResourceRefEntity>> =
        onIo { getResourcesInRangeBlocking(libraryItemSlug, startId, endId) }

    suspend fun getResourcesInfoForGroup(libraryItemSlug: String, group: String): List<LibraryItemResourceInfo> =
        onIo { getResourcesInfoForGroupBlocking(libraryItemSlug, group) }

    /**
     * The group's resources with all their refs; a resource without refs has an empty list.
     */
    suspend fun getResourcesForGroup(
        libraryItemSlug: String,
        group: String,
    ): Map<LibraryItemResourceEntity, List<LibraryItemResourceRefEntity>> =
        onIo { getResourcesForGroupBlocking(libraryItemSlug, group) }

    /**
     * The map holds at most one key, since the item slug and slug form the resource's primary key;
     * an unknown slug gives an empty map.
     */
    suspend fun getResource(
        libraryItemSlug: String,
        resourceSlug: String,
    ): Map<LibraryItemResourceEntity, List<LibraryItemResourceRefEntity>> =
        onIo { getResourceBlocking(libraryItemSlug, resourceSlug) }

    /**
     * The item's groups, each once, in the order of their first resource.
     */
    suspend fun getResourceGroups(libraryItemSlug: String): List<String> = onIo { getResourceGroupsBlocking(libraryItemSlug) }

    /**
     * Inserting a resource or note whose key is already stored replaces that row; rows with other
     * keys stay as they are.
     */
    suspend fun insertResource(resource: LibraryItemResourceEntity) = onIo { insertResourceBlocking(resource) }

    suspend fun insertResources(resources: List<LibraryItemResourceEntity>) = onIo { insertResourcesBlocking(resources) }

    suspend fun insertNotes(notes: List<LibraryItemNoteEntity>) = onIo { insertNotesBlocking(notes) }

    /**
     * A ref with new bounds adds a row beside the resource's existing refs; only identical bounds
     * replace one.
     */
    suspend fun insertResourceRefs(refs: List<LibraryItemResourceRefEntity>) = onIo { insertResourceRefsBlocking(refs) }

    @Query("SELECT COUNT(*) FROM library_item_notes WHERE libraryItemSlug = :libraryItemSlug")
    protected abstract fun countNotesBlocking(libraryItemSlug: String): Int

    @Query("SELECT COUNT(*) FROM library_item_resources WHERE libraryItemSlug = :libraryItemSlug")
    protected abstract fun countResourcesBlocking(libraryItemSlug: String): Int

    /**
     * Notes sharing a start come shortest first, for example 3:16–3:16 before 3:16–3:18.
     */
    @Query("SELECT * FROM library_item_notes WHERE libraryItemSlug = :libraryItemSlug ORDER BY startRef, endRef")
    protected abstract fun getNotesBlocking(libraryItemSlug: String): List<LibraryItemNoteEntity>

    /**
     * Example: startId "43003014" and endId "43003018" are cast to 43003014 and 43003018. A note
     * stored as 43003016–43003020 passes both tests; one stored as 43003019–43003020 fails
     * startRef <= endId.
     */
    @Query(
        """
        SELECT * FROM library_item_notes
        WHERE libraryItemSlug = :libraryItemSlug
            AND startRef <= CAST(:endId AS INTEGER) AND endRef >= CAST(:startId AS INTEGER)
        ORDER BY startRef, endRef
        """
    )
    protected abstract fun getNotesInRangeBlocking(
        libraryItemSlug: String,
        startId: String,
        endId: String,
    ): List<LibraryItemNoteEntity>

    @Query("SELECT * FROM library_item_resources WHERE libraryItemSlug = :libraryItemSlug ORDER BY `order`")
    protected abstract fun getBareResourcesBlocking(libraryItemSlug: String): List<LibraryItemResourceEntity>

    /**
     * The inner JOIN, with the overlap test in WHERE, keeps only the refs that overlap the range.
     * A resource whose refs all lie outside the range is dropped, and the returned lists never
     * hold non-overlapping refs.
     */
    @Query(
        """
        SELECT * FROM library_item_resources AS resource
        JOIN library_item_resource_refs AS ref
            ON ref.libraryItemSlug = resource.libraryItemSlug AND ref.resourceSlug = resource.slug
        WHERE resource.libraryItemSlug = :libraryItemSlug
            AND ref.startRef <= CAST(:endId AS INTEGER) AND ref.endRef >= CAST(:startId AS INTEGER)
        ORDER BY resource.`order`, ref.startRef
        """
    )
    protected abstract fun getResourcesInRangeBlocking(
        libraryItemSlug: String,
        startId: String,
        endId: String,
    ): Map<LibraryItemResourceEntity, List<LibraryItemResourceRefEntity>>

    /**
     * Only slug and name are selected; Room fills LibraryItemResourceInfo from those two columns.
     */
    @Query(
        """
        SELECT slug, name FROM library_item_resources
        WHERE libraryItemSlug = :libraryItemSlug AND `group` = :group
        ORDER BY `order`
        """
    )
    protected abstract fun getResourcesInfoForGroupBlocking(
        libraryItemSlug: String,
        group: String,
    ): List<LibraryItemResourceInfo>

    /**
     * LEFT JOIN keeps resources that have no refs. Rows are sorted by order and then by ref start,
     * so each resource's refs come in verse order.
     */
    @Query(
        """
        SELECT * FROM library_item_resources AS resource
        LEFT JOIN library_item_resource_refs AS ref
            ON ref.libraryItemSlug = resource.libraryItemSlug AND ref.resourceSlug = resource.slug
        WHERE resource.libraryItemSlug = :libraryItemSlug AND resource.`group` = :group
        ORDER BY resource.`order`, ref.startRef
        """
    )
    protected abstract fun getResourcesForGroupBlocking(
        libraryItemSlug: String,
        group: String,
    ): Map<LibraryItemResourceEntity, List<LibraryItemResourceRefEntity>>

    @Query(
        """
        SELECT * FROM library_item_resources AS resource
        LEFT JOIN library_item_resource_refs AS ref
            ON ref.libraryItemSlug = resource.libraryItemSlug AND ref.resourceSlug = resource.slug
        WHERE resource.libraryItemSlug = :libraryItemSlug AND resource.slug = :resourceSlug
        ORDER BY ref.startRef
        """
    )
    protected abstract fun getResourceBlocking(
        libraryItemSlug: String,
        resourceSlug: String,
    ): Map<LibraryItemResourceEntity, List<LibraryItemResourceRefEntity>>

    /**
     * GROUP BY yields each group once, and MIN(order) ranks groups by their lowest-ordered
     * resource: group A with orders 3 and 1 and group B with order 2 come out A, B.
     */
    @Query(
        """
        SELECT `group` FROM library_item_resources WHERE libraryItemSlug = :libraryItemSlug
        GROUP BY `group` ORDER BY MIN(`order`)
        """
    )
    protected abstract fun getResourceGroupsBlocking(libraryItemSlug: String): List<String>

    /**
     * REPLACE deletes the row with the same item and slug before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertResourceBlocking(resource: LibraryItemResourceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertResourcesBlocking(resources: List<LibraryItemResourceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertNotesBlocking(notes: List<LibraryItemNoteEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertResourceRefsBlocking(refs: List<LibraryItemResourceRefEntity>)
}
