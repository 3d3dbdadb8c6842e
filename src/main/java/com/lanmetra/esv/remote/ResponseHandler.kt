/*
 * Wraps success data, or maps an exception to a short message, in a Resource.
 */
package com.lanmetra.esv.remote

import com.lanmetra.esv.vo.Resource
import com.lanmetra.esv.vo.Status
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Turns the outcome of a server call into a [Resource]: the data, or an error with a message
 * telling what went wrong.
 */
open class ResponseHandler {
    fun <T : Any> handleSuccess(data: T): Resource<T> = Resource.success(data)

    /**
     * The Resource carries no data, only the ERROR status and the message.
     */
    fun <T : Any> handleException(e: Exception): Resource<T> = Resource(Status.ERROR, null, getErrorMessage(e))

    /**
     * The order matters: SocketTimeoutException is an IOException, so it has to be matched first
     * to read as Timeout.
     */
    private fun getErrorMessage(e: Exception): String = when (e) {
        is HttpException -> when (e.code()) {
            401, 403 -> "Unauthorised"
            404 -> "Not found"
            else -> "Server error ${e.code()}"
        }
        is SocketTimeoutException -> "Timeout"
        is IOException -> "No connection"
        else -> e.message ?: e.toString()
    }
}
