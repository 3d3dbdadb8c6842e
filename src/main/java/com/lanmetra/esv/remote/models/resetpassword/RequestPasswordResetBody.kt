/*
 * Request body asking for a password reset for the account with this email.
 */
package com.lanmetra.esv.remote.models.resetpassword

data class RequestPasswordResetBody(
    val email: String,
)
