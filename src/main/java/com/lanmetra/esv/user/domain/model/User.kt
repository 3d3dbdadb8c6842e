/*
 * Groups a user's email, profile id and auth key into one value.
 */
package com.lanmetra.esv.user.domain.model

data class User(val email: String, val profileId: String, val authKey: String)
