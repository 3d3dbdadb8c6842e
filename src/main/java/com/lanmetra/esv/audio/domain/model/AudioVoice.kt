package com.lanmetra.esv.audio.domain.model

import java.time.Instant

/**
 * A reader voice of the audio Bible. Its recordings live under [baseUrl]; [sampleUrl] is a short
 * sample. The voice is playable when [hasAccess], and offered with a subscription when
 * [inSubscription]. [countryImageUrl] is the flag the voice list shows; the catalogue does not
 * carry it, so it is empty unless set.
 */
data class AudioVoice(
    val slug: String,
    val name: String,
    val readerImageUrl: String,
    val bio: String,
    val country: String,
    val baseUrl: String,
    val sampleUrl: String,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val createdOn: Instant,
    val updatedOn: Instant,
    val countryImageUrl: String = "",
)
