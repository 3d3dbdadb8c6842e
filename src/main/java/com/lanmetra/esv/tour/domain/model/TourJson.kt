package com.lanmetra.esv.tour.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdatesResponse

/**
 * Wraps an [AppUpdatesResponse], read from the "tour" key, together with its version.
 */
@JsonClass(generateAdapter = true)
data class TourJson(
    val version: Int,
    @Json(name = "tour") val tourInfo: AppUpdatesResponse
)
