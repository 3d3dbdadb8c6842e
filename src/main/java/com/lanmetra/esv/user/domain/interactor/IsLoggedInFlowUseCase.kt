/*
 * Exposes login state as a stream that emits true whenever the locally stored user is anything
 * other than None.
 */
package com.lanmetra.esv.user.domain.interactor

import com.lanmetra.esv.domain.None
import com.lanmetra.esv.user.data.UserLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class IsLoggedInFlowUseCase @Inject constructor(private val local: UserLocalDataSource) {
    open operator fun invoke(): Flow<Boolean> = local.user.map { it != None }
}
