/*
 * Request body for a password change: the current password and its replacement.
 */
package com.lanmetra.esv.remote.models.changepassword

data class ChangePasswordBody(
    val currentPassword: String,
    val newPassword: String,
)
