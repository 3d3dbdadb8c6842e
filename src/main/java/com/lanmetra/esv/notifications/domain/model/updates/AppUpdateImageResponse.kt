/*
 * Holds one update image from JSON: image, theme and device are required non-null strings, while
 * both arrow coordinates may be missing or null.
 */
package com.lanmetra.esv.notifications.domain.model.updates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateImageResponse(
    @Json(name = "image") val image: String,
    @Json(name = "theme") val theme: String,
    @Json(name = "device") val device: String,
    @Json(name = "arrow_x") val arrowX: Float?,
    @Json(name = "arrow_y") val arrowY: Float?
)
