package com.lanmetra.esv.user.domain.model

/**
 * What the user types to sign in; also what is offered to and read back from the credential store.
 */
data class LoginCredentials(val email: String, val password: String)
