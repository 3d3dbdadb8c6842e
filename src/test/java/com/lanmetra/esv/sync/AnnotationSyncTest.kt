/*
 * Runs real favorite and note syncs end to end: Room stores from InMemoryDbTest, gateways making
 * requests to a local StubServer, and a SyncAnnotationsUseCase built by hand from its per-kind use
 * cases. Before each test the server starts, its base URL is published as a system property and
 * the device is set online; after each test the property is cleared and the server stopped. Tests
 * sign in when they need a session, put items on either side through the same stores and gateways
 * the sync uses, run a sync and compare the local and server lists.
 */
package com.lanmetra.esv.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.GetSoftDeletedBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.HardDeleteBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.SetBookmarkUseCase
import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.bookmarks.BookmarksRoomDataSource
import com.lanmetra.esv.database.conflictresolution.ConflictsRoomDataSource
import com.lanmetra.esv.database.favorites.FavoritesRoomDataSource
import com.lanmetra.esv.database.highlights.HighlightsRoomDataSource
import com.lanmetra.esv.database.notes.NotesRoomDataSource
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesUseCase
import com.lanmetra.esv.favorites.domain.interactor.GetSoftDeletedFavoritesUseCase
import com.lanmetra.esv.favorites.domain.interactor.HardDeleteFavoriteUseCase
import com.lanmetra.esv.favorites.domain.interactor.SetFavoriteUseCase
import com.lanmetra.esv.favorites.domain.interactor.SoftDeleteFavoriteUseCase
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase
import com.lanmetra.esv.highlights.domain.interactor.GetSoftDeletedHighlightsUseCase
import com.lanmetra.esv.highlights.domain.interactor.HardDeleteHighlightUseCase
import com.lanmetra.esv.highlights.domain.interactor.SetHighlightUseCase
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase
import com.lanmetra.esv.notes.domain.interactor.GetSoftDeletedNotesUseCase
import com.lanmetra.esv.notes.domain.interactor.HardDeleteNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.UpsertNoteUseCase
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.di.SkyhookServiceProviderImpl
import com.lanmetra.esv.remote.gateways.BookmarksSkyhookDataSource
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.HighlightsSkyhookDataSource
import com.lanmetra.esv.remote.gateways.NotesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.UserSkyhookDataSource
import com.lanmetra.esv.stubserver.StubServer
import com.lanmetra.esv.sync.domain.interactor.AddItemForConflictResolutionUseCase
import com.lanmetra.esv.sync.domain.interactor.GetLastSyncTimeUseCase
import com.lanmetra.esv.sync.domain.interactor.SetLastSyncTimeUseCase
import com.lanmetra.esv.sync.domain.interactor.SyncFavoritesUseCase
import com.lanmetra.esv.sync.domain.interactor.SyncNotesUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.CreateRemoteItemUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.DeleteItemRemotelyUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.GetActiveLocalItemsUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.GetDeletedLocalItemsUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.GetRemoteItemsUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.HardDeleteItemLocallyUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.InternalSyncUserAnnotationsUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.SetItemLocallyUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase
import com.lanmetra.esv.sync.domain.interactor.generic.UpdateRemoteItemUseCase
import com.lanmetra.esv.user.DbClientUserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.user.domain.model.LoginCredentials
import com.lanmetra.esv.utils.ApiManagerImpl
import com.lanmetra.esv.utils.NetworkManager
import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CrashReporter
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The two-way annotation sync through the app's use cases, its Room stores and Skyhook gateways,
 * against the stand-in server: what goes up, what comes down and which side wins.
 */
class AnnotationSyncTest : InMemoryDbTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: StubServer

    /**
     * This one user store is shared by signIn, isLoggedIn and the service provider, so a user
     * saved by signIn is what every gateway call and the sync's login check see.
     */
    private val user = DbClientUserLocalDataSource(DatabaseClient(context), ApiManagerImpl(), context)
    private val isLoggedIn = IsLoggedInUseCase(user)
    /**
     * Every gateway here is built on this one provider, so all of them reach the same server.
     */
    private val provider = SkyhookServiceProviderImpl(isLoggedIn, user, DownloadProgressObserver())
    /**
     * Kept as fields because tests also call them directly, acting as another device and reading
     * the server's lists.
     */
    private val favoritesRemote = FavoritesSkyhookDataSource(provider)
    private val notesRemote = NotesSkyhookDataSource(provider)

    /**
     * lazy so db, from InMemoryDbTest, is read only when a test first uses these stores, not while
     * this class is constructed.
     */
    private val favorites by lazy { FavoritesRoomDataSource(db.favoritesDao()) }
    private val notes by lazy { NotesRoomDataSource(db.notesDao()) }
    private val conflicts by lazy { ConflictsRoomDataSource(db.conflictsDao()) }

    /**
     * All four kinds are wired in though only favorites and notes are asserted; each group takes
     * its kinds in the order bookmarks, favorites, highlights, notes.
     */
    private val syncAnnotations by lazy {
        val bookmarks = BookmarksRoomDataSource(db.bookmarksDao())
        val highlights = HighlightsRoomDataSource(db.highlightsDao())
        val bookmarksRemote = BookmarksSkyhookDataSource(provider)
        val highlightsRemote = HighlightsSkyhookDataSource(provider)
        // Conflicts are written to the Room conflict store, which lets a test check afterwards
        // that none was recorded.
        SyncAnnotationsUseCase(
            InternalSyncUserAnnotationsUseCase(
                GetActiveLocalItemsUseCase(
                    GetActiveBookmarksUseCase(bookmarks), GetActiveFavoritesUseCase(favorites),
                    GetActiveHighlightsUseCase(highlights), GetActiveNotesUseCase(notes),
                ),
                GetDeletedLocalItemsUseCase(
                    GetSoftDeletedBookmarksUseCase(bookmarks), GetSoftDeletedFavoritesUseCase(favorites),
                    GetSoftDeletedHighlightsUseCase(highlights), GetSoftDeletedNotesUseCase(notes),
                ),
                GetRemoteItemsUseCase(bookmarksRemote, favoritesRemote, highlightsRemote, notesRemote),
                SetItemLocallyUseCase(
                    SetBookmarkUseCase(bookmarks), SetFavoriteUseCase(favorites),
                    SetHighlightUseCase(highlights), UpsertNoteUseCase(notes),
                ),
                CreateRemoteItemUseCase(bookmarksRemote, favoritesRemote, highlightsRemote, notesRemote),
                UpdateRemoteItemUseCase(bookmarksRemote, favoritesRemote, highlightsRemote, notesRemote),
                HardDeleteItemLocallyUseCase(
                    HardDeleteBookmarkUseCase(bookmarks), HardDeleteFavoriteUseCase(favorites),
                    HardDeleteHighlightUseCase(highlights), HardDeleteNoteUseCase(notes),
                ),
                DeleteItemRemotelyUseCase(bookmarksRemote, favoritesRemote, highlightsRemote, notesRemote),
                GetLastSyncTimeUseCase(context),
                SetLastSyncTimeUseCase(context),
                AddItemForConflictResolutionUseCase(conflicts),
                isLoggedIn,
                NetworkManager(context),
                CrashReporter(),
            )
        )
    }
    /**
     * Both kind-specific syncs wrap the same SyncAnnotationsUseCase and return the UseCaseResult
     * the tests compare.
     */
    private val syncFavorites by lazy { SyncFavoritesUseCase(syncAnnotations) }
    private val syncNotes by lazy { SyncNotesUseCase(syncAnnotations) }

    @Before
    fun start() {
        server = StubServer().start()
        // Requests made during the test reach this server through the property, so it must be set
        // before the first gateway call.
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
        // The active network is given internet over wifi, so a check of its capabilities finds the
        // device online.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun stop() {
        // Cleared before the server stops so nothing after the test still points at it.
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    private suspend fun signIn() {
        // Logs in through the server and stores the returned user; the cast fails the test at once
        // if login did not succeed.
        val signedIn = UserSkyhookDataSource(provider).login(LoginCredentials("reader@example.com", "placeholder-password"))
        user.saveUser((signedIn as ApiResult.Success).result)
    }

    /**
     * The server's full lists, deleted entries included, which the isDeleted checks below rely on.
     */
    private suspend fun serverFavorites() = (favoritesRemote.getFavorites() as ApiResult.Success).result
    private suspend fun serverNotes() = (notesRemote.getNotes() as ApiResult.Success).result

    private val genesis = BibleRef.fromVerseId("01001001")
    private val john = BibleRef.fromVerseId("43003016")
    private val psalm = BibleRef.fromVerseId("19023001")

    @Test
    fun nothingSyncsSignedOut() = runBlocking {
        // Saved with no user stored, so the sync stops at its login check.
        SetFavoriteUseCase(favorites)(genesis)
        assertEquals(UseCaseResult.UNAUTHORIZED, syncFavorites())
        // -1 is the serverId of an item never uploaded, so this shows nothing reached the server.
        assertEquals(-1, favorites.getActiveFavorites().single().serverId)
    }

    @Test
    fun theNewerSideWinsAndDeletionsGoBothWays() = runBlocking {
        signIn()
        // Another device put a favorite and a note on the server; this one has its own.
        val serverFavorite = favoritesRemote.setFavorite(Favorite(john))
        val serverNote = notesRemote.addNote(Note("<p>from the server</p>", john))
        SetFavoriteUseCase(favorites)(genesis)
        UpsertNoteUseCase(notes)(Note("<p>from this device</p>", genesis))

        // First sync: each side gets what it lacked, and local items take the server's ids.
        assertEquals(UseCaseResult.SUCCESS, syncFavorites())
        assertEquals(UseCaseResult.SUCCESS, syncNotes())
        assertEquals(setOf(genesis, john), favorites.getActiveFavorites().map { it.startRef }.toSet())
        assertTrue(favorites.getActiveFavorites().all { it.serverId > 0 })
        assertEquals(setOf(genesis, john), serverFavorites().filter { !it.isDeleted }.map { it.startRef }.toSet())
        assertEquals(
            setOf("<p>from the server</p>", "<p>from this device</p>"),
            serverNotes().map { it.content }.toSet(),
        )

        // Local newer wins: the edit of this device's note goes up.
        val localNote = notes.getAllActiveNotes().single { it.refs.first().start == genesis }
        // updatedOn a minute ahead makes this local edit plainly newer than the server's copy.
        UpsertNoteUseCase(notes)(localNote.copy(content = "<p>edited here</p>", updatedOn = Instant.now().plusSeconds(60)))
        // Server newer wins: an edit here that is older than the server's own edit is replaced,
        // and no conflict is kept (notes do not ask for manual resolution).
        val copyOfServerNote = notes.getAllActiveNotes().single { it.serverId == serverNote.serverId }
        // Stamped with now; the 5 ms sleep then lets the server edit that follows carry a strictly
        // later time, so the server side is newer.
        UpsertNoteUseCase(notes)(copyOfServerNote.copy(content = "<p>older edit here</p>", updatedOn = Instant.now()))
        Thread.sleep(5)
        notesRemote.updateNote(serverNote.copy(content = "<p>edited on the server</p>"))

        assertEquals(UseCaseResult.SUCCESS, syncNotes())
        assertEquals(
            setOf("<p>edited here</p>", "<p>edited on the server</p>"),
            serverNotes().map { it.content }.toSet(),
        )
        // Both sides end with the same two contents: the local edit went up and the server edit
        // came down.
        assertEquals(setOf("<p>edited here</p>", "<p>edited on the server</p>"), notes.getAllActiveNotes().map { it.content }.toSet())
        assertTrue(conflicts.getConflicts().isEmpty())

        // Deletions: this device removes the server's favorite, the server removes this device's.
        SoftDeleteFavoriteUseCase(favorites)(john)
        val genesisOnServer = serverFavorites().single { it.startRef == genesis }
        // Looked up on the server because the first sync uploaded it, then deleted there by its
        // serverId.
        favoritesRemote.deleteFavorite(genesisOnServer.serverId)

        assertEquals(UseCaseResult.SUCCESS, syncFavorites())
        assertTrue(favorites.getActiveFavorites().isEmpty())
        // The favorite deleted on the server is removed here, and the soft-deleted one is
        // hard-deleted once its deletion went up, so neither list keeps anything.
        assertTrue(favorites.getSoftDeletedFavorites().isEmpty())
        // The server keeps deleted favorites as entries marked isDeleted: every entry is marked,
        // and the server's original favorite is still listed by its id.
        assertTrue(serverFavorites().all { it.isDeleted })
        assertTrue(serverFavorite.serverId in serverFavorites().map { it.serverId })
    }

    @Test
    fun aServerListThatCannotBeFetchedKeepsThePendingDeletion() = runBlocking {
        signIn()
        // The first sync uploads the favorite, so the later deletion has a server item to remove.
        SetFavoriteUseCase(favorites)(genesis)
        assertEquals(UseCaseResult.SUCCESS, syncFavorites())
        SoftDeleteFavoriteUseCase(favorites)(genesis)

        // With the server stopped every request fails; the sync reports UNKNOWN_FAILURE and the
        // favorite is neither hard-deleted nor restored, so it waits for a later sync.
        server.stop()
        assertEquals(UseCaseResult.UNKNOWN_FAILURE, syncFavorites())
        assertEquals(listOf(genesis), favorites.getSoftDeletedFavorites().map { it.startRef })
    }
}
