package com.lanmetra.esv.data.audio

import com.lanmetra.esv.audio.model.AudioVoice
import com.lanmetra.esv.data.audio.model.AudioVoiceEntity
import com.lanmetra.esv.data.audio.remote.model.AudioVoicesResponse

/**
 * Maps from the entity to the app model [AudioVoice]
 */
fun AudioVoiceEntity.toModel() = AudioVoice(
    slug = slug,
    name = name,
    readerImageUrl = readerImageUrl,
    bio = bio,
    country = country,
    countryImageUrl = countryImageUrl
)

/**
 * Maps from the api model to the app model [AudioVoice]
 */
fun AudioVoicesResponse.toModel() = AudioVoice(
    slug = slug,
    name = name,
    readerImageUrl = readerImageUrl,
    bio = bio,
    country = country,
    countryImageUrl = countryImageUrl
)

/**
 * Maps from the api model to the entity [AudioVoiceEntity]
 */
fun AudioVoicesResponse.toEntity() = AudioVoiceEntity(
    slug = slug,
    name = name,
    readerImageUrl = readerImageUrl,
    bio = bio,
    country = country,
    countryImageUrl = countryImageUrl
)
