/*
 * Request body for a new account: the user's name, email and password.
 */
package com.lanmetra.esv.remote.models.createaccount

data class CreateAccountBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
)
