/*
 * Maps audio catalog responses for voices and music artists into domain models, field by field,
 * one response item per model. Voice mappers parse the created and updated timestamps through
 * TimeHelper into Instants. Artist mappers copy every field as received, tracks included.
 */
package com.lanmetra.esv.remote.mappers

import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.remote.models.audio.AudioVoicesResponse
import com.lanmetra.esv.remote.models.audio.MusicArtistResponse
import com.lanmetra.esv.utils.TimeHelper

/**
 * The output keeps the input's order and size.
 */
fun List<AudioVoicesResponse>.voicesToModels(): List<AudioVoice> = this.map {
    it.toModel()
}

/**
 * Both timestamps must parse, or the whole list fails.
 */
fun AudioVoicesResponse.toModel(): AudioVoice = AudioVoice(
    slug = this.slug,
    name = this.name,
    readerImageUrl = this.readerImageUrl,
    bio = this.bio,
    country = this.country,
    baseUrl = this.baseUrl,
    sampleUrl = this.sampleUrl,
    hasAccess = this.hasAccess,
    inSubscription = this.inSubscription,
    createdOn = TimeHelper.parseZonedTimestamp(this.createdOn),
    updatedOn = TimeHelper.parseZonedTimestamp(this.updatedOn)
)

fun List<MusicArtistResponse>.artistsToModels(): List<MusicArtist> = this.map {
    it.toModel()
}

/**
 * No field is parsed here, so an artist converts without any timestamp handling.
 */
fun MusicArtistResponse.toModel(): MusicArtist = MusicArtist(
    slug = this.slug,
    name = this.name,
    genre = this.genre,
    thumbnailImageUrl = this.thumbnailImageUrl,
    bannerImageUrl = this.bannerImageUrl,
    bio = this.bio,
    baseUrl = this.baseUrl,
    sampleUrl = this.sampleUrl,
    hasAccess = this.hasAccess,
    inSubscription = this.inSubscription,
    tracks = this.tracks
)
