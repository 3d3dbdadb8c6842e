/*
 * The JSON shape of a library note, where every field may be absent or null.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLibraryNote(
    val start_ref: String? = null,
    val end_ref: String? = null,
    val content: String? = null
)
