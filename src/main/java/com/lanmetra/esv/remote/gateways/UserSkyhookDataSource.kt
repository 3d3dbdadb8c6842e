/*
 * Carries out the user account operations against the Skyhook service, each through a service
 * fetched anew from the provider, with the outcome wrapped in an ApiResult. Login and account
 * creation build a User from the response's profileId and userAuth plus the email the caller
 * passed in. Deletion, password change and both reset steps return ApiResult<Unit>. The class
 * keeps no state between calls.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.emptyApiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.models.changepassword.ChangePasswordBody
import com.lanmetra.esv.remote.models.createaccount.CreateAccountBody
import com.lanmetra.esv.remote.models.login.UserLogin
import com.lanmetra.esv.remote.models.resetpassword.ConfirmPasswordResetBody
import com.lanmetra.esv.remote.models.resetpassword.RequestPasswordResetBody
import com.lanmetra.esv.user.data.UserRemoteDataSource
import com.lanmetra.esv.user.domain.model.LoginCredentials
import com.lanmetra.esv.user.domain.model.User

import javax.inject.Inject

class UserSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider,
) : UserRemoteDataSource {

    /**
     * A getter rather than a stored value, so each call asks the provider again; useCache = false
     * has it build a new service.
     */
    private val skyhook get() = skyhookProvider.getSkyhookService(useCache = false)

    override suspend fun login(creds: LoginCredentials): ApiResult<User> = apiResult {
        val res = skyhook.login(UserLogin(email = creds.email, password = creds.password))
        // The email is the one the caller supplied, not a value read from the response, so the
        // User holds exactly what was used to log in.
        User(email = creds.email, profileId = res.profileId, authKey = res.userAuth)
    }

    override suspend fun createAccount(
        firstName: String, lastName: String, email: String, password: String
    ): ApiResult<User> = apiResult {
        val res = skyhook.createAccount(
            CreateAccountBody(
                firstName = firstName, lastName = lastName, email = email, password = password
            )
        )
        // As in login, the email here is the argument passed in; the response supplies only the
        // profile id and auth key.
        User(email = email, profileId = res.profileId, authKey = res.userAuth)
    }

    override suspend fun deleteAccount(): ApiResult<Unit> = apiResult {
        skyhook.deleteAccount()
    }

    override suspend fun changePassword(currentPassword: String, newPassword: String): ApiResult<Unit> =
        emptyApiResult { skyhook.changePassword(ChangePasswordBody(currentPassword, newPassword)) }

    override suspend fun requestPasswordReset(email: String): ApiResult<Unit> =
        emptyApiResult { skyhook.requestPasswordReset(RequestPasswordResetBody(email)) }

    override suspend fun confirmPasswordReset(
        uid: String, token: String, newPassword: String
    ): ApiResult<Unit> = emptyApiResult {
        // The body is built by position, so uid, token and newPassword must stay in the order
        // ConfirmPasswordResetBody declares.
        skyhook.confirmPasswordReset(ConfirmPasswordResetBody(uid, token, newPassword))
    }
}
