/*
 * Converts voices between the domain AudioVoice and the Room AudioVoiceEntity, copying the same
 * seven fields by name in each direction.
 */
package com.lanmetra.esv.database.audiovoices

import com.lanmetra.esv.audio.domain.model.AudioVoice

fun AudioVoiceEntity.toModel(): AudioVoice = AudioVoice(
    slug = slug,
    name = name,
    readerImageUrl = readerImageUrl,
    bio = bio,
    country = country,
    countryImageUrl = countryImageUrl,
    hasAccess = hasAccess
)

fun AudioVoice.toEntity(): AudioVoiceEntity = AudioVoiceEntity(
    slug = slug,
    name = name,
    readerImageUrl = readerImageUrl,
    bio = bio,
    country = country,
    countryImageUrl = countryImageUrl,
    hasAccess = hasAccess
)

/**
 * Keeps list order, and an empty list maps to an empty list.
 */
fun List<AudioVoice>.toEntities(): List<AudioVoiceEntity> = map { it.toEntity() }
