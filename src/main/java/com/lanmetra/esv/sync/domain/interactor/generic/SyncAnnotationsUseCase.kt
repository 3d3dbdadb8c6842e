package com.lanmetra.esv.sync.domain.interactor.generic

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.utils.isAfter
import java.time.Instant
import javax.inject.Inject

class SyncAnnotationsUseCase @Inject constructor(
    val internalSync: InternalSyncUserAnnotationsUseCase,
) {
    /**
     * Both inline and reified are needed so T::class and the typed getters see the concrete
     * annotation type; each caller gets its own copy of this body.
     */
    suspend inline operator fun <reified T : UserAnnotation> invoke(): UseCaseResult = with(internalSync) {
        val typeName = when (T::class) {
            Bookmark::class -> "Bookmarks"
            Favorite::class -> "Favorites"
            Highlight::class -> "Highlights"
            Note::class -> "Notes"
            else -> "[unknown]"
        }
        CedarLog.debug("esv-sync", "Syncing $typeName")

        // Login is checked before network, so a logged-out user offline gets UNAUTHORIZED, and
        // neither check writes or records a sync time.
        if (!isLoggedIn()) {
            return UseCaseResult.UNAUTHORIZED
        }

        if (!networkManager.hasNetworkConnection) {
            return UseCaseResult.NETWORK_FAILURE
        }

        try {
            // Gather the items to compare:
            // 1. the locally active items
            // 2. the locally soft-deleted items
            //    (the deleted flag ensures the item is correctly handled when resolving conflicts)
            // 3. the remote items (a failed request throws, so the sync ends as UNKNOWN_FAILURE)
            val localActive = getActiveLocalItems<T>()
            val localDeleted = getDeletedLocalItems<T>()
            val localItems = localActive + localDeleted
            @Suppress("UNCHECKED_CAST")
            val remoteItems = getRemoteItems<T>() as List<T>

            // Ensure the remote list does not contain any conflicts before continuing: of two
            // conflicting remote items only the more recently updated one is kept.
            // Conflicts can then only exist between the remote and local sets, never within the
            // remote set.
            val reducedRemoteItems = mutableListOf<T>()
            // On equal updatedOn the item seen first is kept, so ties resolve by server order
            // rather than by replacement.
            remoteItems.forEach { item ->
                val conflictingItem = reducedRemoteItems.firstOrNull { item conflictsWith it }
                if (conflictingItem == null) {
                    reducedRemoteItems.add(item)
                } else if (item.updatedOn.isAfter(conflictingItem.updatedOn)) {
                    reducedRemoteItems.remove(conflictingItem)
                    reducedRemoteItems.add(item)
                }
            }

            // Sync annotations:
            // 1. Checking remote annotations against local ones to determine sync operations
            // 2. Checking local annotations against remote ones to send up changes
            //        - Local items that conflict with an item already queued locally are not sent up
            val localSyncQueue = mutableListOf<T>()
            val remoteSyncQueue = mutableListOf<RemoteSyncTask>()
            val conflictQueue = mutableListOf<SyncConflict>()

            val lastSyncTime = getLastSyncTime()
            debugLog("- Building sync queues")
            reducedRemoteItems.forEach { remoteItem ->
                debugLog("  - Checking remote item [${remoteItem.serverId}] - $remoteItem")
                // Deleted local items are included in this search, so a local soft delete still
                // pairs with its remote copy by serverId.
                val localMatch = localItems.firstOrNull { localItem -> localItem.serverId == remoteItem.serverId }
                if (localMatch != null) {
                    debugLog("    - found local version")
                    if (localMatch.requiresManualConflictResolution &&
                        remoteItem.updatedOn.isAfter(lastSyncTime) &&
                        localMatch.updatedOn.isAfter(lastSyncTime)
                    ) {
                        debugLog("      - manual resolution required")
                        // Only flagged types whose local and remote copies both changed since the
                        // last sync are queued here; neither side is written now, both are passed
                        // on for manual resolution.
                        conflictQueue += SyncConflict(local = localMatch, remote = remoteItem)
                    } else if (localMatch.isDeleted) {
                        debugLog("      - local item deleted")
                        // An equal timestamp falls to the else branch, so on a tie the local
                        // deletion wins and is pushed as a hard delete.
                        if (remoteItem.updatedOn.isAfter(localMatch.updatedOn)) {
                            debugLog("        - remote is more recent, get it")
                            // sync to local, overriding the local deletion
                            localSyncQueue += remoteItem
                        } else {
                            debugLog("        - local is more recent, hard delete everywhere")
                            // add hard delete action to sync to remote later
                            remoteSyncQueue += RemoteSyncTask.Delete(localMatch)
                        }
                    } else {
                        debugLog("      - not deleted, and no manual resolution needed")
                        if (remoteItem.updatedOn == localMatch.updatedOn) {
                            debugLog("        - same timestamp, ignore")
                            // same last-modified date: nothing to sync
                            return@forEach
                        } else if (remoteItem.updatedOn.isAfter(localMatch.updatedOn)) {
                            debugLog("        - remote is more recent, get it")
                            // sync remote -> local
                            localSyncQueue += remoteItem
                        } else {
                            // The order of the times in this log message is fixed (local < remote)
                            // even though here local is the newer one.
                            debugLog("        - local is more recent, update the remote -> ${localMatch.updatedOn} < ${remoteItem.updatedOn}")
                            // sync local -> remote
                            remoteSyncQueue += RemoteSyncTask.Update(localMatch)
                        }
                    }
                } else {
                    debugLog("    - no local version w/ matching server id")
                    // don't create a local copy of a remote deletion
                    if (!remoteItem.isDeleted) {
                        // look for a local item conflicting with the remote one and keep the more recent copy
                        val conflictingLocalItem = localItems.firstOrNull { localItem -> localItem conflictsWith remoteItem }
                        if (conflictingLocalItem != null) {
                            debugLog("      - found conflicting local version ($conflictingLocalItem)")
                            // On equal timestamps the local copy wins and is sent as a Create,
                            // because only a strictly later remote time pulls it down.
                            if (remoteItem.updatedOn.isAfter(conflictingLocalItem.updatedOn)) {
                                debugLog("        - remote is more recent: get it")
                                localSyncQueue += remoteItem
                            } else {
                                debugLog("        - local is more recent: send it")
                                remoteSyncQueue += RemoteSyncTask.Create(conflictingLocalItem)
                            }
                        } else {
                            debugLog("      - get remote version")
                            localSyncQueue += remoteItem
                        }
                    } else {
                        debugLog("      - remote version is a deletion: ignore")
                    }
                }
            }
            // A local item the remote pass matched by serverId was decided there; only items
            // without a remote serverId match add new work here.
            localItems.forEach { localItem ->
                debugLog("  - Checking local item ${localItem.serverId}")
                val remoteMatch = reducedRemoteItems.firstOrNull { remoteItem -> remoteItem.serverId == localItem.serverId }
                if (localItem.isDeleted) {
                    debugLog("    - local item is a deletion")
                    if (remoteMatch != null) {
                        debugLog("      - matching remote exists: ignore, this was handled above")
                    } else {
                        debugLog("      - no matching remote: just hard delete locally")
                        // Flag the local item for *local* permanent deletion; there is no corresponding
                        // remote item.
                        localSyncQueue += localItem
                    }
                } else {
                    debugLog("    - local item is active")
                    if (remoteMatch == null) {
                        debugLog("      - does not exist on server")
                        // Both the local sync queue and the remote Create tasks are checked, so a
                        // local item already sent up as a Create through the conflict branch above
                        // is not queued again.
                        val existingInQueue = localSyncQueue.firstOrNull { localQueueItem -> localQueueItem conflictsWith localItem }
                            ?: remoteSyncQueue.firstOrNull { task -> task is RemoteSyncTask.Create && task.item == localItem }
                        if (existingInQueue != null) {
                            debugLog("        - already in local sync queue: ignore")
                        } else {
                            debugLog("        - not in local sync queue: create remotely")
                            remoteSyncQueue += RemoteSyncTask.Create(localItem)
                        }
                    } else {
                        debugLog("      - remote version exists")
                        if (localItems.firstOrNull { it.serverId == localItem.serverId } === localItem) {
                            debugLog("        - handled above, ignore")
                            return@forEach
                        }
                        if (remoteMatch.updatedOn == localItem.updatedOn) {
                            debugLog("        - same timestamp, ignore")
                            // same last-modified date: nothing to sync
                            return@forEach
                        } else if (remoteMatch.updatedOn.isAfter(localItem.updatedOn)) {
                            debugLog("        - remote is more recent, get it")
                            // remote and local match (by IDs): overwrite local item with remote if
                            // remote is more recent
                            localSyncQueue += remoteMatch
                        } else {
                            debugLog("        - local is more recent, update the remote -> ${localItem.updatedOn} < ${remoteMatch.updatedOn}")
                            remoteSyncQueue += RemoteSyncTask.Update(localItem)
                        }
                    }
                }
            }
            val (localQueue, remoteQueue, conflicts) = SyncableQueues(localSyncQueue, remoteSyncQueue, conflictQueue)
            debugLog("- Processing Local Sync Queue")
            // All hard deletes run before any insert or update, so a deleted row is gone before a
            // remote item that conflicts with it is written locally.
            localQueue.forEach { localSyncItem ->
                if (localSyncItem.isDeleted) {
                    debugLog("  - Hard-deleting local item: $localSyncItem")
                    hardDeleteItemLocally(localSyncItem)
                }
            }
            localQueue.forEach { localSyncItem ->
                if (!localSyncItem.isDeleted) {
                    debugLog("  - Adding item locally: [${localSyncItem.serverId}] - $localSyncItem")
                    setItemLocally(localSyncItem)
                }
            }
            debugLog("- Processing Remote Sync Queue")
            remoteQueue.forEach { remoteRequest ->
                when (remoteRequest) {
                    is RemoteSyncTask.Create -> {
                        debugLog("  - Creating remote copy of local item: [${remoteRequest.item.serverId}] - ${remoteRequest.item}")
                        val annotationUploaded = createItemRemotely(remoteRequest.item)
                        // The server's returned copy replaces the local one, so fields the server
                        // sets (such as serverId) are stored locally.
                        setItemLocally(annotationUploaded)
                    }
                    is RemoteSyncTask.Update -> {
                        debugLog("  - Updating remote copy of local item: [${remoteRequest.item.serverId}] - ${remoteRequest.item}")
                        val annotationUploaded = updateItemRemotely(remoteRequest.item)
                        setItemLocally(annotationUploaded)
                    }
                    is RemoteSyncTask.Delete -> {
                        debugLog("  - Deleting item: ${remoteRequest.item}")
                        deleteItemRemotely(remoteRequest.item)
                        // successfully deleted remotely; permanently remove from local DB
                        hardDeleteItemLocally(remoteRequest.item)
                    }
                }
            }
            debugLog("- Processing Conflict Queue")
            conflicts.forEach { conflict ->
                addItemForConflictResolution(
                    local = conflict.local,
                    remote = conflict.remote,
                )
            }
            // The sync time is only advanced when every step succeeded; any exception skips it, so
            // the next run compares against the older time and more items count as changed.
            setLastSyncTime(Instant.now())
            debugLog("")

            return UseCaseResult.SUCCESS
        } catch (e: Exception) {
            debugLog(" - sync error: ${e.message}")
            crashReporter.recordException(e)
            return UseCaseResult.UNKNOWN_FAILURE
        }
    }
}
