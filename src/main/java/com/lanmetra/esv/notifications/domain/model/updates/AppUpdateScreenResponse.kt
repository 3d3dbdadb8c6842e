/*
 * Holds one update screen read from JSON; all seven fields are required and non-null, and its
 * images are kept as a nested list.
 */
package com.lanmetra.esv.notifications.domain.model.updates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateScreenResponse(
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "screen_style") val screenStyle: String,
    @Json(name = "button_title") val buttonTitle: String,
    @Json(name = "button_link") val buttonLink: String,
    @Json(name = "order") val order: Int,
    @Json(name = "images") val images: List<AppUpdateImageResponse>
)
