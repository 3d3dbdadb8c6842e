/*
 * Login credentials sent as a JSON request body and converted by Moshi.
 */
package com.lanmetra.esv.remote.models.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLogin(
    val email: String,
    val password: String
)
