/*
 * Suspends to report once whether the local data source currently holds a user.
 */
package com.lanmetra.esv.user.domain.interactor

import com.lanmetra.esv.user.data.UserLocalDataSource
import javax.inject.Inject

class IsLoggedInUseCase @Inject constructor(private val local: UserLocalDataSource) {
    suspend operator fun invoke() = local.hasUser()
}
