/*
 * Stores the given instant as the last sync time.
 */
package com.lanmetra.esv.sync.domain.interactor

import android.content.Context

import com.lanmetra.esv.sync.data.SyncTimeStorage

import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.Instant

import javax.inject.Inject

class SetLastSyncTimeUseCase @Inject constructor(
    @ApplicationContext context: Context
) {

    private val storage = SyncTimeStorage.getInstance(context)
    /**
     * Overwrites any previous value; GetLastSyncTimeUseCase reads this same property.
     */
    operator fun invoke(time: Instant) {
        storage.lastSyncTime = time
    }
}
