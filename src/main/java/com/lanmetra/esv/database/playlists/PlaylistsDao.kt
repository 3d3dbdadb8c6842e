/*
 * Mirrors the playlist catalogue in local tables. Every read is a Flow queried directly, and it
 * re-emits when its table changes. Every write is a suspend wrapper that runs a protected blocking
 * query through onIo. Each table has a delete-all and an insert; calling delete-all before insert
 * leaves exactly the new list, while inserting alone replaces rows with matching keys and keeps
 * the rest.
 */
package com.lanmetra.esv.database.playlists

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanmetra.esv.database.onIo
import kotlinx.coroutines.flow.Flow

/**
 * Playlists, their tracks, themes, theme sections, groups and suggestions. Lists come in the
 * order they were written; links and tracks in their index order.
 */
@Dao
abstract class PlaylistsDao {
    /**
     * rowid follows insertion, so after a delete-all and an insert the playlists come back in list
     * order. A REPLACE gives the new row a fresh rowid, so inserting [a, b, a] leaves b before a.
     */
    @Query("SELECT * FROM playlists ORDER BY rowid")
    abstract fun getPlaylistsFlow(): Flow<List<PlaylistEntity>>

    /**
     * Emits null while no playlist has the slug, and emits again on every change to the playlists
     * table.
     */
    @Query("SELECT * FROM playlists WHERE slug = :slug")
    abstract fun getPlaylistFlow(slug: String): Flow<PlaylistEntity?>

    /**
     * Holds the tracks of all playlists in one list, sorted by playlistSlug and then by position;
     * callers split it by slug.
     */
    @Query("SELECT * FROM playlist_tracks ORDER BY playlistSlug, passageIndex")
    abstract fun getPlaylistTracksFlow(): Flow<List<PlaylistTrackEntity>>

    @Query("SELECT * FROM playlist_tracks WHERE playlistSlug = :playlistSlug ORDER BY passageIndex")
    abstract fun getPlaylistTracksFlow(playlistSlug: String): Flow<List<PlaylistTrackEntity>>

    @Query("SELECT * FROM playlist_themes ORDER BY rowid")
    abstract fun getPlaylistThemesFlow(): Flow<List<PlaylistThemeEntity>>

    /**
     * Holds the links of every theme, sorted by themeSlug and then playlistIndex. Each link holds
     * a slug; the playlist row itself comes from getPlaylistsFlow.
     */
    @Query("SELECT * FROM playlists_in_themes ORDER BY themeSlug, playlistIndex")
    abstract fun getPlaylistsForThemeFlow(): Flow<List<PlaylistInThemeEntity>>

    @Query("SELECT * FROM playlists_in_themes WHERE themeSlug = :themeSlug ORDER BY playlistIndex")
    abstract fun getPlaylistsForThemeFlow(themeSlug: String): Flow<List<PlaylistInThemeEntity>>

    @Query("SELECT * FROM playlist_theme_sections ORDER BY rowid")
    abstract fun getPlaylistThemeSectionsFlow(): Flow<List<PlaylistThemeSectionEntity>>

    @Query("SELECT * FROM playlist_themes_in_sections ORDER BY themeSectionSlug, themeIndex")
    abstract fun getPlaylistThemesInSectionsFlow(): Flow<List<PlaylistThemesInSectionEntity>>

    @Query("SELECT * FROM playlist_groups ORDER BY rowid")
    abstract fun getPlaylistGroupsFlow(): Flow<List<PlaylistGroupEntity>>

    @Query("SELECT * FROM playlists_in_groups ORDER BY groupSlug, playlistIndex")
    abstract fun getPlaylistsInGroupFlow(): Flow<List<PlaylistInGroupEntity>>

    @Query("SELECT * FROM playlists_in_groups WHERE groupSlug = :groupSlug ORDER BY playlistIndex")
    abstract fun getPlaylistsInGroupFlow(groupSlug: String): Flow<List<PlaylistInGroupEntity>>

    /**
     * Ordered by playlistIndex, which is the table's whole key, so each position holds one slug.
     */
    @Query("SELECT * FROM suggested_playlists ORDER BY playlistIndex")
    abstract fun getSuggestedPlaylistsFlow(): Flow<List<SuggestedPlaylistEntity>>

    /**
     * Each delete-all empties only its own table. No foreign keys tie these tables together, so
     * deleting playlists leaves their tracks and links until those tables are cleared as well.
     */
    suspend fun deleteAllPlaylists() = onIo { deleteAllPlaylistsBlocking() }

    /**
     * Inserting an existing slug replaces its row; other playlists stay unless deleteAllPlaylists
     * ran first.
     */
    suspend fun insertPlaylists(playlists: List<PlaylistEntity>) = onIo { insertPlaylistsBlocking(playlists) }

    suspend fun deleteAllPlaylistTracks() = onIo { deleteAllPlaylistTracksBlocking() }

    /**
     * Tracks are keyed by playlistSlug and passageIndex, so a playlist that shrinks from 5 to 3
     * tracks keeps indexes 3 and 4 unless its tracks were cleared first.
     */
    suspend fun insertPlaylistTracks(tracks: List<PlaylistTrackEntity>) = onIo { insertPlaylistTracksBlocking(tracks) }

    suspend fun deleteAllThemes() = onIo { deleteAllThemesBlocking() }

    suspend fun insertPlaylistThemes(themes: List<PlaylistThemeEntity>) = onIo { insertPlaylistThemesBlocking(themes) }

    suspend fun deleteAllPlaylistInThemeEntities() = onIo { deleteAllPlaylistInThemeEntitiesBlocking() }

    /**
     * Same position rule as tracks: writing theme t at playlistIndex 0 replaces whatever t listed
     * there.
     */
    suspend fun insertPlaylistsInTheme(playlistsInTheme: List<PlaylistInThemeEntity>) = onIo { insertPlaylistsInThemeBlocking(playlistsInTheme) }

    suspend fun deleteAllThemeSections() = onIo { deleteAllThemeSectionsBlocking() }

    suspend fun insertThemeSections(sections: List<PlaylistThemeSectionEntity>) = onIo { insertThemeSectionsBlocking(sections) }

    suspend fun deleteAllThemesInSections() = onIo { deleteAllThemesInSectionsBlocking() }

    suspend fun insertThemesInSection(themesInSection: List<PlaylistThemesInSectionEntity>) = onIo { insertThemesInSectionBlocking(themesInSection) }

    suspend fun deleteAllGroups() = onIo { deleteAllGroupsBlocking() }

    suspend fun insertPlaylistGroups(groups: List<PlaylistGroupEntity>) = onIo { insertPlaylistGroupsBlocking(groups) }

    suspend fun deleteAllPlaylistInGroupEntities() = onIo { deleteAllPlaylistInGroupEntitiesBlocking() }

    suspend fun insertPlaylistsInGroup(playlistsInGroup: List<PlaylistInGroupEntity>) = onIo { insertPlaylistsInGroupBlocking(playlistsInGroup) }

    suspend fun deleteAllSuggestedPlaylists() = onIo { deleteAllSuggestedPlaylistsBlocking() }

    /**
     * suggested_playlists is keyed by playlistIndex alone, so inserting [x, y] over [a, b, c]
     * leaves x, y, c.
     */
    suspend fun insertSuggestedPlaylists(suggested: List<SuggestedPlaylistEntity>) = onIo { insertSuggestedPlaylistsBlocking(suggested) }

    @Query("DELETE FROM playlists")
    protected abstract fun deleteAllPlaylistsBlocking()

    /**
     * REPLACE deletes the clashing row and inserts the new one, which changes its rowid and so its
     * place in the rowid-ordered reads.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPlaylistsBlocking(playlists: List<PlaylistEntity>)

    @Query("DELETE FROM playlist_tracks")
    protected abstract fun deleteAllPlaylistTracksBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPlaylistTracksBlocking(tracks: List<PlaylistTrackEntity>)

    @Query("DELETE FROM playlist_themes")
    protected abstract fun deleteAllThemesBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPlaylistThemesBlocking(themes: List<PlaylistThemeEntity>)

    @Query("DELETE FROM playlists_in_themes")
    protected abstract fun deleteAllPlaylistInThemeEntitiesBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPlaylistsInThemeBlocking(playlistsInTheme: List<PlaylistInThemeEntity>)

    @Query("DELETE FROM playlist_theme_sections")
    protected abstract fun deleteAllThemeSectionsBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertThemeSectionsBlocking(sections: List<PlaylistThemeSectionEntity>)

    @Query("DELETE FROM playlist_themes_in_sections")
    protected abstract fun deleteAllThemesInSectionsBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertThemesInSectionBlocking(themesInSection: List<PlaylistThemesInSectionEntity>)

    @Query("DELETE FROM playlist_groups")
    protected abstract fun deleteAllGroupsBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPlaylistGroupsBlocking(groups: List<PlaylistGroupEntity>)

    @Query("DELETE FROM playlists_in_groups")
    protected abstract fun deleteAllPlaylistInGroupEntitiesBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPlaylistsInGroupBlocking(playlistsInGroup: List<PlaylistInGroupEntity>)

    @Query("DELETE FROM suggested_playlists")
    protected abstract fun deleteAllSuggestedPlaylistsBlocking()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertSuggestedPlaylistsBlocking(suggested: List<SuggestedPlaylistEntity>)
}
