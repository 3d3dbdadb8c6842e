/*
 * Immutable value holding one playlist: its text fields, its tracks in list order, two access
 * flags and its creation and update instants.
 */
package com.lanmetra.esv.playlists.domain.model

import com.lanmetra.esv.domain.MarkdownText
import java.time.Instant

data class Playlist(
    val slug: String,
    val title: String,
    @MarkdownText val description: String,
    val imageUrl: String,
    val tracks: List<PlaylistTrack>,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val createdOn: Instant,
    val updatedOn: Instant,
)
