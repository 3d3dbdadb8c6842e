/*
 * Holds one published update with its title, slug, string timestamps and screens; the two
 * app-version bounds are the only fields that may be null or missing.
 */
package com.lanmetra.esv.notifications.domain.model.updates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdatesResponse(
    @Json(name = "title") val title: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "min_app_version") val minAppVersion: String?,
    @Json(name = "max_app_version") val maxAppVersion: String?,
    @Json(name = "created_on") val createdOn: String,
    @Json(name = "published_on") val publishedOn: String,
    @Json(name = "screens") val screens: List<AppUpdateScreenResponse>
)
