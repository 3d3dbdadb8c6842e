package com.lanmetra.esv.remote.di

import com.lanmetra.esv.remote.SkyhookService

/**
 * Hands the gateways the Skyhook service to call.
 */
interface SkyhookServiceProvider {
    /**
     * With [useCache] the service built before is handed out again, else a new one (with its own
     * connections) is built. Either way each request carries the token of the user signed in at
     * that moment.
     */
    fun getSkyhookService(useCache: Boolean): SkyhookService
}
