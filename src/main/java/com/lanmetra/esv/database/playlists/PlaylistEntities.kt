/*
 * Defines the playlist tables. Playlists and tracks hold the content, while themes, theme sections
 * and groups are titled lists. Their link tables hold slugs at positions: the list slug and an
 * index form each link's key, so writing a second item to the same position replaces the first.
 * Suggestions are a single list keyed by position alone.
 */
package com.lanmetra.esv.database.playlists

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvebex.bibleref.BibleRef
import java.time.Instant

/**
 * A playlist, keyed by slug; its tracks are rows of [PlaylistTrackEntity].
 */
@Entity(tableName = "playlists")
data class PlaylistEntity(
    @PrimaryKey val slug: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val createdOn: Instant,
    val updatedOn: Instant,
)

/**
 * One passage of a playlist at its zero-based [passageIndex].
 */
@Entity(tableName = "playlist_tracks", primaryKeys = ["playlistSlug", "passageIndex"])
data class PlaylistTrackEntity(
    val playlistSlug: String,
    val passageIndex: Int,
    val startRef: BibleRef,
    val endRef: BibleRef,
    val durationSecs: Int,
)

/**
 * A titled theme; the playlists it lists are PlaylistInThemeEntity rows with its slug as
 * themeSlug.
 */
@Entity(tableName = "playlist_themes")
data class PlaylistThemeEntity(
    @PrimaryKey val slug: String,
    val title: String,
)

/**
 * A playlist listed in a theme at [playlistIndex].
 */
@Entity(tableName = "playlists_in_themes", primaryKeys = ["themeSlug", "playlistIndex"])
data class PlaylistInThemeEntity(
    val themeSlug: String,
    val playlistIndex: Int,
    val playlistSlug: String,
)

/**
 * A titled section; its themes are PlaylistThemesInSectionEntity rows with its slug as
 * themeSectionSlug.
 */
@Entity(tableName = "playlist_theme_sections")
data class PlaylistThemeSectionEntity(
    @PrimaryKey val slug: String,
    val title: String,
)

/**
 * A theme listed in a theme section at [themeIndex].
 */
@Entity(tableName = "playlist_themes_in_sections", primaryKeys = ["themeSectionSlug", "themeIndex"])
data class PlaylistThemesInSectionEntity(
    val themeSectionSlug: String,
    val themeIndex: Int,
    val themeSlug: String,
)

/**
 * A titled group; its playlists are PlaylistInGroupEntity rows with its slug as groupSlug.
 */
@Entity(tableName = "playlist_groups")
data class PlaylistGroupEntity(
    @PrimaryKey val slug: String,
    val title: String,
)

/**
 * A playlist listed in a group at [playlistIndex].
 */
@Entity(tableName = "playlists_in_groups", primaryKeys = ["groupSlug", "playlistIndex"])
data class PlaylistInGroupEntity(
    val groupSlug: String,
    val playlistIndex: Int,
    val playlistSlug: String,
)

/**
 * A suggested playlist at [playlistIndex] of the suggestions.
 */
@Entity(tableName = "suggested_playlists")
data class SuggestedPlaylistEntity(
    val playlistSlug: String,
    @PrimaryKey val playlistIndex: Int,
)
