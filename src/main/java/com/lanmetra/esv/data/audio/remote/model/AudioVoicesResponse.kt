/*
 * Holds one voice entry from the audio service's JSON, each snake_case key mapped to a non-null
 * String, so no key may be absent or null.
 */
package com.lanmetra.esv.data.audio.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioVoicesResponse(
    @Json(name = "slug") val slug: String,
    @Json(name = "name") val name: String,
    @Json(name = "reader_image_url") val readerImageUrl: String,
    @Json(name = "bio") val bio: String,
    @Json(name = "country") val country: String,
    @Json(name = "country_image_url") val countryImageUrl: String
)
