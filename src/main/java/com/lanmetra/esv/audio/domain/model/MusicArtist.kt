/*
 * Domain model of a music artist, plus a companion placeholder that stands for no background
 * music.
 */
package com.lanmetra.esv.audio.domain.model

/**
 * A music artist whose [tracks] numbered recordings live under [baseUrl]; [sampleUrl] is a short
 * sample. Playable when [hasAccess], offered with a subscription when [inSubscription].
 */
data class MusicArtist(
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
) {
    /**
     * DEFAULT grants access, so an access check never falls back from it. It has zero tracks and
     * empty URLs. Tell it apart by its slug "none" or by equality; data-class equality compares
     * every field.
     */
    companion object {
        /**
         * No music: the artist in effect while no stored artist is chosen or the chosen one has
         * no access.
         */
        val DEFAULT = MusicArtist(
            slug = "none",
            name = "",
            genre = "",
            thumbnailImageUrl = "",
            bannerImageUrl = "",
            bio = "",
            baseUrl = "",
            sampleUrl = "",
            hasAccess = true,
            inSubscription = false,
            tracks = 0,
        )
    }
}
