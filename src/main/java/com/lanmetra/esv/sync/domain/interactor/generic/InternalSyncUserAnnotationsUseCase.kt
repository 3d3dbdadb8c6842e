/*
 * Runs a two-way sync of one kind of user annotation, chosen by the reified type argument, between
 * local storage and the server. invoke checks login and network, then buildSyncQueues compares
 * local active and deleted items with the fetched remote list. It sorts each decision into three
 * queues: items to write or hard-delete locally, create/update/delete tasks for the server, and
 * conflicts to hand over for manual resolution. The queues run in that order. The stored last sync
 * time is advanced only after all three finish, and it decides which concurrent edits count as
 * conflicts next time.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.telvebex.logging.CedarLog
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.sync.domain.interactor.AddItemForConflictResolutionUseCase
import com.lanmetra.esv.sync.domain.interactor.GetLastSyncTimeUseCase
import com.lanmetra.esv.sync.domain.interactor.SetLastSyncTimeUseCase
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.utils.isAfter
import com.lanmetra.esv.utils.NetworkManager

import java.time.Instant

import javax.inject.Inject

/**
 * The helpers are public inline functions with reified type parameters, and Kotlin lets public
 * inline functions use only public members, so every injected dependency is a public val.
 */
class InternalSyncUserAnnotationsUseCase @Inject constructor(
    val getActiveLocalItems: GetActiveLocalItemsUseCase,
    val getDeletedLocalItems: GetDeletedLocalItemsUseCase,
    val getRemoteItems: GetRemoteItemsUseCase,
    val setItemLocally: SetItemLocallyUseCase,
    val createItemRemotely: CreateRemoteItemUseCase,
    val updateItemRemotely: UpdateRemoteItemUseCase,
    val hardDeleteItemLocally: HardDeleteItemLocallyUseCase,
    val deleteItemRemotely: DeleteItemRemotelyUseCase,
    val getLastSyncTime: GetLastSyncTimeUseCase,
    val setLastSyncTime: SetLastSyncTimeUseCase,
    val addItemForConflictResolution: AddItemForConflictResolutionUseCase,
    val isLoggedIn: IsLoggedInUseCase,
    val networkManager: NetworkManager,
    val crashReporter: CrashReporter,
) {
    /**
     * Login is checked before connectivity, so a logged-out user gets UNAUTHORIZED even when
     * offline. Any exception while building or processing queues is reported and turns into
     * UNKNOWN_FAILURE. Work already applied by earlier steps is not rolled back.
     */
    suspend inline operator fun <reified T : UserAnnotation> invoke(): UseCaseResult {
        debugLogSyncStart<T>()

        if (!isLoggedIn()) return UseCaseResult.UNAUTHORIZED

        if (!networkManager.hasNetworkConnection) return UseCaseResult.NETWORK_FAILURE

        return try {
            // Local writes run before remote tasks, and conflicts are handed over last. A throw in
            // any step skips the later ones.
            val (localQueue, remoteQueue, conflictQueue) = buildSyncQueues<T>()
            processLocalSyncQueue(localQueue)
            processRemoteSyncQueue(remoteQueue)
            processConflictQueue(conflictQueue)

            // Only reached when every queue finished without throwing. A failed run therefore
            // leaves the old time in place, and the next run judges conflicts against it.
            setLastSyncTime(Instant.now())
            debugLog("")
            UseCaseResult.SUCCESS
        } catch (e: Exception) {
            debugLog(" - sync error: ${e.message}")
            crashReporter.recordException(e)
            UseCaseResult.UNKNOWN_FAILURE
        }
    }

    /**
     * Builds the three queues from two passes: one over the remote list and one over all local
     * items. Because of the else branch below, an unsupported T throws here, inside invoke's try,
     * so it ends as UNKNOWN_FAILURE.
     */
    suspend inline fun <reified T : UserAnnotation> buildSyncQueues(): SyncableQueues {
        val local = when (T::class) {
            Bookmark::class -> getActiveLocalItems.getBookmarks()
            Favorite::class -> getActiveLocalItems.getFavorites()
            Highlight::class -> getActiveLocalItems.getHighlights()
            Note::class -> getActiveLocalItems.getNotes()
            else -> throw IllegalArgumentException("${T::class.simpleName} is not a valid type. Only types implementing the UserAnnotation interface are allowed.")
        }
        val deleted = when (T::class) {
            // Each deleted item is copied with isDeleted = true, so every later check treats it as
            // a deletion whatever flag it was stored with.
            Bookmark::class -> getDeletedLocalItems.getDeletedBookmarks().map { it.copy(isDeleted = true) }
            Favorite::class -> getDeletedLocalItems.getDeletedFavorites().map { it.copy(isDeleted = true) }
            Highlight::class -> getDeletedLocalItems.getDeletedHighlights().map { it.copy(isDeleted = true) }
            Note::class -> getDeletedLocalItems.getDeletedNotes().map { it.copy(isDeleted = true) }
            else -> throw IllegalArgumentException("Type must implement the UserAnnotation interface") // Won't ever happen
        }
        // Active items come before deleted ones, so a find by serverId returns an active item over
        // a deleted one that shares its serverId.
        val allLocal = local.plus(deleted)

        val remote = when (T::class) {
            Bookmark::class -> getRemoteItems.bookmarksRemote.getBookmarks()
            Favorite::class -> getRemoteItems.favoritesRemote.getFavorites()
            Highlight::class -> getRemoteItems.highlightsRemote.getHighlights()
            Note::class -> getRemoteItems.notesRemote.getNotes()
            else -> throw IllegalArgumentException("")
        }

        // A failed remote fetch ends the sync with an error, since no item can be compared against
        // the server list.
        val remoteItems = when (remote) {
            is ApiResult.Success -> remote.result
            is ApiResult.Failure -> throw IllegalStateException("Remote ${T::class.simpleName} list could not be fetched")
        }.filterConflicts()

        // localQueue holds items to write locally and deletions to hard-delete locally.
        // processLocalSyncQueue tells them apart by isDeleted.
        val localQueue = mutableListOf<UserAnnotation>()
        val remoteQueue = mutableListOf<RemoteSyncTask>()
        val conflictQueue = mutableListOf<SyncConflict>()

        // Read once and used only for the manual-conflict test in the first pass.
        val lastSyncTime = getLastSyncTime()
        debugLog("- Building sync queues")

        remoteItems.forEach { remote ->
            debugLog("  - Checking remote item [${remote.serverId}] - $remote")
            // Only the first local item with this serverId is compared here. Later duplicates are
            // handled in the second pass.
            val matchingLocal = allLocal.find { it.serverId == remote.serverId }

            if (matchingLocal != null) {
                debugLog("    - found local version")
                // Both sides must have changed since the last sync, and the local item must ask
                // for manual resolution. Example: last sync 10:00, remote edited 10:05, local
                // 10:07 gives a conflict, and neither side is changed. If the remote edit were
                // 09:50, the timestamp comparisons below would decide instead.
                if (
                    matchingLocal.requiresManualConflictResolution &&
                    remote.updatedOn.isAfter(lastSyncTime) &&
                    matchingLocal.updatedOn.isAfter(lastSyncTime)
                ) {
                    debugLog("      - manual resolution required")
                    conflictQueue.add(SyncConflict(local = matchingLocal, remote = remote))
                } else if (matchingLocal.isDeleted) {
                    debugLog("      - local item deleted")
                    // The newer side wins. A remote edit after the local deletion restores the
                    // item locally. Equal times fall to else, because isAfter is false, so the
                    // deletion is pushed to the server.
                    if (remote.updatedOn.isAfter(matchingLocal.updatedOn)) {
                        debugLog("        - remote is more recent, get it")
                        localQueue.add(remote)
                    } else {
                        debugLog("        - local is more recent, hard delete everywhere")
                        remoteQueue.add(RemoteSyncTask.Delete(matchingLocal))
                    }
                } else {
                    debugLog("      - not deleted, and no manual resolution needed")
                    when {
                        // Equal instants mean both copies are taken as identical, so no queue gets
                        // an entry.
                        remote.updatedOn == matchingLocal.updatedOn -> {
                            debugLog("        - same timestamp, ignore")
                        }
                        remote.updatedOn.isAfter(matchingLocal.updatedOn) -> {
                            debugLog("        - remote is more recent, get it")
                            localQueue.add(remote)
                        }
                        else -> {
                            debugLog("        - local is more recent, update the remote -> ${matchingLocal.updatedOn} < ${remote.updatedOn}")
                            remoteQueue.add(RemoteSyncTask.Update(matchingLocal))
                        }
                    }
                }
            } else {
                debugLog("    - no local version w/ matching server id")
                // A remote item with no serverId match may still stand for the same annotation as
                // a local item, as judged by conflictsWith. Then the newer one wins, and a tie
                // sends the local item to be created remotely.
                if (!remote.isDeleted) {
                    val conflictingLocal = allLocal.find { it.conflictsWith(remote) }
                    if (conflictingLocal != null) {
                        debugLog("      - found conflicting local version ($conflictingLocal)")
                        if (remote.updatedOn.isAfter(conflictingLocal.updatedOn)) {
                            debugLog("        - remote is more recent: get it")
                            localQueue.add(remote)
                        } else {
                            debugLog("        - local is more recent: send it")
                            remoteQueue.add(RemoteSyncTask.Create(conflictingLocal))
                        }
                    } else {
                        debugLog("      - get remote version")
                        localQueue.add(remote)
                    }
                } else {
                    // A remote deletion with no local counterpart needs no action, since there is
                    // nothing local to remove.
                    debugLog("      - remote version is a deletion: ignore")
                }
            }
        }

        // The second pass finds local items the server does not have. Items with a remote match
        // were already decided in the first pass.
        allLocal.forEach { local ->
            debugLog("  - Checking local item ${local.serverId}")
            val remoteVersion = remoteItems.find { it.serverId == local.serverId }

            // A local deletion with a remote match was already settled by the first pass. Without
            // one, it goes to localQueue, where its isDeleted flag makes processLocalSyncQueue
            // hard-delete it.
            if (local.isDeleted) {
                debugLog("    - local item is a deletion")
                if (remoteVersion != null) {
                    debugLog("      - matching remote exists: ignore, this was handled above")
                } else {
                    debugLog("      - no matching remote: just hard delete locally")
                    localQueue.add(local)
                }
            } else {
                debugLog("    - local item is active")
                if (remoteVersion == null) {
                    debugLog("      - does not exist on server")
                    // An incoming remote item that conflicts with this local one already replaces
                    // it, so creating it remotely too would duplicate it on the server.
                    val existingItem = localQueue.find { it.conflictsWith(local) }
                    if (existingItem != null) {
                        debugLog("        - already in local sync queue: ignore")
                    } else if (remoteQueue.any { it is RemoteSyncTask.Create && it.item === local }) {
                        debugLog("        - already queued for remote creation: ignore")
                    } else {
                        debugLog("        - not in local sync queue: create remotely")
                        remoteQueue.add(RemoteSyncTask.Create(local))
                    }
                } else if (allLocal.find { it.serverId == local.serverId } === local) {
                    debugLog("      - remote version exists: ignore, this was handled above")
                } else {
                    debugLog("      - remote version exists")
                    when {
                        remoteVersion.updatedOn == local.updatedOn -> {
                            debugLog("        - same timestamp, ignore")
                        }
                        remoteVersion.updatedOn.isAfter(local.updatedOn) -> {
                            debugLog("        - remote is more recent, get it")
                            localQueue.add(remoteVersion)
                        }
                        else -> {
                            debugLog("        - local is more recent, update the remote -> ${local.updatedOn} < ${remoteVersion.updatedOn}")
                            remoteQueue.add(RemoteSyncTask.Update(local))
                        }
                    }
                }
            }
        }
        return SyncableQueues(localQueue, remoteQueue, conflictQueue)
    }

    // Of each group of conflicting items, keeps only the most recently updated one
    inline fun <T : UserAnnotation> List<T>.filterConflicts(): List<T> {
        // Folds into a new list, comparing each item only with the first kept item it conflicts
        // with. Example: A at 10:00 and then B at 10:05, conflicting, leave B. A third conflicting
        // item also at 10:05 is dropped, because ties keep the earlier-kept item.
        return fold(mutableListOf()) { acc: MutableList<T>, annotation: T ->
            val conflicting = acc.find { annotation.conflictsWith(it) }

            if (conflicting == null) {
                acc.add(annotation)
            } else if (annotation.updatedOn.isAfter(conflicting.updatedOn)) {
                acc.remove(conflicting)
                acc.add(annotation)
            }
            acc
        }
    }

    /**
     * Two passes over the same queue: all hard deletions run before any item is written locally.
     */
    suspend inline fun processLocalSyncQueue(queue: List<UserAnnotation>) {
        debugLog("- Processing Local Sync Queue")
        queue.forEach { local ->
            if (local.isDeleted) {
                debugLog("  - Hard-deleting local item: $local")
                when (local) {
                    is Bookmark -> hardDeleteItemLocally.hardDeleteBookmark(local.color)
                    is Favorite -> hardDeleteItemLocally.hardDeleteFavorite(local)
                    is Highlight -> hardDeleteItemLocally.hardDeleteHighlight(local)
                    is Note -> hardDeleteItemLocally.hardDeleteNote(local)
                    else -> throw IllegalArgumentException("")
                }
            }
        }
        queue.forEach { remote ->
            if (!remote.isDeleted) {
                debugLog("  - Adding item locally: [${remote.serverId}] - $remote")
                when (remote) {
                    is Bookmark -> setItemLocally.setBookmark(remote)
                    is Favorite -> setItemLocally.setFavorite(remote)
                    is Highlight -> setItemLocally.setHighlight(remote)
                    is Note -> setItemLocally.upsertNote(remote)
                    else -> throw IllegalArgumentException("")
                }
            }
        }
    }

    /**
     * Tasks run one by one in queue order, and any failure ends the whole sync.
     */
    suspend inline fun processRemoteSyncQueue(queue: List<RemoteSyncTask>) {
        debugLog("- Processing Remote Sync Queue")
        queue.forEach { task ->
            when (task) {
                is RemoteSyncTask.Create -> {
                    debugLog("  - Creating remote copy of local item: [${task.item.serverId}] - ${task.item}")

                    // The bookmark call returns a wrapper, so its .bookmark is taken. The other
                    // calls return the annotation itself.
                    val created: UserAnnotation = when (val item = task.item) {
                        is Bookmark -> createItemRemotely.bookmarksRemote.setBookmark(item).bookmark
                        is Favorite -> createItemRemotely.favoritesRemote.setFavorite(item)
                        is Highlight -> createItemRemotely.highlightsRemote.setHighlight(item)
                        is Note -> createItemRemotely.notesRemote.addNote(item)
                        else -> throw IllegalArgumentException("")
                    }

                    // Whatever the server returned replaces the local copy, so local storage holds
                    // the server's version of the created item.
                    when (created) {
                        is Bookmark -> setItemLocally.setBookmark(created)
                        is Favorite -> setItemLocally.setFavorite(created)
                        is Highlight -> setItemLocally.setHighlight(created)
                        is Note -> setItemLocally.upsertNote(created)
                        else -> throw IllegalArgumentException("")
                    }
                }
                is RemoteSyncTask.Update -> {
                    debugLog("  - Updating remote copy of local item: [${task.item.serverId}] - ${task.item}")
                    val updated: UserAnnotation = when (val item = task.item) {
                        is Bookmark -> updateItemRemotely.bookmarksRemote.setBookmark(item).bookmark
                        is Favorite -> updateItemRemotely.favoritesRemote.setFavorite(item)
                        is Highlight -> updateItemRemotely.highlightsRemote.setHighlight(item)
                        is Note -> updateItemRemotely.notesRemote.updateNote(item)
                        else -> throw IllegalArgumentException("")
                    }
                    // As with creation, the server's returned item is written back locally.
                    when (updated) {
                        is Bookmark -> setItemLocally.setBookmark(updated)
                        is Favorite -> setItemLocally.setFavorite(updated)
                        is Highlight -> setItemLocally.setHighlight(updated)
                        is Note -> setItemLocally.upsertNote(updated)
                        else -> throw IllegalArgumentException("")
                    }
                }
                is RemoteSyncTask.Delete -> {
                    debugLog("  - Deleting item: ${task.item}")
                    // The remote delete runs first. If it throws, the local hard delete below
                    // never runs, and the item stays in local storage for the next sync.
                    when (val item = task.item) {
                        is Bookmark -> deleteItemRemotely.bookmarksRemote.deleteBookmark(item.serverId)
                        is Favorite -> deleteItemRemotely.favoritesRemote.deleteFavorite(item.serverId)
                        is Highlight -> deleteItemRemotely.highlightsRemote.deleteHighlight(item.serverId)
                        is Note -> deleteItemRemotely.notesRemote.deleteNote(item.serverId)
                        else -> throw IllegalArgumentException("")
                    }
                    when (val item = task.item) {
                        is Bookmark -> hardDeleteItemLocally.hardDeleteBookmark(item.color)
                        is Favorite -> hardDeleteItemLocally.hardDeleteFavorite(item)
                        is Highlight -> hardDeleteItemLocally.hardDeleteHighlight(item)
                        is Note -> hardDeleteItemLocally.hardDeleteNote(item)
                        else -> throw IllegalArgumentException("")
                    }
                }
            }
        }
    }

    /**
     * Only hands each local/remote pair over. Neither copy is changed here.
     */
    suspend inline fun processConflictQueue(queue: List<SyncConflict>) {
        debugLog("- Processing Conflict Queue")
        queue.forEach { conflict ->
            addItemForConflictResolution(conflict.local, conflict.remote)
        }
    }

    /**
     * Every sync message uses the same "esv-sync" tag.
     */
    fun debugLog(msg: String) {
        CedarLog.debug("esv-sync", msg)
    }

    /**
     * Falls back to "[unknown]" instead of throwing, because it runs before invoke's try block.
     */
    inline fun <reified T : UserAnnotation> debugLogSyncStart() {
        val name = when (T::class) {
            Bookmark::class -> "Bookmarks"
            Favorite::class -> "Favorites"
            Highlight::class -> "Highlights"
            Note::class -> "Notes"
            else -> "[unknown]"
        }
        CedarLog.debug("esv-sync", "Syncing $name")
    }
}
