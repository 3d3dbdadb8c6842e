/*
 * The JSON shape of a library reference range; both ends are optional.
 */
package com.lanmetra.esv.remote.models.library

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLibraryRef(
    val start_ref: String? = null,
    val end_ref: String? = null
)
