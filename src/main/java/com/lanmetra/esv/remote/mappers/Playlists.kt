/*
 * Converts the remote playlists response into the app's PlaylistsData. Themes, theme sections and
 * groups become small data objects that refer to playlists by slug, not by Playlist object. Each
 * playlist becomes a full Playlist whose tracks are verse ranges and whose timestamps are parsed.
 * Every list is mapped in order, one output for each input, with no filtering or deduplication.
 */
package com.lanmetra.esv.remote.mappers

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.playlists.data.PlaylistGroupData
import com.lanmetra.esv.playlists.data.PlaylistThemeData
import com.lanmetra.esv.playlists.data.PlaylistThemeSectionsData
import com.lanmetra.esv.playlists.data.PlaylistsData
import com.lanmetra.esv.playlists.domain.model.Playlist
import com.lanmetra.esv.playlists.domain.model.PlaylistTrack
import com.lanmetra.esv.remote.models.playlists.PlaylistsResponse
import com.lanmetra.esv.utils.TimeHelper

fun PlaylistsResponse.toModelDataPlaylistsResponse(): PlaylistsData {
    // In the playlists part below, each track's start and end verse ids become the two ends of a
    // BibleRefRange, and track.duration is kept as durationSecs. Created and updated times go
    // through TimeHelper.parseZonedTimestamp, and suggestedPlaylists is copied as it is.
    return PlaylistsData(
        themes = themes.map {
            // The response field name becomes title, and the theme's playlist list passes through
            // unchanged.
            PlaylistThemeData(
                slug = it.slug,
                title = it.name,
                playlistSlugs = it.playlists,
            )
        },
        themeSections = themeSections.map {
            // Sections keep their title field and their themes list exactly as received.
            PlaylistThemeSectionsData(
                slug = it.slug,
                title = it.title,
                themes = it.themes,
            )
        },
        groups = groups.map {
            // Groups are mapped the same way as themes: name becomes title and the playlist slugs
            // pass through.
            PlaylistGroupData(
                slug = it.slug,
                title = it.name,
                playlistSlugs = it.playlists,
            )
        },
        playlists = playlists.map { playlist ->
            Playlist(
                slug = playlist.slug,
                title = playlist.name,
                description = playlist.description,
                imageUrl = playlist.image,
                tracks = playlist.tracks.map { track ->
                    PlaylistTrack(
                        range = BibleRefRange(
                            start = BibleRef.fromVerseId(track.startRef),
                            end = BibleRef.fromVerseId(track.endRef),
                        ),
                        durationSecs = track.duration,
                    )
                },
                hasAccess = playlist.hasAccess,
                inSubscription = playlist.inSubscription,
                createdOn = TimeHelper.parseZonedTimestamp(playlist.createdOn),
                updatedOn = TimeHelper.parseZonedTimestamp(playlist.updatedOn),
            )
        },
        suggestionsPlaylistSlugs = suggestedPlaylists,
    )
}
