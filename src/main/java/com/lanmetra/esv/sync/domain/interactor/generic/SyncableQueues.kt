/*
 * Bundles the three queues from one sync pass so they destructure together.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.domain.UserAnnotation

data class SyncableQueues(
    val localQueue: List<UserAnnotation>,
    val remoteQueue: List<RemoteSyncTask>,
    val conflictQueue: MutableList<SyncConflict>,
)
