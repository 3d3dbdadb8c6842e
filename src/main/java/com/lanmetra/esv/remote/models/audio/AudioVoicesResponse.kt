package com.lanmetra.esv.remote.models.audio

/**
 * One reader voice of the audio Bible, as the server lists them; the list has one voice with
 * [isDefault] set.
 */
data class AudioVoicesResponse(
    val slug: String,
    val name: String,
    val readerImageUrl: String,
    val bio: String,
    val country: String,
    val baseUrl: String,
    val sampleUrl: String,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val createdOn: String,
    val updatedOn: String,
    val isDefault: Boolean,
)
