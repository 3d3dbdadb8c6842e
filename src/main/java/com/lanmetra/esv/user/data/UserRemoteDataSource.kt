/*
 * Defines the server-side account calls: sign-up, login, deletion, and the password reset and
 * change flows. Each call suspends and reports its outcome as an ApiResult rather than throwing,
 * so callers branch on Success or Failure.
 */
package com.lanmetra.esv.user.data

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.user.domain.model.LoginCredentials
import com.lanmetra.esv.user.domain.model.User

interface UserRemoteDataSource {
    suspend fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): ApiResult<User>
    
    suspend fun login(creds: LoginCredentials): ApiResult<User>

    suspend fun deleteAccount(): ApiResult<Unit>

    suspend fun requestPasswordReset(email: String): ApiResult<Unit>

    suspend fun confirmPasswordReset(uid: String, token: String, newPassword: String): ApiResult<Unit>

    suspend fun changePassword(currentPassword: String, newPassword: String): ApiResult<Unit>
}
