/*
 * Exposes the local data source's user Flow unchanged. Collecting it is left to the caller, and
 * nothing is cached here.
 */
package com.lanmetra.esv.user.domain.interactor

import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.model.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserFlowUseCase @Inject constructor(
    private val local: UserLocalDataSource
) {
    operator fun invoke(): Flow<Option<User>> {
        return local.user
    }
}
