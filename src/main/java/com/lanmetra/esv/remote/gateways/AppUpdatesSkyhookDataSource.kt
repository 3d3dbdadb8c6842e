/*
 * Fetches app update entries from the skyhook service on the IO dispatcher and maps each to an
 * AppUpdateInfo, falling back to an empty list when the guarded call yields nothing.
 */
package com.lanmetra.esv.remote.gateways

import com.telvebex.logging.CrashReporter
import com.telvebex.logging.tryReturnWith
import com.lanmetra.esv.notifications.data.AppUpdateRemoteDataSource
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateInfo
import com.lanmetra.esv.notifications.domain.toModel
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data source that gets the data from the skyhook service.
 */
class AppUpdatesSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider,
    private val crashReporter: CrashReporter,
) : AppUpdateRemoteDataSource {
    /**
     * A custom getter, so the provider is asked for the service on every access instead of once at
     * construction.
     */
    private val skyhook get() = skyhookProvider.getSkyhookService(false)
    override suspend fun getAppUpdates(): List<AppUpdateInfo> = withContext(Dispatchers.IO) {
        // tryReturnWith gives a nullable result here, and orEmpty turns null into an empty list,
        // so callers never see null.
        crashReporter.tryReturnWith {
            skyhook.getAppUpdates().map { it.toModel() }
        }.orEmpty()
    }
}
