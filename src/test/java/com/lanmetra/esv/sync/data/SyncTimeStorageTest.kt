/*
 * Checks that SyncTimeStorage reads Instant.EPOCH before any sync and that a time written through
 * one getInstance call is read back, to the millisecond, through another.
 */
package com.lanmetra.esv.sync.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncTimeStorageTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun neverSyncedIsEpochAndATimeSetIsReadByEveryInstance() {
        assertEquals(Instant.EPOCH, SyncTimeStorage.getInstance(context).lastSyncTime)
        // The milliseconds in the value show the stored time is not cut to whole seconds.
        SyncTimeStorage.getInstance(context).lastSyncTime = Instant.parse("2024-05-01T12:30:45.123Z")
        assertEquals(Instant.parse("2024-05-01T12:30:45.123Z"), SyncTimeStorage.getInstance(context).lastSyncTime)
    }
}
