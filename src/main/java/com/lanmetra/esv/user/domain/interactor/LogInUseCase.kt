/*
 * Logs a user in against the remote source. On success, it stores the returned user locally, saves
 * the credentials and registers the user with the subscription manager. It then starts a
 * background content refresh and reports SUCCESS. A failed remote call is turned into a result by
 * the inherited handleFailure.
 */
package com.lanmetra.esv.user.domain.interactor

import android.content.Context
import com.telvebex.logging.CedarLog
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.user.data.UpdateAllUserContentUseCase
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.data.UserRemoteDataSource
import com.lanmetra.esv.user.data.UserSubscriptionManager
import com.lanmetra.esv.user.domain.model.LoginCredentials
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogInUseCase @Inject constructor(
    private val local: UserLocalDataSource,
    private val remote: UserRemoteDataSource,
    private val subscriptionManager: UserSubscriptionManager,
    private val saveCredentials: SaveCredentialsUseCase,
    private val updateContent: UpdateAllUserContentUseCase,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {

    suspend operator fun invoke(context: Context, creds: LoginCredentials): UseCaseResult =
        when (val result = remote.login(creds)) {
            is ApiResult.Success -> {
                CedarLog.breadcrumb("user", "Login successful")
                // These steps run in order on the caller's coroutine, so an exception in one skips
                // the rest.
                local.saveUser(result.result)
                saveCredentials(context, creds)
                subscriptionManager.login(result.result)
                // The refresh is launched in GlobalScope on the IO dispatcher, so it outlives the
                // caller. SUCCESS is returned without waiting for it, and its outcome never
                // changes the result.
                GlobalScope.launch(Dispatchers.IO) { updateContent() }
                UseCaseResult.SUCCESS
            }
            is ApiResult.Failure -> {
                CedarLog.breadcrumb("user", "Login failed")
                handleFailure(result)
            }
        }
}
