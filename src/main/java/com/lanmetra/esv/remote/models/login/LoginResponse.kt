package com.lanmetra.esv.remote.models.login

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userAuth has no default, so a response without "userauth" fails to parse. The client reads it
 * with Gson, whose name for userAuth would otherwise be "user_auth".
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "userauth") @SerializedName("userauth") val userAuth: String,
    @Json(name = "profile_id") val profileId: String,
)
