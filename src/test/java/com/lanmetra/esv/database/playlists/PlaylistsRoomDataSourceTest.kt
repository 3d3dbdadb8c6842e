/*
 * Tests the Room-backed playlist store against an in-memory AppDatabase. Playlists are written
 * first. Themes, groups, sections and suggestions then refer to them by slug. Reads turn those
 * slugs back into full Playlist values, keep the order they were written in and drop slugs with no
 * stored playlist. Every read is a Flow, and each assertion takes its first emission.
 */
package com.lanmetra.esv.database.playlists

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.playlists.data.PlaylistGroupData
import com.lanmetra.esv.playlists.data.PlaylistThemeData
import com.lanmetra.esv.playlists.data.PlaylistThemeSectionsData
import com.lanmetra.esv.playlists.domain.model.Playlist
import com.lanmetra.esv.playlists.domain.model.PlaylistGroup
import com.lanmetra.esv.playlists.domain.model.PlaylistTheme
import com.lanmetra.esv.playlists.domain.model.PlaylistTrack
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistsRoomDataSourceTest {
    /**
     * Each test instance gets a fresh in-memory database, built before the data source that wraps
     * its DAO. Closing it after each test drops every row.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java
    ).build()
    private val source = PlaylistsRoomDataSource(db.playlistsDao())

    @After
    fun close() = db.close()

    /**
     * Every track spans verses 1 to 6 of one chapter of book 19, so tracks differ only by chapter
     * and by length in seconds.
     */
    private fun track(chapter: Int, secs: Int) =
        PlaylistTrack(BibleRefRange(BibleRef(19, chapter, 1), BibleRef(19, chapter, 6)), secs)

    /**
     * The title is the upper-cased slug and both times are fixed, so equality between playlists
     * rests on the slug and the tracks.
     */
    private fun playlist(slug: String, vararg tracks: PlaylistTrack) = Playlist(
        slug, slug.uppercase(), "", "", tracks.toList(), true, false,
        Instant.ofEpochMilli(1), Instant.ofEpochMilli(2),
    )

    @Test
    fun playlistsAreReplacedWholeWithTheirTracksInOrder() = runBlocking {
        // This batch is written first so the next insert can show that a batch replaces the stored
        // playlists whole: 'old' is not read back.
        source.insertPlaylists(listOf(playlist("old", track(1, 10))))
        // The tracks are given out of chapter order (23, 1, 121), so the read proves that the
        // written order is kept rather than sorted by reference.
        val calm = playlist("calm", track(23, 60), track(1, 30), track(121, 45))
        // A playlist with no tracks must come back with an empty track list.
        val short = playlist("short")
        source.insertPlaylists(listOf(calm, short))

        assertEquals(listOf(calm, short), source.getPlaylists().first())
        assertEquals(calm, source.getPlaylist("calm").first())
    }

    @Test
    fun themesGroupsSectionsAndSuggestionsLinkPlaylistsInTheirOrder() = runBlocking {
        val calm = playlist("calm", track(23, 60))
        val praise = playlist("praise", track(150, 20))
        source.insertPlaylists(listOf(calm, praise))
        // The next theme insert replaces this one, so only 'peace' is read back.
        source.insertPlaylistsThemes(listOf(PlaylistThemeData("old", "Old", listOf("calm"))))
        source.insertPlaylistsThemes(listOf(PlaylistThemeData("peace", "Peace", listOf("praise", "missing", "calm"))))
        source.insertPlaylistsGroups(listOf(PlaylistGroupData("week", "This week", listOf("calm", "praise"))))
        source.insertPlaylistThemeSections(listOf(PlaylistThemeSectionsData("moods", "Moods", listOf("peace", "joy"))))
        source.insertSuggestedPlaylists(listOf("praise", "missing", "calm"))

        // Slugs with no stored playlist are left out.
        assertEquals(listOf(PlaylistTheme("peace", "Peace", listOf(praise, calm))), source.getPlaylistsThemes().first())
        assertEquals(listOf(praise, calm), source.getPlaylistsForTheme("peace").first())
        assertEquals(listOf(PlaylistGroup("week", "This week", listOf(calm, praise))), source.getPlaylistsGroups().first())
        assertEquals(listOf(calm, praise), source.getPlaylistsInGroup("week").first())
        assertEquals(
            listOf(PlaylistThemeSectionsData("moods", "Moods", listOf("peace", "joy"))),
            source.getPlaylistsThemeSections().first(),
        )
        assertEquals(listOf(praise, calm), source.getSuggestedPlaylists().first())

        // An empty list clears the stored suggestions instead of being skipped.
        source.insertSuggestedPlaylists(emptyList())
        assertEquals(emptyList<Playlist>(), source.getSuggestedPlaylists().first())
    }
}
