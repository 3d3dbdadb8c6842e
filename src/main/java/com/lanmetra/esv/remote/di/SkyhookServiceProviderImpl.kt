/*
 * Hands out one Skyhook service, either cached or newly built, whose client looks up the auth
 * token at each request.
 */
package com.lanmetra.esv.remote.di

import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Builds the Skyhook service over a client that reads the signed-in user's token from
 * [userLocalDataSource] at each request, and none while nobody is signed in.
 */
class SkyhookServiceProviderImpl @Inject constructor(
    private val isLoggedIn: IsLoggedInUseCase,
    private val userLocalDataSource: UserLocalDataSource,
    private val observableProgressListener: DownloadProgressObserver,
) : SkyhookServiceProvider {
    private var cached: SkyhookService? = null

    override fun getSkyhookService(useCache: Boolean): SkyhookService = synchronized(this) {
        // Without useCache a new service is built and replaces the cached one; with it, a service
        // is built only when none is cached yet.
        cached?.takeIf { useCache } ?: createService().also { cached = it }
    }

    /**
     * The token function is passed rather than its value, so a later login or logout applies from
     * the next request on.
     */
    private fun createService(): SkyhookService =
        SkyhookService.create(SkyhookService.createClient(observableProgressListener, ::userAuthKey))

    /** Called on OkHttp's thread for each request. */
    private fun userAuthKey(): String? = runBlocking {
        // runBlocking lets this non-suspend function, called from OkHttp's thread, run the suspend
        // checks; any result from getUser other than Some gives no token.
        if (isLoggedIn()) (userLocalDataSource.getUser() as? Some)?.value?.authKey else null
    }
}
