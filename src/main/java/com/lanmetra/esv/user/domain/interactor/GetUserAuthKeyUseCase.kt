/*
 * Turns the optional user from the local data source into a plain token string.
 */
package com.lanmetra.esv.user.domain.interactor

import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.user.data.UserLocalDataSource
import javax.inject.Inject

/**
 * Holds no token itself. Each call reads the user from the local data source again.
 */
class GetUserAuthKeyUseCase @Inject constructor(
    private val local: UserLocalDataSource
) {
    /**
     * The signed-in user's token for the `X-USERAUTH` header; empty when nobody is signed in, the
     * same value the legacy store keeps for a signed-out user.
     */
    suspend operator fun invoke(): String = when (val user = local.getUser()) {
        is Some -> user.value.authKey
        is None -> ""
    }
}
