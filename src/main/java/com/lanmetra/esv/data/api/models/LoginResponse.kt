package com.lanmetra.esv.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userAuth has no default, so a response without "userauth" fails to parse.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "userauth") val userAuth: String,
)
