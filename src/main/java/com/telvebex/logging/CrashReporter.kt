/*
 * Gives injected code an instance for logging breadcrumbs and caught exceptions; tryReturnWith
 * records a failing block and turns it into null.
 */
package com.telvebex.logging

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Injectable front for crash reporting: breadcrumbs and handled exceptions are written through
 * [CedarLog].
 */
class CrashReporter @Inject constructor() {

    fun logBreadcrumb(msg: String) {
        CedarLog.breadcrumb(msg)
    }

    fun recordException(e: Throwable) {
        CedarLog.exception(e)
    }
}

/**
 * Runs [block] and returns its result; an exception is recorded with this reporter and turned into
 * null. Cancellation is passed on, not recorded.
 */
inline fun <T> CrashReporter.tryReturnWith(block: () -> T): T? =
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown before the general catch, because CancellationException is an Exception and
        // would otherwise become null and stop cancellation.
        throw e
    } catch (e: Exception) {
        recordException(e)
        null
    }
