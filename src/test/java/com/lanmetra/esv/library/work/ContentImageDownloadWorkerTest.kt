/*
 * Runs ContentImageDownloadWorker as WorkManager would build it, against a stub server that serves
 * files from its seed media folder. The repository uses an in-memory Room database and a remote
 * that returns nothing, so only the resources a test inserts are processed. The server's address
 * reaches the app code through a system property, which is set after the server starts and cleared
 * before it stops. The tests check that fetched images land in the app's "content_app" directory
 * and that resource HTML is rewritten to point at them. They also check that a failed fetch leaves
 * both the disk and the HTML unchanged.
 */
package com.lanmetra.esv.library.work

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.library.LibraryRoomDataSource
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.library.data.ImageDownloader
import com.lanmetra.esv.library.data.LibraryRemoteDataSource
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.DownloadContentImagesUseCase
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.remote.gateways.ImageDownloaderImpl
import com.lanmetra.esv.stubserver.StubServer
import com.lanmetra.esv.stubserver.defaultSeedDir
import java.io.File
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The content image worker against the stand-in server's media folder. */
@RunWith(RobolectricTestRunner::class)
class ContentImageDownloadWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * The remote is never needed here: an empty catalogue and no study content.
     */
    private val repo = LibraryRepository(
        LibraryRoomDataSource(db.libraryItemDao(), db.libraryItemContentDao()),
        object : LibraryRemoteDataSource {
            override suspend fun getLibraryItems() = ApiResult.Success(emptyList<LibraryItem>())
            override suspend fun getLibraryStudyContent(libraryItem: LibraryItem) = emptyFlow<Nothing>()
        },
    )
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().start()
        // Must be set before any worker is built so that the app code reading BaseUrls uses the
        // stub server.
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        // Cleared first, so no later code picks up the address of a stopped server.
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
        db.close()
    }

    @Test
    fun itemImagesAreDownloadedAndItsContentPointsAtTheCopies() = runBlocking {
        val media = server.mediaUrl
        // Both the link and the picture name a file called placeholder.png, one under "large/",
        // and both are rewritten to the same single copy.
        val map = LibraryItemResource(
            "map", "group", "map", "image", 0,
            """<a href="${media}large/placeholder.png"><img src="${media}placeholder.png"></a>""", emptyList(),
        )
        // Has no image, so its HTML must come back untouched.
        val intro = LibraryItemResource("intro", "group", "intro", "article", 1, "<p>No pictures</p>", emptyList())
        repo.insertResources("esv", listOf(map, intro))
        assertEquals(ListenableWorker.Result.success(), worker(forItem = true).doWork())

        // The copy is named by the file name alone, without the URL's folders.
        val copy = File(context.getDir("content_app", Context.MODE_PRIVATE), "placeholder.png")
        // Byte for byte the file the stub server serves from its seed folder.
        assertArrayEquals(File(defaultSeedDir(), "media/placeholder.png").readBytes(), copy.readBytes())
        // The picture points at the copy, and so does the link to the larger picture before it.
        assertEquals(
            """<a href="${copy.absolutePath}"><img src="${copy.absolutePath}"></a>""",
            repo.getResource("esv", "map")!!.content,
        )
        assertEquals(intro.content, repo.getResource("esv", "intro")!!.content)

        // Without the item's id the worker fails.
        assertEquals(ListenableWorker.Result.failure(), worker(forItem = false).doWork())
    }

    @Test
    fun anImageTheServerDoesNotHaveIsNotSavedAndItsSourceIsKept() = runBlocking {
        // The server has no such file, yet the worker still reports success.
        val content = """<img src="${server.mediaUrl}missing.png">"""
        repo.insertResources("esv", listOf(LibraryItemResource("plate", "group", "plate", "image", 0, content, emptyList())))

        val copy = File(context.getDir("content_app", Context.MODE_PRIVATE), "missing.png")

        assertEquals(ListenableWorker.Result.success(), worker(forItem = true).doWork())
        assertFalse(copy.exists())
        assertEquals(content, repo.getResource("esv", "plate")!!.content)

        // The image step of the study download, with its own downloader, likewise.
        DownloadContentImagesUseCase(context, ImageDownloader(), repo)(LibraryItem("esv", "esv", "", "study", 1, "", true, false, "2024-01-01")).join()
        assertFalse(copy.exists())
        assertEquals(content, repo.getResource("esv", "plate")!!.content)
    }

    /** The worker as WorkManager makes it, for the item "esv" or without input. */
    private fun worker(forItem: Boolean) = TestListenableWorkerBuilder<ContentImageDownloadWorker>(context)
        .apply {
            // Only with this input does the worker know which item to process; the title is passed
            // along with it.
            if (forItem) setInputData(
                workDataOf(
                    ContentImageDownloadWorker.ARG_CONTENT_ID to "esv",
                    ContentImageDownloadWorker.ARG_CONTENT_TITLE to "Study notes",
                )
            )
        }
        .setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                ContentImageDownloadWorker(appContext, workerParameters, ImageDownloaderImpl(OkHttpClient()), repo)
        })
        .build()
}
