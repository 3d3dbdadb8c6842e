/*
 * Holds one library resource as read from or written to JSON; every property is optional, and
 * order defaults to 0.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLibraryResource(
    val group: String? = null,
    val name: String? = null,
    val slug: String? = null,
    val resource_type: String? = null,
    val order: Int = 0,
    val content: String? = null,
    val refs: List<JsonLibraryRef>? = null
)
