/*
 * Reads the stored last sync time.
 */
package com.lanmetra.esv.sync.domain.interactor

import android.content.Context

import com.lanmetra.esv.sync.data.SyncTimeStorage

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class GetLastSyncTimeUseCase @Inject constructor(
    @ApplicationContext context: Context
) {
    private val storage = SyncTimeStorage.getInstance(context)
    /**
     * The expression body runs on each call, so each call returns the value stored at that moment.
     */
    operator fun invoke() = storage.lastSyncTime
}
