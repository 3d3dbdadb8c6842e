/*
 * Sends every call to android.util.Log at a fixed level per method: d and debug at debug, i and
 * breadcrumbs at info, w at warn, and e, error and exception at error. The untagged forms delegate
 * to the tagged ones, so a change to a tagged method reaches both.
 */
package com.telvebex.logging

import android.util.Log

/**
 * The app's static logger. Everything goes to android.util.Log; a message without a tag is logged
 * under [DEFAULT_TAG], and breadcrumbs under their category.
 */
object CedarLog {
    private const val DEFAULT_TAG = "esv"

    fun d(msg: String) = d(DEFAULT_TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(msg: String) {
        Log.i(DEFAULT_TAG, msg)
    }

    fun w(msg: String) {
        Log.w(DEFAULT_TAG, msg)
    }

    fun e(msg: String) = e(DEFAULT_TAG, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(throwable: Throwable) {
        // A throwable with no message is logged with an empty message, and its stack trace is
        // still kept.
        Log.e(DEFAULT_TAG, throwable.message.orEmpty(), throwable)
    }

    fun debug(msg: String) = d(msg)

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun error(msg: String) = e(msg)

    /**
     * Leaves a trail entry that shows what the app did before a failure.
     */
    fun breadcrumb(category: String, msg: String) {
        Log.i(category, msg)
    }

    fun breadcrumb(msg: String) = breadcrumb("breadcrumb", msg)

    /**
     * Logs [ex] with its stack trace. [addContext] runs first, so the breadcrumbs it leaves come
     * right before the exception in the log.
     */
    inline fun exception(ex: Throwable, addContext: CedarLog.() -> Unit = {}) {
        addContext()
        e(ex)
    }
}
