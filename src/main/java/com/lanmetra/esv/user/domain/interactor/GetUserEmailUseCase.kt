/*
 * Reads the stored user's email synchronously from the local data source and passes its Option
 * through unchanged.
 */
package com.lanmetra.esv.user.domain.interactor

import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.user.data.UserLocalDataSource
import javax.inject.Inject

class GetUserEmailUseCase @Inject constructor(
    private val local: UserLocalDataSource
) {
    operator fun invoke(): Option<String> {
        return local.userEmail
    }
}
