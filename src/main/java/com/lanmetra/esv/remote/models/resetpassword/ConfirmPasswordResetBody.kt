package com.lanmetra.esv.remote.models.resetpassword

/**
 * Sets a new password with the [uid] and [token] of a password-reset link.
 */
data class ConfirmPasswordResetBody(
    val uid: String,
    val token: String,
    val newPassword: String,
)
