/*
 * Runs ApiManagerAsyncTask against a StubServer and checks the library content list in
 * DatabaseClient. The server's base URL reaches the code through the BaseUrls system property.
 * Setup starts the server before setting the property. Teardown clears the property before
 * stopping the server, so no later test sees an address that is gone.
 */
package com.lanmetra.esv.asynctasks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The legacy cover download of the content apps, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ApiManagerAsyncTaskTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().start()
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun coversOfAccessibleAppsAreSavedAndRecordedOnceEach() {
        val db = DatabaseClient.instance
        db.updateUser("")
        // Blocks for up to ten seconds on the task's result; if it times out, get throws and the
        // test fails.
        fun download() = ApiManagerAsyncTask(context, false).execute().get(10, TimeUnit.SECONDS)

        assertTrue(download())
        // The app behind a subscription is left out; each cover is named title_ranking.
        val items = db.getLibraryContentList()
        // single fails unless exactly one item has this title, so a duplicate row also fails here.
        val studyNotes = items.single { it.title == "Sample Study Notes_1" }
        assertEquals("Sample Study Notes_study", studyNotes.app_title)
        assertTrue(items.none { it.title.startsWith("Sample Commentary") })
        // Every recorded image_location must point to a non-empty file on disk.
        assertTrue(items.all { File(it.image_location).length() > 0 })

        // A cover already on the device is neither fetched again nor recorded twice.
        assertTrue(download())
        assertEquals(items.size, db.getLibraryContentList().size)
    }
}
