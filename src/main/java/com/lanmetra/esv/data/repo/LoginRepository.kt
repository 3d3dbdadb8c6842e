/*
 * Sends the login request through the injected SkyhookService and wraps the result in a Resource,
 * so callers get a value back instead of a thrown exception.
 */
package com.lanmetra.esv.data.repo

import com.lanmetra.esv.vo.Resource
import com.lanmetra.esv.remote.ResponseHandler
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.models.login.LoginResponse
import com.lanmetra.esv.remote.models.login.UserLogin
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val skyhookService: SkyhookService
) {
    suspend fun login(userLogin: UserLogin): Resource<LoginResponse> {
        val responseHandler = ResponseHandler()
        // Errors from the call itself and from handleSuccess both go to handleException.
        return try {
            val response = skyhookService.login(userLogin)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
