package com.lanmetra.esv.remote.models.audio

/**
 * One music artist, as the server lists them; [tracks] is the number of its recordings.
 */
data class MusicArtistResponse(
    val slug: String,
    val name: String,
    val genre: String,
    val thumbnailImageUrl: String,
    val bannerImageUrl: String,
    val bio: String,
    val baseUrl: String,
    val sampleUrl: String,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val tracks: Int,
)
