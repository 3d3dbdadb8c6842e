/*
 * Checks the session check made at start-up against a user who is signed in on the legacy user row
 * but has no production key. The test writes that row and a reading plan, starts the app through
 * StartedApp, and waits until the view model reports the splash done. It then expects a logged-out
 * toast, an empty auth key on user 1, and the plan deleted. The seeding has to happen before
 * launch, because the check is made as the app starts.
 */
package com.lanmetra.esv.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.readingplans.ReadingPlanRoomDataSource
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.DatabaseHelper
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import java.time.Instant
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The session check SingleActivityViewModel makes when the app starts. */
@RunWith(RobolectricTestRunner::class)
class SessionCheckTest {
    @get:Rule
    val app = StartedApp()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aSignedInUserWithoutAProductionKeyIsSignedOutAndTheirPlansDeleted() = runBlocking {
        // Signed in on the legacy user row, but no production key was ever kept.
        DatabaseClient(context).updateUser("old-token")
        // This data source is built over the same Room database instance the app opens, so the
        // plan inserted here is the one the check is expected to delete.
        val plans = AppDatabase.getInstance(context).let { ReadingPlanRoomDataSource(it.readingPlanDao(), it.readingPlanMetaDao()) }
        plans.insertReadingPlan(
            ReadingPlan(
                slug = "old-device-plan", name = "Old plan", shortDescription = "", longDescription = "",
                duration = "4 days", bannerImageUrl = null, videoUrl = null, videoKeyframeUrl = null,
                publishedOn = Instant.EPOCH, createdOn = Instant.EPOCH, updatedOn = Instant.EPOCH, removedOn = null,
                startedDate = Instant.EPOCH, progress = flowOf(emptyMap()), completions = flowOf(emptyList()),
                hasAccess = true,
            )
        )

        app.launch()
        // The test waits on splashDone instead of a fixed delay, so the check has time to finish
        // on other threads; waitFor treats a throw while the activity or view model is not ready
        // as not yet.
        app.waitFor { app.activity.viewModel.splashDone.value == true }

        assertEquals("You’ve been logged out. Please log back in.", ShadowToast.getTextOfLatestToast())
        // After sign-out, row 1 must still be readable, holding an empty key rather than the token
        // written above.
        assertEquals("", DatabaseHelper(context).getUserById(1).auth_key)
        assertNull(plans.getReadingPlan("old-device-plan"))
    }
}
