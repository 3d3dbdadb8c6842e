/*
 * Tests the playlist use cases over PlaylistsRepository, with an in-memory Room store and
 * RemoteDouble as the server; each test sets RemoteDouble.data before any fetch. The first test
 * downloads everything, then checks groups, featured, suggestions and the count. The second checks
 * that themes come only from the store until a forced fetch, and that a forced fetch which fails
 * keeps the stored themes. Playlist a is locked and b and c are open, and the three are placed
 * differently across themes and groups so the ordering rules show in the results.
 */
package com.lanmetra.esv.playlists

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.playlists.PlaylistsRoomDataSource
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.playlists.data.PlaylistGroupData
import com.lanmetra.esv.playlists.data.PlaylistThemeData
import com.lanmetra.esv.playlists.data.PlaylistsData
import com.lanmetra.esv.playlists.data.PlaylistsRemoteDataSource
import com.lanmetra.esv.playlists.data.PlaylistsRepository
import com.lanmetra.esv.playlists.domain.interactor.DownloadAllPlaylistsUseCase
import com.lanmetra.esv.playlists.domain.interactor.GetAllPlaylistGroupsUseCase
import com.lanmetra.esv.playlists.domain.interactor.GetAllPlaylistThemesUseCase
import com.lanmetra.esv.playlists.domain.interactor.GetFeaturedPlaylistsUseCase
import com.lanmetra.esv.playlists.domain.interactor.GetPlaylistCountUseCase
import com.lanmetra.esv.playlists.domain.interactor.GetPlaylistsForThemeUseCase
import com.lanmetra.esv.playlists.domain.interactor.GetPlaylistsInGroupUseCase
import com.lanmetra.esv.playlists.domain.interactor.GetSuggestedPlaylistsUseCase
import com.lanmetra.esv.playlists.domain.model.Playlist
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistsUseCasesTest {
    /**
     * Closed in close() after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java
    ).build()
    private val remote = RemoteDouble()
    private val repo = PlaylistsRepository(PlaylistsRoomDataSource(db.playlistsDao()), remote)

    @After
    fun close() = db.close()

    /** The server side as the repository sees it. */
    private class RemoteDouble : PlaylistsRemoteDataSource {
        // Defaults to a network failure, so a fetch made before a test sets data fails.
        var data: ApiResult<PlaylistsData> = ApiResult.Failure.NetworkFailure("offline")
        override suspend fun getPlaylistsData() = data
    }

    /**
     * Has access and is locked are always opposite, and the instants are fixed, so whole objects
     * can be compared for equality.
     */
    private fun playlist(slug: String, hasAccess: Boolean) = Playlist(
        slug, slug, "", "", emptyList(), hasAccess, !hasAccess, Instant.ofEpochMilli(1), Instant.ofEpochMilli(2)
    )

    private val lockedA = playlist("a", false)
    private val openB = playlist("b", true)
    private val openC = playlist("c", true)

    /**
     * Theme "rest" lists c then a; featured lists a, b, c; "new" holds only c; and only b is
     * suggested.
     */
    private fun serverData(themeTitle: String) = ApiResult.Success(
        PlaylistsData(
            themes = listOf(PlaylistThemeData("rest", themeTitle, listOf("c", "a"))),
            themeSections = emptyList(),
            groups = listOf(
                PlaylistGroupData("featured-playlists", "Featured", listOf("a", "b", "c")),
                PlaylistGroupData("new", "New", listOf("c")),
            ),
            playlists = listOf(lockedA, openB, openC),
            suggestionsPlaylistSlugs = listOf("b"),
        )
    )

    @Test
    fun groupsListAccessiblePlaylistsFirstWhileFeaturedKeepsTheServerOrder() = runBlocking {
        remote.data = serverData("Rest")
        // join waits for the download job to finish, so the reads below see stored data.
        DownloadAllPlaylistsUseCase(repo)().join()

        val groups = GetAllPlaylistGroupsUseCase(repo)().first()
        assertEquals(listOf("featured-playlists", "new"), groups.map { it.slug })
        // The featured group in the server's order a, b, c comes back with open playlists first:
        // b, c, then the locked a.
        assertEquals(listOf(openB, openC, lockedA), groups[0].playlists)
        // The featured use case keeps the server's order a, b, c, without moving open playlists
        // first.
        assertEquals(listOf(lockedA, openB, openC), GetFeaturedPlaylistsUseCase(GetPlaylistsInGroupUseCase(repo))().first())
        assertEquals(listOf(openB), GetSuggestedPlaylistsUseCase(repo)().first())
        // Counts distinct playlists (3), not group entries, of which there are four.
        assertEquals(3, GetPlaylistCountUseCase(repo)())
    }

    @Test
    fun themesAreRefreshedWhenForcedAndKeptWhenTheServerFails() = runBlocking {
        val getThemes = GetAllPlaylistThemesUseCase(repo)
        remote.data = serverData("Rest")
        // Without a forced fetch only the empty store is read, even though the remote has data.
        assertEquals(emptyList<Any>(), getThemes().first())

        val themes = getThemes(forceServerFetch = true).first()
        assertEquals(listOf("Rest"), themes.map { it.title })
        // Playlists come back in the theme's listed order, c then a.
        assertEquals(listOf(openC, lockedA), themes[0].playlists)
        assertEquals(listOf(openC, lockedA), GetPlaylistsForThemeUseCase(repo)("rest").first())

        // A 500 answer, so the forced fetch below has nothing new to store.
        remote.data = ApiResult.Failure.HttpFailure(500, "server error")
        // The failed fetch leaves the stored themes, which come back unchanged.
        assertEquals(themes, getThemes(forceServerFetch = true).first())
    }
}
