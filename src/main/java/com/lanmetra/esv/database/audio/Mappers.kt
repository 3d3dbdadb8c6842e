/*
 * Converts audio voices and music artists between domain models and database entities, copying
 * fields in each direction, with list helpers that map each element.
 */
package com.lanmetra.esv.database.audio

import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.database.audio.music.MusicArtistEntity
import com.lanmetra.esv.database.audio.voices.AudioVoiceEntity

fun AudioVoiceEntity.toModel(): AudioVoice {
    return AudioVoice(
        slug = slug,
        name = name,
        readerImageUrl = readerImageUrl,
        bio = bio,
        country = country,
        baseUrl = baseUrl,
        sampleUrl = sampleUrl,
        hasAccess = hasAccess,
        inSubscription = inSubscription,
        createdOn = createdOn,
        updatedOn = updatedOn
    )
}

fun AudioVoice.toEntity(): AudioVoiceEntity {
    return AudioVoiceEntity(
        slug = slug,
        name = name,
        readerImageUrl = readerImageUrl,
        bio = bio,
        country = country,
        baseUrl = baseUrl,
        sampleUrl = sampleUrl,
        createdOn = createdOn,
        updatedOn = updatedOn,
        hasAccess = hasAccess,
        inSubscription = inSubscription
    )
}

/**
 * Both list extensions erase to the same JVM signature, so distinct JvmName values keep them from
 * clashing.
 */
@JvmName("audioVoicesToEntities")
fun List<AudioVoice>.toEntities(): List<AudioVoiceEntity> {
    // Returns a new list of the same size and order, and an empty input yields an empty list.
    return this.map { it.toEntity() }
}

fun MusicArtistEntity.toModel(): MusicArtist {
    return MusicArtist(
        slug = slug,
        name = name,
        genre = genre,
        thumbnailImageUrl = thumbnailImageUrl,
        bannerImageUrl = bannerImageUrl,
        bio = bio,
        baseUrl = baseUrl,
        sampleUrl = sampleUrl,
        hasAccess = hasAccess,
        inSubscription = inSubscription,
        tracks = tracks
    )
}

/**
 * Arguments are positional, so their order must match the MusicArtistEntity constructor's
 * parameter order; the two trailing string arguments are fixed rather than taken from the model.
 */
fun MusicArtist.toEntity(): MusicArtistEntity {
    return MusicArtistEntity(
        slug,
        name,
        genre,
        bannerImageUrl,
        thumbnailImageUrl,
        bio,
        baseUrl,
        sampleUrl,
        hasAccess,
        inSubscription,
        tracks,
        "",
        ""
    )
}

@JvmName("musicArtistsToEntities")
fun List<MusicArtist>.toEntities(): List<MusicArtistEntity> {
    return this.map { it.toEntity() }
}
