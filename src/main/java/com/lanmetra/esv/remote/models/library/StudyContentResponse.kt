/*
 * Holds the notes and resources lists of one study content reply; neither has a default, so both
 * are required.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudyContentResponse(
    @Json(name = "notes") val notes: List<JsonLibraryNote>,
    @Json(name = "resources") val resources: List<JsonLibraryResource>
)
