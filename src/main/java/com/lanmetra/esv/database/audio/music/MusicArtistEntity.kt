package com.lanmetra.esv.database.audio.music

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per artist, keyed by slug. [createdOn] and [updatedOn] are not part of the model and
 * are stored empty by its mapper.
 */
@Entity(tableName = "music_artists")
data class MusicArtistEntity(
    @PrimaryKey val slug: String,
    val name: String,
    val genre: String,
    val bannerImageUrl: String,
    val thumbnailImageUrl: String,
    val bio: String,
    val baseUrl: String,
    val sampleUrl: String,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val tracks: Int,
    val createdOn: String,
    val updatedOn: String,
)
