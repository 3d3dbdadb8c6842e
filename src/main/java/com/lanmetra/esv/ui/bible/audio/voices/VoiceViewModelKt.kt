/*
 * Maps a domain voice to a row model, using `countryImageUrl` as the flag image.
 */
@file:JvmName("VoiceViewModelKt")

package com.lanmetra.esv.ui.bible.audio.voices

import com.lanmetra.esv.audio.domain.model.AudioVoice

fun AudioVoice.toViewModel() = VoiceViewModel(
    slug = slug,
    name = name,
    flagUrl = countryImageUrl,
    country = country
)
